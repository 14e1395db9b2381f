/*
 * Registers itself as a provider of the graph under its own class, where the static ą finds it
 * again; a second instance for the same graph replaces the first. Ĉ returns the graph's nodes as a
 * fresh list in creation order, and đ walks a reversed copy so the node drawn on top comes first.
 * As a y.D.D subclass, its per-item lookups return null and false.
 */
package y.view.A;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import y.view.H;

/**
 * A node order kept for a graph, registered with it as a data provider. The view draws the
 * graph's nodes in order, so the last one is on top.
 */
public class A extends y.D.D {
  public A(H graph) {
    graph.ā(A.class, this);
  }

  /** Returns the node order registered for the graph, or null. */
  public static A ą(H graph) {
    return (A) graph.Ă(A.class);
  }

  /** Returns the graph's nodes in drawing order. */
  public y.A.a Ĉ(H graph) {
    y.A.a nodes = new y.A.a();
    for (y.A.E c = graph.ď(); c.ă(); c.Ă()) {
      nodes.add(c.ĉ());
    }
    return nodes;
  }

  /** Walks the nodes from the last to the first: the one drawn on top first. */
  public Iterator đ(y.A.a nodes) {
    List reversed = new ArrayList(nodes);
    Collections.reverse(reversed);
    return reversed.iterator();
  }
}
