/*
 * Gathers a graph's elements into one list of groups in hit-priority order, keeps only the kinds
 * whose bit is set in the mask and returns an iterator over that list.
 */
package y.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A hit tester: hands out a graph's elements as hit candidates.
 */
public class HB {
  /**
   * Returns the graph's elements of the given kinds, ports, bends, edge labels, edges, nodes and
   * node labels in that order. Bits: 1 nodes, 2 edges, 4 ports, 8 bends, 0x10 node labels,
   * 0x20 edge labels; -1 all.
   */
  public Iterator ā(H g, int types) {
    List ports = new ArrayList();
    List bends = new ArrayList();
    List edgeLabels = new ArrayList();
    List edges = new ArrayList();
    List nodes = new ArrayList();
    List nodeLabels = new ArrayList();
    // One pass over the edges fills ports (source before target), bends, edge labels and edges,
    // and one pass over the nodes fills nodes and node labels.
    for (y.A.Z c = g.ą(); c.ă(); c.Ă()) {
      EdgeRealizer r = g.Ę(c.ċ());
      ports.add(r.Ł());
      ports.add(r.ŉ());
      bends.addAll(r.bends);
      edgeLabels.addAll(r.labels);
      edges.add(c.ċ());
    }
    for (y.A.E c = g.ď(); c.ă(); c.Ă()) {
      nodes.add(c.ĉ());
      nodeLabels.addAll(g.ġ(c.ĉ()).labels);
    }
    List all = new ArrayList();
    List[] lists = {ports, bends, edgeLabels, edges, nodes, nodeLabels};
    int[] bits = {4, 8, 0x20, 2, 1, 0x10};
    // Example: types 0x11 yields the nodes and then the node labels, while -1 has every bit set
    // and yields all six groups.
    for (int i = 0; i < lists.length; i++) {
      if ((types & bits[i]) != 0) {
        all.addAll(lists[i]);
      }
    }
    return all.iterator();
  }
}
