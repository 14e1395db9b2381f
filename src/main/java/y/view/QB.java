/*
 * Static selection setters that write the flag on the node's realizer in the given graph.
 */
package y.view;

/**
 * Node selection.
 */
public class QB {
  /** Selects the node. */
  public static void Ă(H graph, y.A.Y node) {
    graph.ġ(node).selected = true;
  }

  /** Unselects the node. */
  public static void ā(H graph, y.A.Y node) {
    graph.ġ(node).selected = false;
  }
}
