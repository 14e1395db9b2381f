/*
 * An edge label whose anchor follows the edge's current, clipped path.
 */
package y.view;

import java.awt.geom.Point2D;

/**
 * A label placed at the middle of its edge's middle segment.
 */
public class EdgeLabel extends YLabel {
  private final EdgeRealizer owner;

  EdgeLabel(EdgeRealizer owner, String text) {
    super(text);
    this.owner = owner;
  }

  Point2D anchor() {
    Point2D[] p = owner.path();
    // Picks the middle segment: 2 points give k = 0, 3 points give k = 1 (bend to target), and 4
    // points give k = 1 (between the two bends).
    int k = (p.length - 1) / 2;
    return new Point2D.Double((p[k].getX() + p[k + 1].getX()) / 2, (p[k].getY() + p[k + 1].getY()) / 2);
  }
}
