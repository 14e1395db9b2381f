/*
 * Only onPress and the two left releases are overridden. Both releases run the same select, which
 * first clears every selection, so edges and labels end up unselected; it then repaints and hands
 * control back.
 */
package y.view;

import java.awt.geom.Rectangle2D;

/**
 * Marquee mode: the drag spans a rectangle; on release the nodes and bends inside it are
 * selected and all others unselected.
 */
public class MA extends VA {
  private double startX;
  private double startY;

  public void onPress(double x, double y) {
    startX = x;
    startY = y;
  }

  public void prepareEdit(double x, double y) {
    select(x, y);
  }

  public void commitEdit(double x, double y) {
    select(x, y);
  }

  private void select(double x, double y) {
    H g = ć();
    // The corners are normalised: a press at (10,50) and a release at (40,20) give a box at
    // (10,20) of size 30 by 30.
    Rectangle2D box = new Rectangle2D.Double(Math.min(x, startX), Math.min(y, startY),
        Math.abs(x - startX), Math.abs(y - startY));
    g.Ń();
    for (y.A.E c = g.ď(); c.ă(); c.Ă()) {
      NodeRealizer r = g.ġ(c.ĉ());
      r.selected = box.contains(r.x, r.y, r.width, r.height);
    }
    for (MB c = g.ľ(); c.ă(); c.Ă()) {
      c.Č().selected = box.contains(c.Č().x, c.Č().y);
    }
    g.Ŕ();
    Ć();
  }
}
