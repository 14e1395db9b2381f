package y.view;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import y.A.A;

public class EditMode extends VA {
  private PB pressHitInfo;

  private boolean dragged;
  private boolean handlePressed;
  private int editState;
  protected y.A.Y hitNode;

  static final int STATE_NONE               = -1;
  static final int STATE_EMPTY_AREA         = 0;
  static final int STATE_NODE               = 1;
  static final int STATE_NODE_SELECTED      = 2;
  static final int STATE_BEND               = 3;
  static final int STATE_BEND_SELECTED      = 4;
  static final int STATE_EDGE               = 5;
  static final int STATE_EDGE_SELECTED      = 6;
  static final int STATE_NODE_LABEL         = 7;
  static final int STATE_EDGE_LABEL         = 8;
  static final int STATE_NODE_LABEL_SELECTED = 9;
  static final int STATE_EDGE_LABEL_SELECTED = 10;
  static final int STATE_NODE_RESIZE        = 11;
  static final int STATE_PORT               = 12;

  private double pressX;
  private double pressY;

  private Cursor cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

  protected VA moveMode;
  protected VA backgroundMode;
  protected VA emptyAreaMode;
  protected VA edgeMode;
  protected VA nodeMode;
  protected VA labelMode;
  protected VA portMode;
  protected VA extraMode;
  protected VA bendMode;
  protected GB hoverHandler;

  boolean allowNodeCreate = true;
  boolean allowEdgeCreate = true;
  boolean allowEdgeEdit = true;
  boolean allowLabelEdit = true;
  boolean allowNodeEdit = true;
  boolean allowNodeResize = true;
  boolean allowDefaultMode = true;
  boolean drawingHandles = false;
  boolean allowPortEdit = true;
  boolean assignNodeLabel = true;
  boolean allowExtra = true;
  boolean allowHover = true;
  boolean showNodeTooltip;
  boolean showEdgeTooltip;
  boolean forceAction;

  /**
   * Key under which a data provider can be registered with the graph that
   * decides whether an edge is routed orthogonally.
   */
  public static final Object ORTHOGONAL_ROUTING_KEY =
      "y.view.EditMode.ORTHOGONAL_ROUTING_DPKEY";

  private y.D.D routingProvider;
  private boolean routeOrthogonally;
  private PropertyChangeListener graphChangeListener;

  private boolean allowLabelMove = true;
  private boolean allowScroll = true;

  public EditMode(Y view) {
    super(view);
    ā("EDIT_MODE");
    initModes();
  }

  public EditMode() {
    ā("EDIT_MODE");
    initModes();
  }

  /**
   * These factory methods run from the constructor, so an override sees its own subclass fields
   * still at their default values.
   */
  private void initModes() {
    backgroundMode = createBackgroundMode();
    emptyAreaMode = createEmptyAreaMode();
    edgeMode = createEdgeMode();
    nodeMode = createNodeMode(); 
    labelMode = createLabelMode(); 
    portMode = createPortMode();
    moveMode = createMoveMode(); 
    extraMode = createExtraMode();
    bendMode = createBendMode();
    hoverHandler = createHoverHandler();
  }

  public boolean isAllowScroll() {
    return allowScroll;
  }

  public void setAllowScroll(boolean allowScroll) {
    this.allowScroll = allowScroll;
  }

  protected VA createBackgroundMode() {
    return new AA();
  }

  protected GB createHoverHandler() {
    return new GB();
  }

  protected VA createPortMode() {
    return new U();
  }

  protected VA createBendMode() {
    return new T();
  }

  protected VA createLabelMode() {
    return new C();
  }

  protected VA createNodeMode() {
    return new _A();
  }

  protected VA createEdgeMode() {
    return new lA();
  }

  protected VA createEmptyAreaMode() {
    return new dA();
  }
  
  /**
   * With a null move mode, isAllowDefaultMode depends only on allowDefaultMode.
   */
  protected VA createMoveMode() {
    return null;
  }

  protected VA createExtraMode() {
    return null;
  }

