/*
 * Holds two hit testers fixed at construction and returns them unchanged; the choice between them
 * is left to callers.
 */
package y.view;

/**
 * An input mode with two hit testers: <code>Ă()</code> for zooms at or above the view's
 * threshold, <code>ā()</code> for those below it.
 */
public class OB implements TB {
  private final HB detailed;
  private final HB coarse;

  public OB(HB detailed, HB coarse) {
    this.detailed = detailed;
    this.coarse = coarse;
  }

  public HB Ă() {
    return detailed;
  }

  public HB ā() {
    return coarse;
  }
}
