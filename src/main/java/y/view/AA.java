/*
 * Resizes a selected node by one of its eight handles. onPress finds the first selected node in
 * creation order that has a handle under the point, dragTo moves that handle's sides and repaints,
 * and either kind of left release hands control back.
 */
package y.view;

import java.awt.Cursor;

/**
 * Resize mode: the drag moves the pressed handle of a selected node, resizing the node.
 */
public class AA extends VA {
  /**
   * Indexed by handle number to match NodeRealizer.HX and HY, running clockwise from the top-left
   * handle 0 to the left-middle handle 7.
   */
  private static final int[] CURSORS = {Cursor.NW_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR,
      Cursor.NE_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR,
      Cursor.S_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.W_RESIZE_CURSOR};

  private NodeRealizer node;
  private int handle;

  /** Returns the resize cursor of handle 0 to 7. */
  public static Cursor Ă(int handle) {
    return Cursor.getPredefinedCursor(CURSORS[handle]);
  }

  public void onPress(double x, double y) {
    H g = ć();
    node = null;
    for (y.A.E c = g.ŕ(); c.ă() && node == null; c.Ă()) {
      NodeRealizer r = g.ġ(c.ĉ());
      handle = r.Ć(x, y);
      // 8 means no handle; the loop stops at the first hit, so when handles overlap, the earlier
      // selected node wins.
      if (handle != 8) {
        node = r;
      }
    }
  }

  /** Moves the handle's sides to the point, keeping the node at least 4 wide and high. */
  public void dragTo(double x, double y) {
    if (node == null) {
      return;
    }
    double left = node.x;
    double top = node.y;
    double right = left + node.width;
    double bottom = top + node.height;
    int hx = NodeRealizer.HX[handle];
    int hy = NodeRealizer.HY[handle];
    // Example: with box x 100 and width 30, dragging handle 0 to x 128 gives left = min(128, 126)
    // = 126, so the width becomes 4.
    left = hx == 0 ? Math.min(x, right - 4) : left;
    right = hx == 2 ? Math.max(x, left + 4) : right;
    top = hy == 0 ? Math.min(y, bottom - 4) : top;
    bottom = hy == 2 ? Math.max(y, top + 4) : bottom;
    node.setFrame(left, top, right - left, bottom - top);
    ć().Ŕ();
  }

  public void prepareEdit(double x, double y) {
    Ć();
  }

  public void commitEdit(double x, double y) {
    Ć();
  }
}
