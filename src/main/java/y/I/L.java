/*
 * An immutable point with double coordinates, which p's ā returns.
 */
package y.I;

/**
 * A point.
 */
public class L {
  private final double x;
  private final double y;

  public L(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
