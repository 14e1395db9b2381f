/*
 * Keeps a label's text, offset, selection and visibility; its box is centred on the anchor a
 * subclass supplies, moved by dx and dy.
 */
package y.view;

import java.awt.geom.Point2D;

/**
 * A label: its text, its offset from its owner's anchor point, selected and visible.
 */
public abstract class YLabel {
  String text;
  double dx;
  double dy;
  boolean selected;
  boolean visible = true;

  YLabel(String text) {
    this.text = text;
  }

  /** The point the label is centred on before its offset. */
  abstract Point2D anchor();

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** Selects or unselects the label. */
  public void Ą(boolean selected) {
    this.selected = selected;
  }

  /** Text. */
  public String ė() {
    return text;
  }

  /** Visible. */
  public boolean Ĕ() {
    return visible;
  }

  /** Returns the label's box: 7 units a character and 4 more wide, 16 high. */
  public y.I.Rect Ĥ() {
    Point2D c = anchor();
    double w = 7 * text.length() + 4;
    // For text "ab", w is 7*2+4 = 18; anchor (100, 20) with no offset gives x 91..109 and y
    // 12..28.
    return new y.I.Rect(c.getX() + dx - w / 2, c.getY() + dy - 8, w, 16);
  }
}
