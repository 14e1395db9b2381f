/*
 * The width and height of a box as layout reads them; NodeRealizer supplies both.
 */
package y.G;

/**
 * A node's box for layout: <code>Ă()</code> width, <code>Ą()</code> height.
 */
public interface s {
  double Ă();

  double Ą();
}
