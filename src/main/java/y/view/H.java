/*
 * A graph that attaches a NodeRealizer to every node and an EdgeRealizer to every edge it creates,
 * and keeps the selection as flags on those realizers, on bends and on labels. Selection queries
 * build snapshot lists in node or edge creation order and hand out cursors over them, and Ŕ
 * repaints each view in views after a change.
 */
package y.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with its realizers, its selection and the views that show it.
 */
public class H extends y.A.D {
  /**
   * Filled only by createNode, createEdge and setRealizer.
   */
  private final Map nodeRealizers = new HashMap();
  private final Map edgeRealizers = new HashMap();
  final List views = new ArrayList();

  /** Creates a node with a 30 by 30 realizer that has one empty label. */
  public y.A.Y createNode() {
    y.A.Y node = super.createNode();
    // The realizer comes with one empty label, which Ġ and ā(node, text) then read and write.
    setRealizer(node, new NodeRealizer());
    return node;
  }

  /** Creates an edge whose realizer has ports at both ends. */
  public y.A.H createEdge(y.A.Y source, y.A.Y target) {
    y.A.H edge = super.createEdge(source, target);
    edgeRealizers.put(edge, new EdgeRealizer(this, edge));
    return edge;
  }

  public void setRealizer(y.A.Y node, NodeRealizer realizer) {
    nodeRealizers.put(node, realizer);
  }

  public NodeRealizer ġ(y.A.Y node) {
    return (NodeRealizer) nodeRealizers.get(node);
  }

  public EdgeRealizer Ę(y.A.H edge) {
    return (EdgeRealizer) edgeRealizers.get(edge);
  }

  /** Creates a node centred at the point. */
  public y.A.Y ā(double cx, double cy) {
    y.A.Y node = createNode();
    // Centres the default 30 by 30 box, so a centre of (120,120) gives a top-left corner of
    // (105,105).
    ġ(node).setCenter(cx, cy);
    return node;
  }

  /** Returns the text of the node's first label, or null. */
  public String Ġ(y.A.Y node) {
    NodeRealizer r = ġ(node);
    return r.Ď() > 0 ? r.ā(0).ė() : null;
  }

  /** Sets the text of the node's first label. */
  public void ā(y.A.Y node, String text) {
    NodeRealizer r = ġ(node);
    // A node with no label gets a new one, so afterwards it has exactly one label.
    if (r.Ď() > 0) {
      r.ā(0).text = text;
    } else {
      r.addLabel(text);
    }
  }

  public boolean Ģ(y.A.Y node) {
    return ġ(node).selected;
  }

  public boolean Ě(y.A.H edge) {
    return Ę(edge).selected;
  }

  public void Ă(y.A.H edge, boolean selected) {
    Ę(edge).selected = selected;
  }

  public boolean ā(YLabel label) {
    return label.selected;
  }

  public void ā(YLabel label, boolean selected) {
    label.selected = selected;
  }

  /** Selects the edges. */
  public void ā(y.A.Z edges) {
    // Moves the given cursor to its end, so the cursor is spent afterwards.
    for (; edges.ă(); edges.Ă()) {
      Ă(edges.ċ(), true);
    }
  }

  private List selectedNodes() {
    List list = new ArrayList();
    for (y.A.E c = ď(); c.ă(); c.Ă()) {
      if (Ģ(c.ĉ())) {
        list.add(c.ĉ());
      }
    }
    return list;
  }

  private List selectedEdges() {
    List list = new ArrayList();
    for (y.A.Z c = ą(); c.ă(); c.Ă()) {
      if (Ě(c.ċ())) {
        list.add(c.ċ());
      }
    }
    return list;
  }

  private List bends(boolean selectedOnly) {
    List list = new ArrayList();
    for (y.A.Z c = ą(); c.ă(); c.Ă()) {
      // Bends are listed edge by edge, and each edge's bends in path order.
      for (Object bend : Ę(c.ċ()).bends) {
        if (!selectedOnly || ((V) bend).selected) {
          list.add(bend);
        }
      }
    }
    return list;
  }

  private List labels() {
    List list = new ArrayList();
    for (y.A.E c = ď(); c.ă(); c.Ă()) {
      list.addAll(ġ(c.ĉ()).labels);
    }
    for (y.A.Z c = ą(); c.ă(); c.Ă()) {
      list.addAll(Ę(c.ċ()).labels);
    }
    return list;
  }

  /** Selected nodes. */
  public y.A.E ŕ() {
    // The cursor walks a snapshot, so changing the selection during the walk does not alter it.
    return new y.A.ListCursor(selectedNodes());
  }

  /** Selected edges. */
  public y.A.Z Ŏ() {
    return new y.A.ListCursor(selectedEdges());
  }

  /** Selected bends. */
  public MB Œ() {
    return new BendCursor(bends(true));
  }

  /** All bends. */
  public MB ľ() {
    return new BendCursor(bends(false));
  }

  /** Unselects all nodes, edges, bends and labels. */
  public void Ń() {
    // Clears nodes first, then bends, then edges, then every node and edge label.
    ń();
    ŀ();
    for (y.A.Z c = ą(); c.ă(); c.Ă()) {
      Ă(c.ċ(), false);
    }
    for (Object label : labels()) {
      ((YLabel) label).selected = false;
    }
  }

  /** Unselects all nodes. */
  public void ń() {
    for (y.A.E c = ď(); c.ă(); c.Ă()) {
      QB.ā(this, c.ĉ());
    }
  }

  /** Unselects all bends. */
  public void ŀ() {
    for (MB c = ľ(); c.ă(); c.Ă()) {
      c.Č().selected = false;
    }
  }

  /** Whether nothing is selected. */
  public boolean ņ() {
    // Labels are checked first, then selected nodes, edges and bends; each of these checks builds
    // a full snapshot list.
    for (Object label : labels()) {
      if (((YLabel) label).selected) {
        return false;
      }
    }
    return !ŕ().ă() && !Ŏ().ă() && !Œ().ă();
  }

  /** Repaints every view showing this graph. */
  public void Ŕ() {
    for (Object view : views) {
      ((w) view).Ă();
    }
  }
}
