/*
 * Its four flags are fixed at construction; only -1 skips the visibility check, so 0 or any other
 * value keeps it.
 */
package y.view;

/**
 * A filter of hit candidates: accepts an element when its kind's flag is -1, or when it is
 * visible. Ports and bends follow their edge's flag and visibility.
 */
public class aA extends y.D.D {
  private final H g;
  private final int nodes;
  private final int nodeLabels;
  private final int edges;
  private final int edgeLabels;

  public aA(H g, int nodes, int nodeLabels, int edges, int edgeLabels) {
    this.g = g;
    this.nodes = nodes;
    this.nodeLabels = nodeLabels;
    this.edges = edges;
    this.edgeLabels = edgeLabels;
  }

  public boolean Ă(Object o) {
    if (o instanceof y.A.Y) {
      return nodes == -1 || g.ġ((y.A.Y) o).đ();
    }
    if (o instanceof NodeLabel) {
      return nodeLabels == -1 || ((YLabel) o).Ĕ();
    }
    if (o instanceof EdgeLabel) {
      return edgeLabels == -1 || ((YLabel) o).Ĕ();
    }
    // Ports and bends resolve to their edge; any other object, or a port or bend whose edge is
    // null, leaves edge null and is rejected.
    y.A.H edge = null;
    if (o instanceof y.A.H) {
      edge = (y.A.H) o;
    } else if (o instanceof Port) {
      edge = ((Port) o).edge();
    } else if (o instanceof V) {
      edge = ((V) o).Ă();
    }
    return edge != null && (edges == -1 || g.Ę(edge).œ());
  }
}
