package y.view;

import java.util.Iterator;

import y.D.O;
import y.D.m;
import y.view.A.A;

/**
 * Represents the result of a hit test.
 */
public class PB {
  /**
   * Specifies that the hit test should search ports.
   */
  public final static int Ă = 0;
  /**
   * Specifies that the hit test should search bends.
   */
  public final static int Č = 1;
  /**
   * Specifies that the hit test should search edge labels.
   */
  public final static int Ć = 2;
  /**
   * Specifies that the hit test should search edges.
   */
  public final static int ā = 3;
  /**
   * Specifies that the hit test should search nodes.
   */
  public final static int ă = 4;
  /**
   * Specifies that the hit test should search node labels.
   */
  public final static int ą = 5;
  
  /**
   * Valid type codes in priority order, built by setup.
   */
  int[] types;

  private y.A.a edges;
  private y.A.a nodes;
  private y.A.a bends;
  private y.A.a edgeLabels;
  private y.A.a nodeLabels;
  private y.A.a ports;


  /**
   * Initializes a new <code>PB</code> instance that searches all hit test types in the given graph.
   * 
   * @param g
   *            The graph to use.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   */
  public PB(H g, double x, double y, boolean firstHitOnly) {
    // This order sets the priority when firstHitOnly is set: ports, bends, edge labels, edges,
    // nodes, node labels.
    setup(Ă, Č, Ć, ā, ă, ą);
    hitTest(g, x, y, firstHitOnly, true, true, true, true);
  }

  /**
   * Initializes a new <code>PB</code> instance.
   * The hit test is started relative to the given graph and focuses on the specified pick point that is expected to be interpreted in graph coordinates.
   * The search stops after the first hit.
   * 
   * @param g
   *            The graph to use.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param type
   *            the hit test type to consider. Must be one of the following:
   *            {@link #Ă},
   *            {@link #Ć},
   *            {@link #ą},
   *            {@link #ā},
   *            {@link #ă},
   *            {@link #Č}.
   */
  public PB(H g, double x, double y, int type) {
    setup(type, -1, -1, -1, -1, -1);
    hitTest(g, x, y, true, true, true, true, true);
  }

  /**
   * Initializes a new <code>PB</code> instance.
   * The hit test is started relative to the given graph and focuses on the specified pick point that is expected to be interpreted in graph coordinates.
   * 
   * @param g
   *            The graph to use.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param type
   *            the hit test type to consider. Must be one of the following:
   *            {@link #Ă},
   *            {@link #Ć},
   *            {@link #ą},
   *            {@link #ā},
   *            {@link #ă},
   *            {@link #Č}.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   */
  public PB(H g, double x, double y, int type, boolean firstHitOnly) {
    setup(type, -1, -1, -1, -1, -1);
    hitTest(g, x, y, firstHitOnly, true, true, true, true);
  }

  /**
   * Initializes a new <code>PB</code> instance.
   * The hit test is started relative to the given graph and focuses on the specified pick point that is expected to be interpreted in graph coordinates.
   * Invalid type values are ignored.
   * 
   * @param g
   *            The graph to use.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   */
  public PB(H g, double x, double y, boolean firstHitOnly, int type0, int type1, int type2, int type3, int type4, int type5) {
    setup(type0, type1, type2, type3, type4, type5);
    hitTest(g, x, y, firstHitOnly, true, true, true, true);
  }

  /**
   * Initializes a new <code>PB</code> instance that searches the graph of the given view for one hit test type.
   * 
   * @param view
   *            The view whose graph is searched.
   * @param x
   *            The x coordinate of the pick location.
   * @param y
   *            The y coordinate of the pick location.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   * @param type
   *            the hit test type to consider.
   */
  public PB(w view, double x, double y, boolean firstHitOnly, int type) {
    // Searches only the given type; the -1 slots are dropped by setup.
    this(view, x, y, firstHitOnly, type, -1, -1, -1, -1, -1);
  }

