/*
 * Holds a node's box as a top-left corner and a size, together with its labels and its selection
 * and visibility flags. The geometry helpers give the centre, containment, the border crossing
 * used to clip edges, and the handle under a point, all computed from the current box.
 */
package y.view;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A node's box, its labels and its selected and visible state.
 */
public class NodeRealizer implements y.G.s {
  /** Handle positions round the box, in half widths and heights from its top left: 0 to 7. */
  static final int[] HX = {0, 1, 2, 2, 2, 1, 0, 0};
  /**
   * Paired with HX: handle i lies at x + width·HX[i]/2 and y + height·HY[i]/2, running clockwise
   * from top-left (0) to left middle (7).
   */
  static final int[] HY = {0, 0, 0, 1, 2, 2, 2, 1};

  double x;
  double y;
  double width = 30;
  double height = 30;
  boolean selected;
  boolean visible = true;
  final List labels = new ArrayList();

  /** Creates a 30 by 30 box with one empty label. */
  public NodeRealizer() {
    addLabel("");
  }

  public NodeLabel addLabel(String text) {
    NodeLabel label = new NodeLabel(this, text);
    labels.add(label);
    return label;
  }

  public void setCenter(double cx, double cy) {
    // Uses the current size, so the size has to be set before centring.
    x = cx - width / 2;
    y = cy - height / 2;
  }

  public void setFrame(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** Centre x. */
  public double Ċ() {
    return x + width / 2;
  }

  /** Centre y. */
  public double ċ() {
    return y + height / 2;
  }

  /** Width. */
  public double Ă() {
    return width;
  }

  /** Height. */
  public double Ą() {
    return height;
  }

  /** Whether the box contains the point. */
  public boolean ć(double px, double py) {
    // The borders count as inside; EdgeRealizer uses this to decide whether an end needs clipping.
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  /**
   * Finds the point nearest to (x1, y1) where the segment to (x2, y2) crosses the border.
   * @return false if the segment does not cross it
   */
  public boolean Ă(double x1, double y1, double x2, double y2, Point2D out) {
    double dx = x2 - x1;
    double dy = y2 - y1;
    // Segment parameter: t from 0 to 1 spans the segment, and 2 starts above any accepted
    // crossing.
    double best = 2;
    for (int i = 0; i < 2; i++) {
      // Tries the left side (i = 0) and the right side (i = 1); a zero dx yields an infinite or
      // NaN t, which the dx != 0 test discards.
      double t = (x + i * width - x1) / dx;
      double py = y1 + t * dy;
      if (dx != 0 && t >= 0 && t < best && py >= y && py <= y + height) {
        best = t;
      }
      // Does the same for the top and bottom sides. From (120,120) to (320,220) on a box spanning
      // 105 to 135, the right side gives t = 0.075 at y 127.5, which is the smallest hit.
      t = (y + i * height - y1) / dy;
      double px = x1 + t * dx;
      if (dy != 0 && t >= 0 && t < best && px >= x && px <= x + width) {
        best = t;
      }
    }
    // No crossing was found within the segment, so out is left unchanged.
    if (best > 1) {
      return false;
    }
    out.setLocation(x1 + best * dx, y1 + best * dy);
    return true;
  }

  double handleX(int handle) {
    return x + width * HX[handle] / 2;
  }

  double handleY(int handle) {
    return y + height * HY[handle] / 2;
  }

  /** Returns the resize handle at the point, 0 to 7 round the box, 8 for none. */
  public int Ć(double px, double py) {
    for (int i = 0; i < 8; i++) {
      // The tolerance is a square of 3; on boxes 6 or less across, handles overlap and the lowest
      // index wins.
      if (Math.abs(px - handleX(i)) <= 3 && Math.abs(py - handleY(i)) <= 3) {
        return i;
      }
    }
    return 8;
  }

  /** Selected. */
  public boolean ė() {
    return selected;
  }

  /** Visible. */
  public boolean đ() {
    return visible;
  }

  /** Label count. */
  public int Ď() {
    return labels.size();
  }

  public NodeLabel ā(int index) {
    return (NodeLabel) labels.get(index);
  }
}
