/*
 * Moves a label by the mouse movement between successive drags, starting from the label taken from
 * the press hit test, which prefers Ć() over ē(); either left release hands control back.
 */
package y.view;

/**
 * Label mode: the drag moves the label under the press.
 */
public class C extends VA {
  private YLabel label;
  private double lastX;
  private double lastY;

  public void onPress(double x, double y) {
    PB hit = ē(x, y);
    label = hit.Ć() != null ? hit.Ć() : hit.ē();
    lastX = x;
    lastY = y;
  }

  public void dragTo(double x, double y) {
    if (label != null) {
      label.dx += x - lastX;
      label.dy += y - lastY;
      ć().Ŕ();
    }
    lastX = x;
    lastY = y;
  }

  public void prepareEdit(double x, double y) {
    Ć();
  }

  public void commitEdit(double x, double y) {
    Ć();
  }
}