  /**
   * Initializes a new <code>PB</code> instance that searches the graph of the given view.
   * Invalid type values are ignored.
   * 
   * @param view
   *            The view whose graph is searched.
   * @param x
   *            The x coordinate of the pick location.
   * @param y
   *            The y coordinate of the pick location.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   */
  public PB(w view, double x, double y, boolean firstHitOnly, int type0, int type1, int type2, int type3, int type4, int type5) {
    setup(type0, type1, type2, type3, type4, type5);
    // No valid type: all result collections stay empty, so every query reports no hit.
    if (types.length == 0) {
      return;
    }
    
    // invisible elements are only hit if the view's client property asks for it
    boolean defaultHit = !Boolean.TRUE.equals(view.getClientProperty("Graph2DView.hitTestInvisibleElements"));
    
    H g = view.ā();
    
    TB mouseInputMode = view.Ř();
    if (mouseInputMode instanceof OB) {
      HB hit;
      // Which of the mode's two hit testers is used depends on comparing Ŕ() with Ō().
      if (view.Ŕ() >= view.Ō()) {
        hit = ((OB) mouseInputMode).Ă();
      } else {
        hit = ((OB) mouseInputMode).ā();
      }
      
      // hit tester flags for the requested types
      int typesMask = 0;
      // Bits: 1 nodes, 2 edges, 4 ports, 8 bends, 0x10 node labels, 0x20 edge labels. The same
      // mapping is used for typesMask in the candidate search.
      for (int i = 0; i < types.length; i++) {
        switch (types[i]) {
          case Ă: typesMask |= 4; break;
          case Č: typesMask |= 8; break;
          case Ć: typesMask |= 0x20; break;
          case ā: typesMask |= 2; break;
          case ă: typesMask |= 1; break;
          case ą: typesMask |= 0x10; break;
        }
      }
      // 1 when invisible elements are to be skipped, -1 when the client property asks for them.
      int flags = defaultHit ? 1 : -1;
      // With one type the candidates are searched type-blind, taking the first hit of any kind;
      // with more types, their order decides.
      hitTest(g, new m(hit.ā(g, typesMask), new aA(g, flags, flags, flags, flags)), x, y, firstHitOnly, types.length == 1);
    } else {
      hitTest(g, x, y, firstHitOnly, defaultHit, defaultHit, defaultHit, defaultHit);
    }
  }

  /**
   * Initializes a new <code>PB</code> instance that considers all elements delivered by the
   * hit tester of the view's mouse input mode. Nothing is searched if that mode is not an {@link OB}.
   * 
   * @param view
   *            The view whose graph is searched.
   * @param x
   *            The x coordinate of the pick location.
   * @param y
   *            The y coordinate of the pick location.
   * @param firstHitOnly
   *            specifies if the search stops after the first hit.
   */
  public PB(w view, double x, double y, boolean firstHitOnly) {
    setup(-1, -1, -1, -1, -1, -1);
    H g = view.ā();
    TB mouseInputMode = view.Ř();
    // If the mode is not an OB nothing is searched, and all result collections stay empty.
    if (mouseInputMode instanceof OB) {
      HB hit;
      if (view.Ŕ() >= view.Ō()) {
        hit = ((OB) mouseInputMode).Ă();
      } else {
        hit = ((OB) mouseInputMode).ā();
      }
      int flags = !Boolean.TRUE.equals(view.getClientProperty("Graph2DView.hitTestInvisibleElements")) ? 1 : -1;
      // types stays empty here, so the candidate search runs type-blind over everything the hit
      // tester yields.
      hitTest(g, new m(hit.ā(g, -1), new aA(g, flags, flags, flags, flags)), x, y, firstHitOnly, true);
    }
  }

  /**
   * Initializes a new <code>PB</code> instance.
   * The hit test is started relative to the given graph and focuses on the specified pick point that is expected to be interpreted in graph coordinates.
   * It searches for hits in the specified input data collection.
   * Invalid type values are ignored.
   * 
   * @param g
   *            The graph to use.
   * @param candidates
   *            The candidates to search in.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param firstHitOnly
   *            specifies if only one hit is searched for.
   */
  public PB(H g, Iterator candidates, double x, double y, boolean firstHitOnly, int type0, int type1, int type2, int type3, int type4, int type5) {
    setup(type0, type1, type2, type3, type4, type5);
    if (types.length == 0) {
      return;
    }
    hitTest(g, candidates, x, y, firstHitOnly, types.length == 1);
  }

  /**
   * Initializes a new <code>PB</code> instance.
   * The hit test is started relative to the given graph and focuses on the specified pick point that is expected to be interpreted in graph coordinates.
   * It searches for hits of any type in the specified input data collection.
   * 
   * @param g
   *            The graph to use.
   * @param candidates
   *            The candidates to search in.
   * @param x
   *            The x coordinate of the pick location in graph coordinates.
   * @param y
   *            The y coordinate of the pick location in graph coordinates.
   * @param firstHitOnly
   *            specifies if only one hit is searched for.
   */
  public PB(H g, Iterator candidates, double x, double y, boolean firstHitOnly) {
    setup(-1, -1, -1, -1, -1, -1);
    hitTest(g, candidates, x, y, firstHitOnly, true);
  }

