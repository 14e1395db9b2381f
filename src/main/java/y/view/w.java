package y.view;

import java.awt.Cursor;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

/**
 * A view: a Swing component that shows a graph and carries one view mode. Mouse positions are
 * turned into world coordinates by the zoom and the scroll position; the mouse wheel scrolls by
 * the scroll steps, if they are set.
 */
public class w extends JComponent implements Y {
  private H graph;
  private VA mode;
  private TB inputMode;
  private double zoom = 1;
  private final double detailThreshold = 0.5;
  double scrollX;
  double scrollY;
  private double grid;
  int hStep;
  int vStep;

  public w(H graph) {
    setGraph(graph);
    addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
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
    if (old != null) {
      old.views.remove(this);
    }
    this.graph = graph;
    graph.views.add(this);
    firePropertyChange("Graph2D", old, graph);
    repaint();
  }

  /** Installs the mode: the old one is deactivated, the new one gets the mouse and is activated. */
  public void setViewMode(VA mode) {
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
    return grid > 0 ? Math.round(v / grid) * grid : v;
  }

  public double toWorldX(int x) {
    return x / zoom + scrollX;
  }

  public double toWorldY(int y) {
    return y / zoom + scrollY;
  }
}
