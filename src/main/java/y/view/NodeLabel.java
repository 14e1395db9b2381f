/*
 * A node label anchored at its owner's current centre, so it follows moves and resizes; its hit
 * test delegates to the box from Ĥ.
 */
package y.view;

import java.awt.geom.Point2D;

/**
 * A label placed at its node's centre.
 */
public class NodeLabel extends YLabel {
  private final NodeRealizer owner;

  NodeLabel(NodeRealizer owner, String text) {
    super(text);
    this.owner = owner;
  }

  Point2D anchor() {
    return new Point2D.Double(owner.Ċ(), owner.ċ());
  }

  /** Whether the label's box contains the point. */
  public boolean Ą(double x, double y) {
    return Ĥ().ā(x, y);
  }
}