  /**
   * Starts with empty results and no types; subclasses add hits through the ā overloads.
   */
  protected PB() {
    setup(-1, -1, -1, -1, -1, -1);
  }

  protected void ā(V b) {
    bends.add(b);
  }

  protected void ā(y.A.H e) {
    edges.add(e);
  }

  protected void ā(EdgeLabel l) {
    edgeLabels.add(l);
  }

  protected void ā(y.A.Y n) {
    nodes.add(n);
  }

  protected void ā(NodeLabel l) {
    nodeLabels.add(l);
  }

  protected void ā(Port p) {
    ports.add(p);
  }

  private void hitTest(H g, double x, double y, boolean firstHitOnly, 
                       boolean defaultNodeHit, boolean defaultNodeLabelHit,
                       boolean defaultEdgeHit, boolean defaultEdgeLabelHit) {
    // Types are searched in the order given, so with firstHitOnly an earlier type wins over a
    // later one.
    for (int currentType = 0; currentType < types.length; currentType++) {
      switch (types[currentType]) {
        case Ă:
          {
            y.A.Z ec = g.ą();
            for (ec.ā(); ec.ă(); ec.ć()) {
              EdgeRealizer r = g.Ę(ec.ċ());
              // With the default flag only realizers whose œ() is true are tested; without it,
              // every edge is tested.
              if (!defaultEdgeHit || r.œ()) {
                // Both end ports are tested, Ł() before ŉ(), so Ł() wins a first-hit search when
                // both contain the point.
                if (r.Ł().Ă(x, y)) {
                  ā(r.Ł());
                  if (firstHitOnly) return;
                }
                if (r.ŉ().Ă(x, y)) {
                  ā(r.ŉ());
                  if (firstHitOnly) return;
                }
              }
            }
          }
          break;
        case Č:
          {
            MB mc = g.ľ();
            for (mc.ā(); mc.ă(); mc.ć()) {
              V b = mc.Č();
              // A bend is gated by the realizer of its edge b.Ă().
              if ((!defaultEdgeHit || g.Ę(b.Ă()).œ()) && b.Ă(x, y)) {
                ā(b);
                if (firstHitOnly) return;
              }
            }
          }
          break;
        case Ć:
          {
            y.A.Z ec = g.ą();
            for (ec.ā(); ec.ă(); ec.ć()) {
              EdgeRealizer r = g.Ę(ec.ċ());
              if (!defaultEdgeLabelHit || r.œ()) {
                int labelCount = r.ő();
                // Labels are scanned from the highest index down, so a first-hit search reports
                // the last label that contains the point.
                for (int i = labelCount - 1; i >= 0; i--) {
                  EdgeLabel label = r.ą(i);
                  // With the default flag, both the edge realizer and the label itself must pass
                  // their gate.
                  if ((!defaultEdgeLabelHit || label.Ĕ()) && label.Ĥ().ā(x, y)) {
                    ā(label);
                    if (firstHitOnly) return;
                  }
                }
              }
            }
          }
          break;
        case ā:
          {
            y.A.Z ec = g.ą();
            for (ec.ā(); ec.ă(); ec.ć()) {
              EdgeRealizer r = g.Ę(ec.ċ());
              if ((!defaultEdgeHit || r.œ()) && r.č(x, y)) {
                ā(ec.ċ());
                if (firstHitOnly) return;
              }
            }
          }
          break;
        case ă:
          {
            A nodeOrder = A.ą(g);
            // Node order comes from A when it yields one for this graph, otherwise from the
            // graph's node cursor. With firstHitOnly, this order decides which overlapping node is
            // reported.
            Iterator current = nodeOrder != null? nodeOrder.đ(nodeOrder.Ĉ(g)) : O.ā(g.ď());
            while (current.hasNext()) {
              y.A.Y n = (y.A.Y)current.next();
              NodeRealizer r = g.ġ(n);
              if ((!defaultNodeHit || r.đ()) && r.ć(x, y)) {
                ā(n);
                if (firstHitOnly) return;
              }
            }
          }
          break;
        case ą:
          {
            y.A.E nc = g.ď();
            for (nc.ā(); nc.ă(); nc.ć()) {
              NodeRealizer r = g.ġ(nc.ĉ());
              if (!defaultNodeLabelHit || r.đ()) {
                int labelCount = r.Ď();
                // Same last-index-first order as for edge labels.
                for (int i = labelCount - 1; i >= 0; i--) {
                  NodeLabel label = r.ā(i);
                  if ((!defaultNodeLabelHit || label.Ĕ()) && label.Ĥ().ā(x, y)) {
                    ā(label);
                    if (firstHitOnly) return;
                  }
                }
              }
            }
            break;
          }
      }
    }
  }

