/*
 * Holds a graph's nodes and edges in creation order, plus a map from keys to data providers. The
 * cursors it hands out walk snapshot copies, so adding nodes or edges during a walk does not
 * change that walk.
 */
package y.A;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph: its nodes, its edges and its data providers.
 */
public class D {
  private final a nodes = new a();
  private final a edges = new a();
  /**
   * Keys are matched by equals and hashCode, and registering under an existing key replaces the
   * old provider.
   */
  private final Map providers = new HashMap();

  public Y createNode() {
    Y node = new Y();
    nodes.add(node);
    return node;
  }

  public H createEdge(Y source, Y target) {
    H edge = new H(source, target);
    edges.add(edge);
    return edge;
  }

  /** Returns a cursor over all nodes. */
  public E ď() {
    return new ListCursor(nodes);
  }

  /** Returns a cursor over all edges. */
  public Z ą() {
    return new ListCursor(edges);
  }

  /** Returns the node count. */
  public int Ć() {
    return nodes.size();
  }

  /** Registers a data provider under the key. */
  public void ā(Object key, K provider) {
    providers.put(key, provider);
  }

  /** Returns the data provider registered under the key, or null. */
  public K Ă(Object key) {
    // The cast always succeeds, since ā only stores K values.
    return (K) providers.get(key);
  }

  /** Removes the data provider registered under the key. */
  public void ą(Object key) {
    providers.remove(key);
  }
}
