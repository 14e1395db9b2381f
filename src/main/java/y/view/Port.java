/*
 * An edge end stored as an offset from its node's centre; the node is looked up each time through
 * the edge and the graph.
 */
package y.view;

import java.awt.geom.Point2D;

/**
 * An edge end: an offset from its node's centre. The edge leaves the node where its path
 * crosses the node's border, and the port is hit there.
 */
public class Port {
  private final EdgeRealizer owner;
  private final boolean source;
  double dx;
  double dy;

  Port(EdgeRealizer owner, boolean source) {
    this.owner = owner;
    this.source = source;
  }

  y.A.H edge() {
    return owner.edge;
  }

  NodeRealizer node() {
    return owner.graph.ġ(source ? owner.edge.Ę() : owner.edge.Ė());
  }

  /** The node's centre moved by the offset. */
  Point2D point() {
    NodeRealizer r = node();
    // An offset of 0 gives the centre, which path() then clips to the node's border.
    return new Point2D.Double(r.Ċ() + dx, r.ċ() + dy);
  }

  public void setOffset(double dx, double dy) {
    this.dx = dx;
    this.dy = dy;
  }

  /** Whether the point lies within 3 of the edge's end. */
  public boolean Ă(double x, double y) {
    Point2D[] p = owner.path();
    // Tests against the clipped end of the path, not the raw centre-plus-offset point.
    Point2D end = source ? p[0] : p[p.length - 1];
    return Math.abs(x - end.getX()) <= 3 && Math.abs(y - end.getY()) <= 3;
  }
}
