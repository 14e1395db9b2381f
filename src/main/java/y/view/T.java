package y.view;

import java.awt.event.MouseEvent;

/**
 * Bend mode: a press of any button on an edge inserts a bend there, then hands back.
 */
public class T extends VA {
  /**
   * Overrides the raw press, so it skips the button checks and child forwarding, and it hands
   * control back even when no edge was hit.
   */
  public void mousePressed(MouseEvent e) {
    double x = Ĉ.toWorldX(e.getX());
    double y = Ĉ.toWorldY(e.getY());
    y.A.H edge = ē(x, y).Ą();
    if (edge != null) {
      ć().Ę(edge).Č(x, y);
      ć().Ŕ();
    }
    Ć();
  }
}
