/*
 * A bend point on an edge with a selection flag; owner links it back to its edge.
 */
package y.view;

/**
 * A bend.
 */
public class V {
  private final EdgeRealizer owner;
  double x;
  double y;
  boolean selected;

  V(EdgeRealizer owner, double x, double y) {
    this.owner = owner;
    this.x = x;
    this.y = y;
  }

  /** Selects or unselects the bend. */
  public void ā(boolean selected) {
    this.selected = selected;
  }

  /** Selected. */
  public boolean ă() {
    return selected;
  }

  /** Returns its edge. */
  public y.A.H Ă() {
    return owner.edge;
  }

  /** Whether the point lies within 3 of the bend. */
  public boolean Ă(double px, double py) {
    // The tolerance is a square: (x+3, y-3) hits, while (x+4, y) does not.
    return Math.abs(px - x) <= 3 && Math.abs(py - y) <= 3;
  }
}