  /**
   * Three modes. Without firstHitOnly, every candidate that passes its own test is collected.
   * Type-blind, the first hit of any kind wins. Otherwise the order in types decides between hits.
   * Candidates of other classes are skipped.
   */
  private void hitTest(H g, Iterator candidates, double x, double y, boolean firstHitOnly, boolean typeBlind) {
    if (!firstHitOnly) {
      while (candidates.hasNext()) {
        Object o = candidates.next();
        // Each candidate is tested only by the check matching its class, in the order edge, node,
        // port, bend, edge label, node label.
        if (o instanceof y.A.H) {
          if (g.Ę((y.A.H)o).č(x, y)) {
            ā((y.A.H)o);
          }
        } else if (o instanceof y.A.Y) {
          if (g.ġ((y.A.Y)o).ć(x, y)) {
            ā((y.A.Y)o);
          }
        }
        else if (o instanceof Port) {
          if (((Port)o).Ă(x, y)) {
            ā((Port)o);
          }
        } else if (o instanceof V) {
          if (((V)o).Ă(x, y)) {
            ā((V)o);
          }
        } else if (o instanceof EdgeLabel) {
          if (((EdgeLabel)o).Ĥ().ā(x, y)) {
            ā((EdgeLabel)o);
          }
        } else if (o instanceof NodeLabel) {
          if (((NodeLabel)o).Ą(x, y)) {
            ā((NodeLabel)o);
          }
        } 
      }
    } else if (typeBlind) { 
      while (candidates.hasNext()) {
        Object o = candidates.next();
        if (o instanceof y.A.H) {
          if (g.Ę((y.A.H)o).č(x, y)) {
            ā((y.A.H)o);
            return;
          }
        } else if (o instanceof y.A.Y) {
          if (g.ġ((y.A.Y)o).ć(x, y)) {
            ā((y.A.Y)o);
            return;
          }
        }
        else if (o instanceof Port) {
          if (((Port)o).Ă(x, y)) {
            ā((Port)o);
            return;
          }
        } else if (o instanceof V) {
          if (((V)o).Ă(x, y)) {
            ā((V)o);
            return;
          }
        } else if (o instanceof EdgeLabel) {
          if (((EdgeLabel)o).Ĥ().ā(x, y)) {
            ā((EdgeLabel)o);
            return;
          }
        } else if (o instanceof NodeLabel) {
          if (((NodeLabel)o).Ą(x, y)) {
            ā((NodeLabel)o);
            return;
          }
        } 
      }
    } else {
      // collect at most one hit per type and report the one whose type comes first in types
      int typesMask = 0;
      // order[k] holds the position in types of the k-th type code. Entries for absent types stay
      // 0 but are never read, because typesMask guards every use. Example: types {ă, ā} gives
      // typesMask 3, order[ă] = 0 and order[ā] = 1. A node hit then ends the scan at once, while
      // an edge hit is kept and the scan goes on looking for a node.
      int[] order = new int[6];
      for (int ii = 0; ii < types.length; ++ii) {
        switch (types[ii]) {
          case Ă:
            typesMask |= 4;
            order[Ă] = ii; // position of this type in types
            break;
          case Č:
            typesMask |= 8;
            order[Č] = ii;
            break;
          case Ć:
            typesMask |= 0x20;
            order[Ć] = ii;
            break;
          case ā:
            typesMask |= 2;
            order[ā] = ii;
            break;
          case ă:
            typesMask |= 1;
            order[ă] = ii;
            break;
          case ą:
            typesMask |= 0x10;
            order[ą] = ii;
            break;
          }
      }
      // One slot per position in types, so hitInfos[i] holds a hit of type types[i].
      final Object[] hitInfos = new Object[types.length];
      mainTypeLoop:
      while (candidates.hasNext()) {
        Object o = candidates.next();
        // Only the first hit per type is kept. A hit of the type listed first in types ends the
        // loop, since nothing can outrank it.
        if ((typesMask & 2) != 0 && hitInfos[order[ā]] == null && o instanceof y.A.H) {
          if (g.Ę((y.A.H)o).č(x, y)) {
            hitInfos[order[ā]] = o;
            if (order[ā] == 0) {
              break mainTypeLoop;
            }
          }
        } else if ((typesMask & 1) != 0 && hitInfos[order[ă]] == null && o instanceof y.A.Y) {
          if (g.ġ((y.A.Y)o).ć(x, y)) {
            hitInfos[order[ă]] = o;
            if (order[ă] == 0) {
              break mainTypeLoop;
            }
          }
        }
        else if ((typesMask & 4) != 0 && hitInfos[order[Ă]] == null && o instanceof Port) {
          if (((Port)o).Ă(x, y)) {
            hitInfos[order[Ă]] = o;
            if (order[Ă] == 0) {
              break mainTypeLoop;
            }
          }
        } else if ((typesMask & 8) != 0 && hitInfos[order[Č]] == null && o instanceof V) {
          if (((V)o).Ă(x, y)) {
            hitInfos[order[Č]] = o;
            if (order[Č] == 0) {
              break mainTypeLoop;
            }
          }
        } else if ((typesMask & 0x20) != 0 && hitInfos[order[Ć]] == null &&  o instanceof EdgeLabel) {
          if (((EdgeLabel)o).Ĥ().ā(x, y)) {
            hitInfos[order[Ć]] = o;
            if (order[Ć] == 0) {
              break mainTypeLoop;
            }
          }
        } else if ((typesMask & 0x10) != 0 && hitInfos[order[ą]] == null &&  o instanceof NodeLabel) {
          if (((NodeLabel)o).Ą(x, y)) {
            hitInfos[order[ą]] = o;
            if (order[ą] == 0) {
              break mainTypeLoop;
            }
          }
        } 
      }
      // Exactly one element is reported: the stored hit whose type comes earliest in types. The
      // other stored hits are dropped.
      for (int i = 0; i < hitInfos.length; i++) {
        if (hitInfos[i] == null) {
          continue;
        }
        switch (types[i]) {
          case Ă:
            ā((Port) hitInfos[i]);
            return;
          case Č:
            ā((V) hitInfos[i]);
            return;
          case Ć:
            ā((EdgeLabel) hitInfos[i]);
            return;
          case ā:
            ā((y.A.H) hitInfos[i]);
            return;
          case ă:
            ā((y.A.Y) hitInfos[i]);
            return;
          case ą:
            ā((NodeLabel) hitInfos[i]);
            return;
        }
      }
    }
  }

