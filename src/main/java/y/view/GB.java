/*
 * Tracks a hover item. ā derives the item from a hit test and Ă stores it. On each move the item
 * under the mouse is worked out again, and when it differs from the kept one, the item is cleared
 * and control goes back to the parent.
 */
package y.view;

/**
 * Hover handler: keeps the hover item under the mouse and, as a child mode, hands back when a
 * move leaves it.
 */
public class GB extends VA {
  private yA item;

  /** Returns the hover item at the point: the hit node's realizer when it is a yA, else null. */
  public yA ā(w view, double x, double y, PB hit) {
    y.A.Y node = hit.ă();
    NodeRealizer r = node == null ? null : view.ā().ġ(node);
    return r instanceof yA ? (yA) r : null;
  }

  /** Accepts the item and keeps it. */
  public boolean Ă(yA item) {
    this.item = item;
    return true;
  }

  public void mouseMoved(double x, double y) {
    if (ā(Ĉ, x, y, ē(x, y)) != item) {
      item = null;
      Ć();
    }
  }
}
