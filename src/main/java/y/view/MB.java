/*
 * A bend cursor type plus its array-backed implementation, which casts the current element to V.
 */
package y.view;

import java.util.Collection;

/**
 * A bend cursor.
 */
public interface MB extends y.A.G {
  V Č();
}

class BendCursor extends y.A.ListCursor implements MB {
  BendCursor(Collection bends) {
    super(bends);
  }

  public V Č() {
    return (V) Ą();
  }
}