  /**
   * Returns <code>true</code> if there are any graph objects under the pick point; false otherwise.
   * 
   * @return <code>true</code> if there are any graph objects under the pick point; <code>false</code> otherwise.
   * @see #ċ()
   * @see #Ď()
   * @see #Ē()
   * @see #ĉ()
   * @see #Ă()
   * @see #Č()
   */
  public boolean č() {
    // True if any of the six result collections holds an element.
    return !(edges.isEmpty() && nodes.isEmpty() && bends.isEmpty() && nodeLabels.isEmpty() && edgeLabels.isEmpty() && ports.isEmpty());
  }

  /**
   * Returns <code>true</code> if there are at least two graph elements under this <code>PB</code>'s focus point; <code>false</code> otherwise.
   * 
   * @return <code>true</code> if there are at least two graph elements under this <code>PB</code>'s focus point; false otherwise.
   */
  public boolean ć() {
    // Counts across all kinds, so one node plus one label already gives true.
    return (edges.size() + nodes.size() + bends.size() + nodeLabels.size() + edgeLabels.size() + ports.size()) > 1;
  }

  /**
   * Returns the nodes that passed the hit test.
   * 
   * @return the nodes that passed the hit test.
   */
  public y.A.G đ() {
    return nodes.Ť();
  }

  /**
   * Returns the bends that passed the hit test.
   * 
   * @return the bends that passed the hit test.
   */
  public y.A.G Đ() {
    return bends.Ť();
  }

  /**
   * Returns the edges that passed the hit test.
   * 
   * @return the edges that passed the hit test.
   */
  public y.A.G ą() {
    return edges.Ť();
  }