  public void setActive(boolean active) {
    if(!active) {
      // Only the provider this mode registered is removed; one put there by other code stays in
      // place.
      if(ć().Ă(ORTHOGONAL_ROUTING_KEY) == routingProvider) {
        ć().ą(ORTHOGONAL_ROUTING_KEY);
      }
      // The listener is removed and nulled so that a later activation can install a fresh one.
      if(graphChangeListener != null) {
        Ĉ.removePropertyChangeListener("Graph2D", graphChangeListener);
        graphChangeListener = null;
      }
    }
    super.Ą(active);
    if (active) {
      configureView(Ĉ);
      // When another provider already sits under the key, neither a listener nor an own provider
      // is installed, and isOrthogonal defers to that provider. Activating again while this mode's
      // provider is still registered also skips this block, so no second listener is added.
      if(ć().Ă(ORTHOGONAL_ROUTING_KEY) == null) {
        // move the routing provider along when the view shows another graph
        graphChangeListener = new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent event) {
            y.A.D oldValue = (y.A.D)event.getOldValue();
            // The old value may be null; the provider is then only registered with the new one.
            if(oldValue != null) { 
              oldValue.ą(ORTHOGONAL_ROUTING_KEY);
            } 
            Ĉ.ā().ā(ORTHOGONAL_ROUTING_KEY, routingProvider);
          }
        };
        Ĉ.addPropertyChangeListener("Graph2D", graphChangeListener);
        // The provider answers false for anything that is not a y.A.H.
        ć().ā(ORTHOGONAL_ROUTING_KEY, routingProvider = new y.D.D() {
          public boolean Ă(Object item) {
            if(item instanceof y.A.H) {
              return isOrthogonal((y.A.H)item);
            }
            return false;
          }
        });
      }
    }
  }

  protected void configureView(w view) {
    if (allowScroll) {
      // Only done when scrolling is allowed; the cursor and the Ă() call happen either way.
      view.ā(20, 30);
    }
    view.ā(getCursor());
    view.Ă();
  }

  public void setForceAction(boolean force) {
    forceAction = force;
  }

  public boolean isForceAction() {
    return forceAction;
  }

  /**
   * Setup whether newly created edges should be routed orthogonally.
   * @see #isRouteOrthogonally()
   * @see y.view.EditMode#ORTHOGONAL_ROUTING_KEY
   */
  public void setRouteOrthogonally(boolean routeOrthogonally) {
    this.routeOrthogonally = routeOrthogonally;
  }
  /**
   * Return true, if newly created edges should be routed orthogonally,
   * false otherwise.
   * @see #setRouteOrthogonally(boolean)
   * @see y.view.EditMode#ORTHOGONAL_ROUTING_KEY
   */
  public boolean isRouteOrthogonally() {
    return routeOrthogonally;
  }

  public void setAssignNodeLabel(boolean on) {
    assignNodeLabel = on;
  }

  public void setAllowNodeCreate(boolean on) {
    allowNodeCreate = on;
  }

  public void setAllowExtra(boolean on) {
    allowExtra = on;
  }

  public void setAllowEdgeCreate(boolean on) {
    allowEdgeCreate = on;
  }

  public void setAllowEdgeEdit(boolean on) {
    allowEdgeEdit = on;
    // Only an edge mode of type lA receives the flag. A custom edge mode, or one set later with
    // setEdgeMode, does not get it.
    if(edgeMode instanceof lA) {
      ((lA)edgeMode).ď(on);
    }
  }

  public void setAllowNodeEdit(boolean on) {
    allowNodeEdit = on;
  }

  public void setAllowLabelEdit(boolean on) {
    allowLabelEdit = on;
  }

  public void setAllowPortEdit(boolean on) {
    allowPortEdit = on;
  }
  
  public void setAllowLabelMove(boolean on) {
    allowLabelMove = on;
  }
  
  public void setAllowDefaultMode(boolean on) {
    allowDefaultMode = on;
  }

  public void setDrawingHandles(boolean on) {
    drawingHandles = on;
  }
  
  public void setAllowNodeResize(boolean on) {
    allowNodeResize = on;
  }
  
  public void setAllowHover(boolean on) {
    allowHover = on;
  }

  public boolean isAssignNodeLabel() {
    return assignNodeLabel;
  }

  public boolean isAllowNodeCreate() {
    return allowNodeCreate;
  }

  public boolean isAllowExtra() {
    return allowExtra;
  }

  public boolean isAllowEdgeCreate() {
    return allowEdgeCreate;
  }

  public boolean isAllowEdgeEdit() {
    return allowEdgeEdit;
  }

  public boolean isAllowLabelMove() {
    return allowLabelMove;
  }
  
  public boolean isAllowLabelEdit() {
    return allowLabelEdit;
  }
  
  public boolean isAllowPortEdit() {
    return allowPortEdit;
  }
  
  public boolean isAllowHover() {
    return allowHover;
  }

  public boolean isAllowNodeEdit() {
    return allowNodeEdit;
  }

  public boolean isAllowDefaultMode() {
    // Setting a move mode disables the default mode regardless of allowDefaultMode, so
    // mouseReleased then starts the move mode instead of bendMode.
    return (allowDefaultMode && moveMode == null);
  }
  
  public boolean isDrawingHandles() {
    return drawingHandles;
  }
  
  public boolean isAllowNodeResize() {
    return allowNodeResize;
  }

  public void setShowNodeTooltip(boolean on) {
    showNodeTooltip = on;
    // Turning tooltips off clears any text already set. Ĉ is checked first because it may be null.
    if(!showNodeTooltip && Ĉ != null) {
      Ĉ.setToolTipText(null);
    }
  }

  public boolean isShowNodeTooltip() {
    return showNodeTooltip;
  }
  
  public void setShowEdgeTooltip(boolean on) {
    showEdgeTooltip = on;
    if(!showEdgeTooltip && Ĉ != null) {
      Ĉ.setToolTipText(null);
    }
  }

  public boolean isShowEdgeTooltip() {
    return showEdgeTooltip;
  }

  public VA getExtraMode() {
    return extraMode;
  }

  public void setExtraMode(VA eMode) {
    extraMode = eMode;
  }

  public VA getMoveMode() {
    return moveMode;
  }

  public void setMoveMode(VA mMode) {
    moveMode = mMode;
  }

  public VA getNodeMode() {
    return nodeMode;
  }

  public void setNodeMode(VA nMode) {
    nodeMode = nMode;
  }
  
  public GB getHoverHandler() {
    return hoverHandler;
  }
  
  public void setHoverHandler(GB hoverHandler) {
    this.hoverHandler = hoverHandler;
  }

  public VA getEdgeMode() {
    return edgeMode;
  }

  public void setEdgeMode(VA eMode) {
    edgeMode = eMode;
  }

  public VA getEmptyAreaMode() {
    return emptyAreaMode;
  }

  public void setEmptyAreaMode(VA emptyAreaMode) {
    this.emptyAreaMode = emptyAreaMode;
  }

  public void onPress(double x, double y) {
    pressAt(x, y);
  }

  public void onPressSecondary(double x, double y) {
    pressAt(x, y);
  }

  public void prepareEdit(double x, double y) {
    H graph = ć();
    // Any dragTo since the last press suppresses the click action; pressAt resets dragged.
    if(!dragged) {
      switch (editState) {
        case STATE_EMPTY_AREA:
          handleCreate(graph, x, y, false);
          break;
        case STATE_NODE_LABEL:
          handleLabel(graph, ĉ().Ć(), false, x, y, false);
          break;
        case STATE_NODE_LABEL_SELECTED:
          handleLabel(graph, ĉ().Ć(), true, x, y, false);
          break;
        case STATE_NODE:
          handleNode(graph, ĉ().ă(), false, x, y, false);
          break;
        case STATE_NODE_SELECTED:
          handleNode(graph, ĉ().ă(), true, x, y, false);
          break;
        case STATE_EDGE_LABEL:
          handleLabel(graph, ĉ().ē(), false, x, y, false);
          break;
        case STATE_EDGE_LABEL_SELECTED:
          handleLabel(graph, ĉ().ē(), true, x, y, false);
          break;
        case STATE_EDGE:
          handleEdge(graph, ĉ().Ą(), false, x, y, false);
          break;
        case STATE_EDGE_SELECTED:
          handleEdge(graph, ĉ().Ą(), true, x, y, false);
          break;
        case STATE_BEND:
          handleBendCommit(graph, ĉ().ā(), false, x, y, false);
          break;
        case STATE_BEND_SELECTED:
          handleBendCommit(graph, ĉ().ā(), true, x, y, false);
          break;
        default: break;
      }
    }
  }

  /**
   * Label handler.
   *
   * @param graph The graph
   * @param selected whether the label is currently selected
   * @param commit whether the gesture is being completed
   */
  protected void handleLabel(H graph, YLabel label,
                             boolean selected, double x, double y, boolean commit) {
    boolean labelMoveFlag = isAllowLabelMove();
    if(commit && labelMoveFlag) {
      if (selected) {
        label.Ą(false);
      } else {
        label.Ą(true);
      }
      graph.Ŕ();
    } else {
      // prepareLabel runs on every prepare, selected or not. With label moving off, nothing else
      // happens here, and commit does nothing either.
      prepareLabel(label);
      if(!selected) {
        if(labelMoveFlag) {
          graph.Ń();
          graph.ā(label, true);
          graph.Ŕ();
        }
      }
    }
  }

  protected void prepareLabel(YLabel label) {
  }

  public void commitEdit(double x, double y) {
    H graph = ć();
    if(!dragged) {
      switch (editState) {
        case STATE_EMPTY_AREA:
          handleCreate(graph, x, y, true);
          break;
        case STATE_NODE_LABEL:
          handleLabel(graph, ĉ().Ć(), false, x, y, true);
          break;
        case STATE_NODE_LABEL_SELECTED:
          handleLabel(graph, ĉ().Ć(), true, x, y, true);
          break;
        case STATE_NODE:
          handleNode(graph, ĉ().ă(), false, x, y, true);
          break;
        case STATE_NODE_SELECTED:
          handleNode(graph, ĉ().ă(), true, x, y, true);
          break;
        case STATE_EDGE_LABEL:
          handleLabel(graph, ĉ().ē(), false, x, y, true);
          break;
        case STATE_EDGE_LABEL_SELECTED:
          handleLabel(graph, ĉ().ē(), true, x, y, true);
          break;
        case STATE_EDGE:
          handleEdge(graph, ĉ().Ą(), false, x, y, true);
          break;
        case STATE_EDGE_SELECTED:
          handleEdge(graph, ĉ().Ą(), true, x, y, true);
          break;
        case STATE_BEND:
          handleBendCommit(graph, ĉ().ā(), false, x, y, true);
          break;
        case STATE_BEND_SELECTED:
          handleBendCommit(graph, ĉ().ā(), true, x, y, true);
          break;
        default: break;
      }
    }
  }

  protected void handleNode(H graph, y.A.Y node,
                            boolean selected, double x, double y, boolean commit)
  {
    if(commit) {
      if (selected) {
        QB.ā(graph, ĉ().ă());
      } else {
        // forceAction bypasses this check.
        if(!graph.Ŏ().ă() || forceAction) {
          QB.Ă(graph, ĉ().ă());
        }
      }
      graph.Ŕ();
    } else {
      onNodeSelected(node);
      if(!selected) {
        graph.Ń();
        QB.Ă(graph, node);
        graph.Ŕ();
      }
    }
  }

  protected void handleBendCommit(H graph, V bend,
                                  boolean selected, double x, double y, boolean commit)
  {
    if(commit) {
      if (selected) {
        bend.ā(false);
      } else {
        if(graph.Ŏ().ă()) {
          graph.Ă(bend.Ă(), !graph.Ě(bend.Ă()));
        } else {
          bend.ā(true);
        }
      }
      graph.Ŕ();
    } else {
      if(!selected) {
        graph.Ń();
        bend.ā(true);
        graph.Ŕ();
      }
    }
  }

  protected void handleEdge(H graph, y.A.H edge,
                            boolean selected, double x, double y, boolean commit)
  {
    if(commit) {
      if(selected) {
        graph.Ă(edge, false);
      } else {
        boolean hasSelectedNodes = graph.ŕ().ă();
        boolean hasSelectedBends = graph.Œ().ă();
        // forceAction makes the click act on the edge itself even while nodes or bends are
        // selected.
        if((hasSelectedNodes || hasSelectedBends) && !forceAction) {
          // toggle the selection of all bends of the edge
          EdgeRealizer er = graph.Ę(edge);
          // An edge without bends is left unchanged. Otherwise a full selection of its bends is
          // cleared, and anything less selects all of them. With 3 bends and 2 selected, count is
          // 2, so all 3 become selected, and the next click clears them.
          if (er.Ŀ() > 0) {
            int count = 0;
            for (MB it = er.ŋ(); it.ă(); it.Ă()) {
              if (it.Č().ă()) {
                //is selected
                count++;
              }
            }
            MB it;
            if (count == er.Ŀ()) {
              it = er.ŋ();
              while (it.ă()) {
                it.Č().ā(false);
                it.Ă();
              }
            } else {
              it = er.ŋ();
              while (it.ă()) {
                it.Č().ā(true);
                it.Ă();
              }
            }
          }
        } else {
          graph.Ă(ĉ().Ą(), true);
        }
      }
      graph.Ŕ();
    } else {
      if(!selected) {
        graph.Ń();
        graph.Ă(edge, true);
        graph.Ŕ();
      }
    }
  }

  protected void handleCreate(H graph, double x, double y, boolean commit) {
    // Nodes are created on prepare; the commit call does nothing.
    if(!commit) {
      if(!graph.ņ()) {
        graph.Ń();
        graph.Ŕ();
      } else if(isAllowNodeCreate()) {
        ā(true);
        y.A.Y newNode = createNode(graph, x, y);
        if (newNode != null) {
          graph.Ŕ();
          onNodeCreated(newNode);
        }
        // Reset after createNode whether or not a node came back.
        ā(false);
      }
    }
  }

  public void mousePressed(MouseEvent e) {
    if (ā() != null) {
      // STATE_NONE matches no case in dragTo, prepareEdit or commitEdit, so those do nothing until
      // a new state is assigned.
      editState = STATE_NONE;
    }
    super.mousePressed(e);
  }

  public void dragTo(double x, double y) {
    H graph = ć();
    ē(x, y);
    // firstDrag is true only for the first dragTo after a press. The handlers receive it as their
    // commit argument, so each starts its child mode at most once per gesture.
    boolean firstDrag = !dragged;
    dragged = true;
    switch (editState) {
      case STATE_NODE:
        // Handlers get the items hit at the press position, not at the current drag position.
        handleNodeDrag(graph, pressHitInfo.ă(), false, x, y, firstDrag);
        break;
      case STATE_NODE_SELECTED:
        handleNodeDrag(graph, pressHitInfo.ă(), true, x, y, firstDrag);
        break;
      case STATE_EMPTY_AREA:
        handleEmptyArea(graph, x, y, firstDrag);
        break;
      case STATE_NODE_LABEL:
        handleNodeLabel(graph, pressHitInfo.Ć(), false, x, y, firstDrag);
        break;
      case STATE_NODE_LABEL_SELECTED:
        handleNodeLabel(graph, pressHitInfo.Ć(), true, x, y, firstDrag);
        break;
      case STATE_EDGE_LABEL:
        handleEdgeLabel(graph, pressHitInfo.ē(), false, x, y, firstDrag);
        break;
      case STATE_EDGE_LABEL_SELECTED:
        handleEdgeLabel(graph, pressHitInfo.ē(), true, x, y, firstDrag);
        break;
      case STATE_EDGE:
        handleEdgeDrag(graph, pressHitInfo.Ą(), false, x, y, firstDrag);
        break;
      case STATE_EDGE_SELECTED:
        handleEdgeDrag(graph, pressHitInfo.Ą(), true, x, y, firstDrag);
        break;
      case STATE_BEND:
        handleBend(graph, pressHitInfo.ā(), false, x, y, firstDrag);
        break;
      case STATE_BEND_SELECTED:
        handleBend(graph, pressHitInfo.ā(), true, x, y, firstDrag);
        break;
      case STATE_NODE_RESIZE:
        handleBackground(graph, x, y, firstDrag);
        break;
      case STATE_PORT:
        handlePort(graph, pressHitInfo.ď(), x, y, firstDrag);
        break;
      default: break;
    }
  }

  protected void handleBend(H graph, V bend,
                            boolean selected, double x, double y, boolean commit) {
    if(selected) {
      if(commit) {
        // A selected bend requires graph.ņ() to be false; the unselected branch below does not check
        // it.
        if (!graph.ņ() && isAllowNodeEdit() && nodeMode != null) {
          ā(nodeMode, ċ, Ą);
        }
      }
    } else {
      if(commit) {
        graph.ń();
        graph.ŀ();
        bend.ā(true);
        if (isAllowNodeEdit() && nodeMode != null) {
          ā(nodeMode, ċ, Ą);
        }
      }
    }
  }

  protected void handleEdgeDrag(H graph, y.A.H edge,
                                boolean selected, double x, double y, boolean commit) {
    // Orthogonally routed edges start the marquee mode on the first drag instead of inserting a
    // bend. This needs node editing allowed; otherwise the bend branch below is tried.
    if(commit && edge != null && isOrthogonal(edge) && isAllowNodeEdit()) {
      ā(getMarqueeMode(), ċ, Ą);
    }
    else if(commit && allowEdgeEdit) {
      graph.Ń();
      graph.Ŕ();
      graph.ā(
        (new A(edge)).ų()
      );
      // The bend is looked up at the press position, not the current drag position, and
      // onBendAdded receives those same coordinates. When no bend is found there, no hook is
      // called and node mode is not started.
      V b = findBend(graph, edge, pressX, pressY);
      if(b!=null) {
        b.ā(true);
        onBendAdded(graph, edge, b, pressX, pressY);
        if (isAllowNodeEdit()) {
          ā(nodeMode, ċ, Ą);
        }
     }
    }
  }

  protected void handleBackground(H graph, double x, double y, boolean firstDrag) {
    if (backgroundMode != null) {
      ā(backgroundMode, ċ, Ą);
    }
  }

  protected void handleEdgeLabel(H graph, EdgeLabel label,
                                 boolean selected, double x, double y, boolean commit) {
    if (commit && isAllowLabelEdit() && labelMode != null) {
      graph.Ń();
      ā(labelMode, ċ, Ą);
    }
  }

  protected void handleNodeLabel(H graph, NodeLabel label,
                                 boolean selected, double x, double y, boolean commit) {
    if (commit && isAllowLabelEdit() && labelMode != null) {
      graph.Ń();
      ā(labelMode, ċ, Ą);
    }
  }

  protected void handleNodeDrag(H graph, y.A.Y node,
                                boolean selected, double x, double y, boolean commit) {
    if(selected) {
      if(commit) {
        if (!graph.ņ() && isAllowNodeEdit() && nodeMode != null) {
          ā(nodeMode, ċ, Ą);
        }
      }
    } else {
      // Precedence for an unselected node: empty-area mode when canDragNode refuses, then edge
      // creation, and node mode only when edge creation is off.
      if(!canDragNode(ċ, Ą) && getEmptyAreaMode() != null) {
        ā(getEmptyAreaMode(), ċ, Ą);
      } else if (isAllowEdgeCreate() && getEdgeMode() != null) {
        ā(getEdgeMode(), ċ, Ą);
      } else if (!isAllowEdgeCreate() && commit && isAllowNodeEdit() && nodeMode != null) {
        graph.Ń();
        QB.Ă(graph, node);
        ā(nodeMode, ċ, Ą);
      }
    }
  }

  protected void handleEmptyArea(H graph, double x, double y, boolean firstDrag) {
    if (getEmptyAreaMode() != null) {
      ā(getEmptyAreaMode(), ċ, Ą);
    }
  }


  protected void handlePort(H graph, Port p, double x, double y, boolean firstDrag) {
    if(!isAllowPortEdit() || portMode == null) {
      return;
    }
    ā(portMode, ċ, Ą);
  }


  /**
   * Decision whether an edge will use an orthogonal router.
   * This method uses the provider registered with the graph under
   * {@link #ORTHOGONAL_ROUTING_KEY}, if that is set by someone else,
   * otherwise the value returned by {@link #isRouteOrthogonally()}
   */
  protected boolean isOrthogonal(y.A.H edge)
  {
    // The mode's own provider is skipped on purpose. It answers by calling isOrthogonal, so asking
    // it here would recurse without end. Only a provider that other code registered under the key
    // is asked; otherwise routeOrthogonally decides.
    y.A.K p = ć().Ă(ORTHOGONAL_ROUTING_KEY);
    if(p != null && p != routingProvider) {
      return p.Ă(edge);
    }
    return routeOrthogonally;
  }

  protected V findBend(H graph, y.A.H edge,
                       double x, double y) {
    return graph.Ę(edge).Č(x, y);
  }

  protected y.A.Y createNode(H graph, double x, double y) {
    y.A.Y node = graph.ā(ā(x), Ă(y));
    if(isAssignNodeLabel()) {
      // A number is assigned only when this count is positive and the current text is empty, so
      // existing text is never overwritten. If graph.Ć() returns 12, the text becomes "12".
      if(graph.ġ(node).Ď() > 0) {
        if("".equals(graph.Ġ(node))) {
          graph.ā(node, Integer.toString(graph.Ć()));
        }
      }
    }
    graph.Ŕ();
    return node;
  }

  public void mouseReleased(double x, double y) {
    if (isDrawingHandles()) {
      // While handles are drawn, a release only resets handlePressed and starts no mode.
      handlePressed = false;
    } else if(isAllowDefaultMode()) {
      if (bendMode!= null) {
        ā(bendMode, ċ, null);
      }
    } else {
      VA mode = getMoveMode();
      if (mode != null) {
        ā(mode, ċ, null);
      }
    }
  }

  /**
   * Activates the bend mode when handles are drawn.
   *
   * @param x X-Coordinate of the event
   * @param y Y-Coordinate of the event
   */
  public void pressBendMode(double x, double y) {
    if(isDrawingHandles()) {
      if (bendMode != null) {
        // Marks that this press started the bend mode, so that releaseHandle does not also start
        // the move mode.
        handlePressed = true;
        ā(bendMode, ċ, Ą);
      }
    }
  }

  /**
   * Activates the move mode when handles are drawn, unless the bend mode
   * was started by the preceding press.
   *
   * @param x X-Coordinate of the event
   * @param y Y-Coordinate of the event
   */
  public void releaseHandle(double x, double y) {
    if(isDrawingHandles()) {
      if(handlePressed) {
        handlePressed = false;
      } else {
        VA mode = getMoveMode();
        if (mode != null) {
          ā(mode, ċ, null);
        }
      }
    }
  }

  public void mouseMoved(double x, double y) {
    H graph = ć();
    PB hitInfo = ē(x, y);
    y.A.E nodes = graph.ŕ();
    GB hoverHandler = getHoverHandler();
    // A hover item accepted here ends the move handling: the tooltip is cleared and none of the
    // cursor choices below runs.
    if(isAllowHover() && hoverHandler != null) {
      yA hitItem = hoverHandler.ā(Ĉ, x, y, hitInfo);
      if(hitItem != null) {
        hoverHandler.Ă(hitItem);
        Ĉ.setToolTipText(null);
        Ĉ.ā(getCursor());
        ā(hoverHandler, null, null, null);
        hoverHandler.mouseMoved(Ċ);
        return;
      }
    }
    if(isShowEdgeTooltip() || isShowNodeTooltip()) {
      String tooltip = null;
      // A hit node takes precedence. When one is hit, no edge tooltip is looked up, even when only
      // edge tooltips are enabled.
      if(hitInfo.ă() != null) {
        if(isShowNodeTooltip()) {
          tooltip = getNodeTooltip(hitInfo.ă());
        }
      } else if(hitInfo.Ą() != null) {
        if(isShowEdgeTooltip()) {
          tooltip = getEdgeTooltip(hitInfo.Ą());
        }
      }
      // An empty tooltip is turned into null so that no empty tooltip box shows.
      if(tooltip != null && tooltip.length()<1) {
        tooltip = null;
      }
      Ĉ.setToolTipText(tooltip);
    }
    if(isAllowNodeEdit()) {
      //show the move cursor if the mouse is over one of the nodes
      while (nodes.ă()) {
        if (graph.ġ(nodes.ĉ()).ć(x, y)) {
          Ĉ.ā(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
          return;
        }
        nodes.Ă();
      }
    }
    if(isAllowEdgeEdit()) {
      if (hitInfo.Ą() != null) {
        Ĉ.ā(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return;
      }
    }
    if(isAllowNodeResize()) {
      //show a special cursor if the mouse is over a resize handle
      nodes.ą();
      while (nodes.ă()) {
        NodeRealizer realizer = graph.ġ(nodes.ĉ());
        if(realizer.Ć(x, y) != 8) {
          Ĉ.ā(AA.Ă(realizer.Ć(x, y)));
          return;
        }
        nodes.Ă();
      }
    }
    if(isAllowPortEdit() && hitInfo.ď() != null && getPortMode() instanceof U ) {
      Ĉ.ā(((U)getPortMode()).đ());
      return;
    }
    Ĉ.ā(getCursor());
  }

  public void mouseDoubleClicked(double x, double y) {
    // Nothing happens while extraMode.ď() is true or when no node is hit.
    if(allowExtra && extraMode!=null && !extraMode.ď()) {
      y.A.Y node = ē(x,y).ă();
      if(node != null) {
        if(isDoubleClick(node, ċ, ă, ě)) {
          tryExtra(node, ě);
        }
      }
    }
  }

  public boolean handleHover(yA item) {
    // Returns false for a null item, with hover off or with no handler. The handler is started
    // only when it accepts the item.
    if(item != null && isAllowHover() && hoverHandler != null) {
      boolean accepted = hoverHandler.Ă(item);
      if(accepted) {
        ā(hoverHandler, null, null);
      }
      return accepted;
    }
    return false;
  }

  /**
   * This method performs a hit test at the specified coordinates and adjusts
   * the edit state of this mode accordingly.
   * @param x the x coordinate of the mouse position in world coordinates of
   * the view graphis context.
   * @param y the y coordinate of the mouse position in world coordinates of
   * the view graphis context.
   */
  private void pressAt(double x, double y) {
    pressHitInfo = ē(x, y);
    dragged = false;
    pressX = x;
    pressY = y;
    H graph = ć();
    // Hit precedence is resize handle, port, node, bend, edge, node label, edge label, then empty
    // area. Ports come before nodes and bends before edges, so a press on a port or a bend never
    // yields a node or edge state.
    if(isAllowNodeResize()) {
      //check for a resize of a selected node
      for(y.A.E nit = graph.ď(); nit.ă();) {
        NodeRealizer realizer = graph.ġ(nit.ĉ());
        if(realizer.ė()) {
          // Any result other than 8 counts as a hit, the same test mouseMoved uses. The first
          // matching node ends the search.
          if(realizer.Ć(x, y) != 8) {
            // STATE_NODE_RESIZE and STATE_PORT are only acted on in dragTo; a click without
            // dragging does nothing for them.
            editState = STATE_NODE_RESIZE;
            return;
          }
        }
        nit.Ă();
      }
    }
    if (pressHitInfo.ď() != null) {
      editState = STATE_PORT;
      return;
    }
    if ((hitNode = pressHitInfo.ă()) != null) {
      if (graph.Ģ(hitNode)) {
        editState = STATE_NODE_SELECTED;
      } else {
        editState = STATE_NODE;
      }
      return;
    }
    V hitBend = pressHitInfo.ā();
    if (hitBend != null) {
      if (hitBend.ă()) {
        editState = STATE_BEND_SELECTED;
      } else {
        editState = STATE_BEND;
      }
      return;
    }
    y.A.H hitEdge = pressHitInfo.Ą();
    if (hitEdge != null) {
      if (graph.Ě(hitEdge)) {
        editState = STATE_EDGE_SELECTED;
      } else {
        editState = STATE_EDGE;
      }
      return;
    }
    NodeLabel hitNodeLabel = pressHitInfo.Ć();
    if (hitNodeLabel != null) {
      if (graph.ā(hitNodeLabel)) {
        editState = STATE_NODE_LABEL_SELECTED;
      } else {
        editState = STATE_NODE_LABEL;
      }
      return;
    }
    EdgeLabel hitEdgeLabel = pressHitInfo.ē();
    if (hitEdgeLabel != null) {
      if (graph.ā(hitEdgeLabel)) {
        editState = STATE_EDGE_LABEL_SELECTED;
      } else {
        editState = STATE_EDGE_LABEL;
      }
      return;
    }
    editState = STATE_EMPTY_AREA;
  }

  /**
   * Override this method to provide a customized tooltip used for the given item.
   * The default implementation returns the node label for the given node.
   * @param node The node in the graph that is hited.
   * @return the tooltip as a string or <code>null</code> if no tooltip should be displayed for this item
   */
  protected String getNodeTooltip(y.A.Y node) {
    return ć().Ġ(node);
  }

  /**
   * Override this method to provide a customized tooltip used for the given edge.
   * The default implementation returns the label of the first edge label.
   * @param edge The edge in the graph that is hited.
   * @return the tooltip as a string or <code>null</code> if no current should be displayed for this item
   */
  protected String getEdgeTooltip(y.A.H edge) {
    EdgeRealizer er = ć().Ę(edge);
    if(er.ő() > 0) {
      return er.ą(0).ė();
    }
    return null;
  }

  /**
   * Override this method to take any actions required on a
   * newly created node.
   * The default implementation does nothing.
   */
  protected void onNodeCreated(y.A.Y node) {
  }

  /**
   * Override this method to take any actions required on a
   * newly created bend.
   * The default implementation does nothing.
   */
  protected void onBendAdded(H graph, y.A.H edge, V bend, double clickX, double clickY) {
  }

  /**
   * Override this method to take any actions required on a
   * new node selection.
   * The default implementation does nothing.
   */
  protected void onNodeSelected(y.A.Y node) {
  }

  public VA getBendMode()
  {
    return bendMode;
  }

  public VA getLabelMode()
  {
    return labelMode;
  }

  public void setBendMode(VA mode)
  {
    bendMode = mode;
  }

  public void setLabelMode(VA mode)
  {
    labelMode = mode;
  }

  public VA getPortMode() {
    return portMode;
  }

  public void setPortMode(VA portMode) {
    this.portMode = portMode;
  }

  public VA getBackgroundMode()
  {
    return backgroundMode;
  }

  public void setBackgroundMode(VA mode)
  {
    backgroundMode = mode;
  }

  /**
   * Decides whether a mouse click on a node can be used for dragging or should
   * be ignored.
   * The default implementation allows dragging only when a node was hit
   * at the press and that node is not selected.
   * @param press the first mouse event
   * @param released the last mouse event
   */
  protected boolean canDragNode(MouseEvent press, MouseEvent released) {
    // Returns false when no node was hit at the press, when there is no press event, or when the
    // hit node is selected.
    if (hitNode == null || press == null) {
      return false;
    }
    if (ć().Ģ(hitNode)) {
      return false;
    }
    return true;
  }

  /**
   * Decides whether a mouse click on a node should be treated as double click.
   * The default implementation returns <code>true</code> when the given
   * mouse event indicates a double click. Override with <code>false</code>
   * is a double click for the given node should not be performed although
   * general double click hits are allowed with this mode.
   * @param node the item to be clicked.
   * @param press the first mouse event
   * @param released the last mouse event
   * @param clicked the latest mouse event
   */
  protected boolean isDoubleClick(y.A.Y node, MouseEvent press, MouseEvent released,
                                  MouseEvent clicked)
  {
    // Only exactly two clicks count; a triple click reports 3 and is ignored.
    return clicked.getClickCount() == 2;
  }

  public Cursor getCursor() {
    return cursor;
  }

  /**
   * Sets the cursor for the edit mode. Is used on mouse moves.
   */
  public void setCursor(Cursor cursor) {
    this.cursor = cursor;
  }

  /**
   * This method is called when {@link #isDoubleClick(y.A.Y, MouseEvent, MouseEvent,
   * MouseEvent)} evaluates to <code>true</code> for a node item.
   * Override this method to provide customized editing for double clicks on
   * items.
   * The default implementation activates the {@link #extraMode}.  Has
   * no effect if the extraMode is <code>null</code>.
   * @param node The item to edit. This will not be <code>null</code>.
   * @return <code>true</code> if this mode was activated.
   */
  protected boolean tryExtra(y.A.Y node, EventObject dce) {
    if (allowExtra && extraMode != null) {
      if(extraMode instanceof rA) {
        rA extra = (rA) extraMode;
        // A node refused by Ă gives false with no mode started. When ā(node, dce) fails after the
        // mode was started, Ć() is called on it and false is returned.
        if(extra.Ă(node)) {
          ā(extra, null, null);
          if(!extra.ā(node, dce)) {
            extra.Ć();
            return false;
          }
        } else
          return false;
      } else {
        // Any other extra mode is started without checks and counts as success.
        ā(extraMode, null, null);
      }
    } else
      return false;
    return true;
  }

  /**
   * Gets the {@link y.view.VA} that can be used
   * to interactively select elements in the view.
   * @see #setMarqueeMode(y.view.VA)
   */
  public VA getMarqueeMode() {
    // Created lazily; after setMarqueeMode(null), the next call creates a fresh one.
    if(marqueeMode == null) {
      marqueeMode = createMarqueeMode();
    }
    return marqueeMode;
  }

  /**
   * Sets the {@link y.view.VA}
   * that should be used as a marquee mode, i.e. a mode that can be used
   * to make a selection in the view.
   */
  public void setMarqueeMode(VA mode) {
    marqueeMode = mode;
  }

  protected VA createMarqueeMode() {
    return new MA();
  }
  private VA marqueeMode;
}
