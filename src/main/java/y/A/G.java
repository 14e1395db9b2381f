/*
 * Cursor protocol walked as for (c = ...; c.ă(); c.Ă()), with Ą read only while ă holds.
 */
package y.A;

/**
 * A cursor: <code>ă()</code> ok, <code>Ă()</code> next, <code>ć()</code> previous,
 * <code>ą()</code> to first, <code>ā()</code> to last, <code>Ą()</code> current element.
 */
public interface G {
  boolean ă();

  void Ă();

  void ć();

  void ą();

  void ā();

  Object Ą();
}
