/*
 * An immutable rectangle given by its top-left corner and its size.
 */
package y.I;

/**
 * A rectangle, such as a label's box.
 */
public class Rect {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Rect(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /** Whether the point lies in the rectangle. */
  public boolean ā(double px, double py) {
    // The edges count as inside: for (0, 0, 10, 5) the point (10, 5) is contained, while a
    // negative width or height contains no point.
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
