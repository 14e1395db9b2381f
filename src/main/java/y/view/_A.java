/*
 * Moves elements by the mouse's step: onPress records the start, each dragTo shifts what its two
 * cursors yield, and both edit hooks call Ć.
 */
package y.view;

/**
 * Node mode: the drag moves the selected nodes and bends with the mouse; the release hands back.
 */
public class _A extends VA {
  private double lastX;
  private double lastY;

  public void onPress(double x, double y) {
    lastX = x;
    lastY = y;
  }

  public void dragTo(double x, double y) {
    H g = ć();
    double dx = x - lastX;
    double dy = y - lastY;
    for (y.A.E c = g.ŕ(); c.ă(); c.Ă()) {
      NodeRealizer r = g.ġ(c.ĉ());
      r.x += dx;
      r.y += dy;
    }
    for (MB c = g.Œ(); c.ă(); c.Ă()) {
      c.Č().x += dx;
      c.Č().y += dy;
    }
    // Keeps steps relative: a press at 0, then drags to 4 and 10, move things by 4, then 6.
    lastX = x;
    lastY = y;
    g.Ŕ();
  }

  public void prepareEdit(double x, double y) {
    Ć();
  }

  public void commitEdit(double x, double y) {
    Ć();
  }
}
