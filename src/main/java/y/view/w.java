/*
 * Shows a graph and feeds mouse input to one mode at a time. Zoom and scroll map screen to world
 * as world = screen / zoom + scroll, and paintComponent applies the inverse, so painting and the
 * toWorld methods agree. setGraph keeps the graph's views list in step, and setViewMode moves the
 * mouse listeners from the old mode to the new one.
 */
package y.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

/**
 * A view: a Swing component that shows a graph and carries one view mode. Mouse positions are
 * turned into world coordinates by the zoom and the scroll position; the mouse wheel scrolls by
 * the scroll steps, if they are set. It paints the graph plainly: edges as lines through their
 * bends, nodes as boxes, label texts, the selection in red with handles round selected nodes.
 */
public class w extends JComponent implements Y {
  private H graph;
  private VA mode;
  private TB inputMode;
  private double zoom = 1;
  private final double detailThreshold = 0.5;
  /**
   * In world units: toWorldX adds it after dividing by zoom.
   */
  double scrollX;
  double scrollY;
  private double grid;
  int hStep;
  int vStep;

  public w(H graph) {
    setGraph(graph);
    addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
        // Shift picks the horizontal axis; pixel steps are divided by zoom, so rotation 1 with
        // vStep 30 at zoom 2 scrolls 15 world units, which is 30 pixels on screen.
        if (e.isShiftDown()) {
          scrollX += e.getWheelRotation() * hStep / zoom;
        } else {
          scrollY += e.getWheelRotation() * vStep / zoom;
        }
        repaint();
      }
    });
  }

  public w getView() {
    return this;
  }

  /** Returns the graph. */
  public H ā() {
    return graph;
  }

  /** Shows another graph; fires the property "Graph2D". */
  public void setGraph(H graph) {
    H old = this.graph;
    // Leaving the old graph's views first lists the view only in its current graph; graph must not
    // be null, as views.add dereferences it.
    if (old != null) {
      old.views.remove(this);
    }
    this.graph = graph;
    graph.views.add(this);
    // Fired after the switch, so listeners already read the new graph through ā.
    firePropertyChange("Graph2D", old, graph);
    repaint();
  }

  /** Installs the mode: the old one is deactivated, the new one gets the mouse and is activated. */
  public void setViewMode(VA mode) {
    // The old mode loses the mouse before setActive(false); the new one gets Ĉ and its listeners
    // before setActive(true), so it is wired to this view when activated.
    if (this.mode != null) {
      removeMouseListener(this.mode);
      removeMouseMotionListener(this.mode);
      this.mode.setActive(false);
    }
    this.mode = mode;
    if (mode != null) {
      mode.Ĉ = this;
      addMouseListener(mode);
      addMouseMotionListener(mode);
      mode.setActive(true);
    }
  }

  /** Sets the cursor. */
  public void ā(Cursor cursor) {
    setCursor(cursor);
  }

  /** Repaints. */
  public void Ă() {
    repaint();
  }

  /** Sets the horizontal and vertical scroll steps of the mouse wheel; 0 scrolls nothing. */
  public void ā(int horizontal, int vertical) {
    hStep = horizontal;
    vStep = vertical;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    repaint();
  }

  /** Zoom. */
  public double Ŕ() {
    return zoom;
  }

  /** The zoom from which the input mode's detailed hit tester is used. */
  public double Ō() {
    return detailThreshold;
  }

  public void setInputMode(TB inputMode) {
    this.inputMode = inputMode;
  }

  /** Returns the input mode, or null. */
  public TB Ř() {
    return inputMode;
  }

  /** Sets the grid that modes snap to; 0 for none. */
  public void setGrid(double grid) {
    this.grid = grid;
  }

  double snap(double v) {
    // Grid 10: 203 and 198 both give 200, and 205 gives Math.round(20.5) = 21, so 210; grid 0 or
    // below returns v unchanged.
    return grid > 0 ? Math.round(v / grid) * grid : v;
  }

  public double toWorldX(int x) {
    return x / zoom + scrollX;
  }

  public double toWorldY(int y) {
    return y / zoom + scrollY;
  }

  protected void paintComponent(Graphics graphics) {
    // A copy, so the scale and translate below leave the caller's Graphics as it was; disposed at
    // the end.
    Graphics2D g = (Graphics2D) graphics.create();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, getWidth(), getHeight());
    // Scaling then translating maps world p to (p - scroll) * zoom, the inverse of toWorldX and
    // toWorldY.
    g.scale(zoom, zoom);
    g.translate(-scrollX, -scrollY);
    g.setStroke(new BasicStroke(1.5f));
    // Edges go first so the node boxes, filled afterwards, cover their ends.
    for (y.A.Z c = graph.ą(); c.ă(); c.Ă()) {
      EdgeRealizer r = graph.Ę(c.ċ());
      if (r.œ()) {
        Point2D[] p = r.path();
        Path2D line = new Path2D.Double();
        line.moveTo(p[0].getX(), p[0].getY());
        for (int i = 1; i < p.length; i++) {
          line.lineTo(p[i].getX(), p[i].getY());
        }
        g.setColor(r.selected ? Color.RED : Color.BLACK);
        g.draw(line);
        for (Object bend : r.bends) {
          V b = (V) bend;
          paintSquare(g, b.x, b.y, b.selected);
        }
        paintLabels(g, r.labels);
      }
    }
    for (y.A.E c = graph.ď(); c.ă(); c.Ă()) {
      NodeRealizer r = graph.ġ(c.ĉ());
      if (r.đ()) {
        Rectangle2D box = new Rectangle2D.Double(r.x, r.y, r.width, r.height);
        g.setColor(new Color(255, 230, 160));
        g.fill(box);
        g.setColor(r.selected ? Color.RED : Color.BLACK);
        g.draw(box);
        paintLabels(g, r.labels);
        // With r.selected in the condition, unselected nodes draw no handles; selected ones get
        // eight.
        for (int i = 0; r.selected && i < 8; i++) {
          paintSquare(g, r.handleX(i), r.handleY(i), true);
        }
      }
    }
    g.dispose();
  }

  private static void paintSquare(Graphics2D g, double x, double y, boolean selected) {
    Rectangle2D square = new Rectangle2D.Double(x - 3, y - 3, 6, 6);
    g.setColor(selected ? Color.RED : Color.BLACK);
    g.fill(square);
  }

  private static void paintLabels(Graphics2D g, java.util.List labels) {
    for (Object o : labels) {
      YLabel label = (YLabel) o;
      if (label.Ĕ()) {
        y.I.Rect box = label.Ĥ();
        g.setColor(label.selected ? Color.RED : Color.BLACK);
        // Text starts 2 in from the box's left, its baseline 12 below the top of the 16-high box
        // from Ĥ.
        g.drawString(label.text, (float) box.getX() + 2, (float) box.getY() + 12);
      }
    }
  }
}
