/*
 * Moves a port by setting its offset so that the node centre plus the offset equals the mouse
 * point; either left release hands control back.
 */
package y.view;

import java.awt.Cursor;

/**
 * Port mode: the drag moves the port under the press to the mouse.
 */
public class U extends VA {
  private Port port;

  /** Returns the cursor shown over a port. */
  public Cursor đ() {
    return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
  }

  public void onPress(double x, double y) {
    port = ē(x, y).ď();
  }

  public void dragTo(double x, double y) {
    if (port != null) {
      NodeRealizer r = port.node();
      // Example: a centre at (135,135) and a drag to (150,140) give an offset of (15,5).
      port.setOffset(x - r.Ċ(), y - r.ċ());
      ć().Ŕ();
    }
  }

  public void prepareEdit(double x, double y) {
    Ć();
  }

  public void commitEdit(double x, double y) {
    Ć();
  }
}