  /**
   * Returns the ports that passed the hit test.
   *
   * @return the ports that passed the hit test.
   */
  public y.A.G Ĕ() {
    return ports.Ť();
  }

  /**
   * Returns the node labels that passed the hit test.
   * 
   * @return the node labels that passed the hit test.
   */
  public y.A.G Ċ() {
    return nodeLabels.Ť();
  }

  /**
   * Returns the edge labels that passed this hit test.
   * 
   * @return the edge labels that passed this hit test.
   */
  public y.A.G Ĉ() {
    return edgeLabels.Ť();
  }

  /**
   * Returns a node that passed this hit test.
   * @return A node that passed this hit test or <code>null</code>.
   */
  public y.A.Y ă() {
    if (nodes.isEmpty()) {
      return null;
    }
    return (y.A.Y)nodes.ũ();
  }

  /**
   * Returns a bend that passed this hit test.
   * @return A bend that passed this hit test or <code>null</code>.
   */
  public V ā() {
    if (bends.isEmpty()) {
      return null;
    }
    return (V)bends.ũ();
  }

  /**
   * Returns an edge that passed this hit test.
   * @return An edge that passed this hit test or <code>null</code>.
   */
  public y.A.H Ą() {
    if (edges.isEmpty()) {
      return null;
    }
    return (y.A.H)edges.ũ();
  }

  /**
   * Returns a node label that passed this hit test.
   * @return A node label that passed this hit test or <code>null</code>.
   */
  public NodeLabel Ć() {
    if (nodeLabels.isEmpty()) {
      return null;
    }
    return (NodeLabel)nodeLabels.ũ();
  }

  /**
   * Returns an edge label that passed this hit test.
   * @return An edge label that passed this hit test or <code>null</code>.
   */
  public EdgeLabel ē() {
    if (edgeLabels.isEmpty()) {
      return null;
    }
    return (EdgeLabel)edgeLabels.ũ();
  }

  /**
   * Returns any port that passed this hit test.
   *
   * @return A port that passed this pick test or <code>null</code>.
   */
  public Port ď() {
    if (ports.isEmpty()) {
      return null;
    }
    return (Port)ports.ũ();
  }


  /**
   * Returns <code>true</code> if this pick test has found ports.
   * @return The outcome of this pick test's port search.
   */
  public boolean Č() {
    return !ports.isEmpty();
  }

  /**
   * Returns <code>true</code> if this pick test has found edge labels.
   * @return The outcome of this pick test's edge label search.
   */
  public boolean Ă() {
    return !edgeLabels.isEmpty();
  }

  /**
   * Returns <code>true</code> if this pick test has found node labels.
   * @return The outcome of this pick test's node label search.
   */
  public boolean ĉ() {
    return !nodeLabels.isEmpty();
  }

  /**
   * Returns <code>true</code> if this pick test has found nodes.
   * @return The outcome of this pick test's node search.
   */
  public boolean ċ() {
    return !nodes.isEmpty();
  }

  /**
   * Returns <code>true</code> if this pick test has found edges.
   * @return the outcome of this pick test's edge search.
   */
  public boolean Ď() {
    return !edges.isEmpty();
  }

  /**
   * Returns <code>true</code> if this pick test has found bends.
   * @return The outcome of this pick test's bend search.
   */
  public boolean Ē() {
    return !bends.isEmpty();
  }

  /**
   * Creates fresh result collections and keeps only codes 0 to 5, in argument order; duplicates
   * are kept. Counting first sizes the array exactly. Example: (ă, -1, Č, 7, -1, -1) gives types
   * {ă, Č}.
   */
  private void setup(int t0, int t1, int t2, int t3, int t4, int t5) {
    ports = new y.A.a();
    edges = new y.A.a();
    nodes = new y.A.a();
    bends = new y.A.a();
    edgeLabels = new y.A.a();
    nodeLabels = new y.A.a();
    int[] t = {t0, t1, t2, t3, t4, t5};
    int validCount = 0;
    for (int i = 0; i < t.length; i++) {
      switch (t[i]) {
        case Ă:
        case Č:
        case Ć:
        case ā:
        case ă:
        case ą:
          ++validCount;
      }
    }
    types = new int[validCount];
    for(int c=0, i = 0; i < t.length; i++) {
      switch (t[i]) {
        case Ă:
        case Č:
        case Ć:
        case ā:
        case ă:
        case ą:
          types[c++] = t[i];
      }
    }
  }
}
