/*
 * Per-edge view state: ports at both ends, an ordered list of bends and the labels. path() joins
 * the port points and bends into one polyline and clips each end to its node's border. The hit
 * test, bend insertion, label anchors and port hits all work from that polyline, which is rebuilt
 * on each call from the current node boxes.
 */
package y.view;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * An edge's path from its source port through its bends to its target port, its labels and
 * its selected and visible state.
 */
public class EdgeRealizer {
  final H graph;
  final y.A.H edge;
  final Port source = new Port(this, true);
  final Port target = new Port(this, false);
  /**
   * Bends run in path order from source to target, and bend i is path point i + 1.
   */
  final List bends = new ArrayList();
  final List labels = new ArrayList();
  boolean selected;
  boolean visible = true;

  EdgeRealizer(H graph, y.A.H edge) {
    this.graph = graph;
    this.edge = edge;
  }

  public EdgeLabel addLabel(String text) {
    EdgeLabel label = new EdgeLabel(this, text);
    labels.add(label);
    return label;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * The path's points: the ports and the bends between them. An end whose port lies in its node
   * is moved to where the path leaves the node's border.
   */
  Point2D[] path() {
    int n = bends.size();
    Point2D[] p = new Point2D[n + 2];
    // Both ends are fresh points, so clipping writes into them and never changes the port offsets.
    p[0] = source.point();
    p[n + 1] = target.point();
    for (int i = 0; i < n; i++) {
      V b = (V) bends.get(i);
      p[i + 1] = new Point2D.Double(b.x, b.y);
    }
    // The source is clipped toward the unclipped next point, and then the target is clipped toward
    // the already clipped point. With no bends and 30 by 30 nodes centred at (120,120) and
    // (320,220), the ends become (135,127.5) and (305,212.5).
    clip(source.node(), p[0], p[1]);
    clip(target.node(), p[n + 1], p[n]);
    return p;
  }

  private static void clip(NodeRealizer node, Point2D end, Point2D next) {
    if (node.ć(end.getX(), end.getY())) {
      node.Ă(end.getX(), end.getY(), next.getX(), next.getY(), end);
    }
  }

  /** Visible. */
  public boolean œ() {
    return visible;
  }

  /** Source port. */
  public Port Ł() {
    return source;
  }

  /** Target port. */
  public Port ŉ() {
    return target;
  }

  /** Label count. */
  public int ő() {
    return labels.size();
  }

  public EdgeLabel ą(int index) {
    return (EdgeLabel) labels.get(index);
  }

  /** Returns the index of the path's segment that passes within 3 of the point, or -1. */
  private int segmentAt(double x, double y) {
    Point2D[] p = path();
    for (int i = 0; i + 1 < p.length; i++) {
      // The first segment counted from the source that lies within 3 wins, so where segments
      // overlap, the one nearer the source is chosen.
      if (Line2D.ptSegDist(p[i].getX(), p[i].getY(), p[i + 1].getX(), p[i + 1].getY(), x, y) <= 3) {
        return i;
      }
    }
    return -1;
  }

  /** Whether the path passes within 3 of the point. */
  public boolean č(double x, double y) {
    return segmentAt(x, y) >= 0;
  }

  /** Bend count. */
  public int Ŀ() {
    return bends.size();
  }

  /** Returns a cursor over the bends. */
  public MB ŋ() {
    return new BendCursor(bends);
  }

  /**
   * Inserts a bend at the point into the segment that passes there.
   * @return the new bend, or null when no segment passes there
   */
  public V Č(double x, double y) {
    int i = segmentAt(x, y);
    if (i < 0) {
      return null;
    }
    V bend = new V(this, x, y);
    // Inserting at index i places the bend at path point i + 1, between the two ends of the hit
    // segment.
    bends.add(i, bend);
    return bend;
  }
}
