/*
 * Declares one layout hook that maps an s box and two coordinate pairs to an L point.
 */
package y.G;

/**
 * Finds where an edge meets a node's box, for a layout step.
 */
public interface p {
  y.I.L ā(s box, double ax, double ay, double dx, double dy);
}
