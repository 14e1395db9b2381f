package y.view;

import java.awt.geom.Point2D;

import y.G.p;

/**
 * A data provider that yields, for an edge, a {@link p} which searches for the intersection
 * of the edge with its source or target node (depending on the flag given in the constructor).
 * The resulting point lies on the boundary of that node.
 */
public class PA extends y.D.D implements y.A.K {
  private EndpointFinder finder;

  /**
   * Initializes a new <CODE>PA</CODE> instance that uses the fallback heuristic.
   * @param graph The instance used to access the edges' realizers.
   * @param source The end of the edge to be determined.
   * @exception NullPointerException thrown if graph is
   *                <CODE>null</CODE>.
   */
  public PA(H graph, boolean source) {
    this(graph, true, source);
  }

  /**
   * Initializes a new <CODE>PA</CODE> instance.
   * @param graph The instance used to access the edges' realizers.
   * @param useFallbackHeuristic flag if a fallback if no intersection is found should be used.
   * @param source The end of the edge to be determined.
   * @exception NullPointerException thrown if graph is
   *                <CODE>null</CODE>.
   */
  public PA(H graph, boolean useFallbackHeuristic, boolean source) {
    if (graph == null) {
      throw new NullPointerException();
    }
    finder = new EndpointFinder(graph, useFallbackHeuristic, source);
  }

  /**
   * Returns a <tt>p</tt> that determines the possible location of the
   * endpoint if the given data item identifies an edge.
   *
   * @param dataItem The data item to be queried for the property.
   *
   * @return <CODE>null</CODE> if the given data item is not an instance
   *         of {@link y.A.H}, a <CODE>p</CODE> otherwise.
   *
   * @see p
   */
  public Object Ą(Object dataItem) {
    if (!(dataItem instanceof y.A.H)) {
      return null;
    } else {
      // The same finder is handed out for every edge and only its edge field changes, so a
      // returned finder must be used before the next query rebinds it. Non-edges leave the current
      // binding untouched.
      finder.edge = (y.A.H)dataItem;
      return finder;
    }
  }

  //------------------------------------------------------------------------------------

  /**
   * A {@link y.G.p} that searches for the intersection of the current
   * edge with its source/target node.
   */
  final static class EndpointFinder implements p {

    private H graph;
    private boolean source;
    private boolean useFallbackHeuristic; 
    
    y.A.H edge;
    
    Point2D.Double point = new Point2D.Double();
    
    public EndpointFinder(H graph, boolean useFallbackHeuristic, boolean source) {
      this.graph = graph;
      this.source = source;
      this.useFallbackHeuristic = useFallbackHeuristic;
    }
    
    public y.I.L ā(y.G.s realizer, double ax, double ay, double dx, double dy) {
    	
      NodeRealizer node;
      
      if (source) {
        node = graph.ġ(edge.Ę());
      } else {
        node = graph.ġ(edge.Ė());
      }
      double centerX = node.Ċ();
      double centerY = node.ċ();
      // Offsets are relative to the node's Ċ()/ċ() point. An attachment point already inside the
      // node yields null, so nothing is adjusted.
      if (node.ć(centerX + ax, centerY + ay)) {
        // point of attachment lies in node
        // thus do nothing
        return null;
      }
      if (node.Ă() != realizer.Ă() || node.Ą() != realizer.Ą()) {
        // the given realizer does not match the node at this end of the edge
        // thus do nothing
        return null;
      }
      
      double cx = centerX + ax;
      double cy = centerY + ay;
      // move back a bit to make sure we are not exactly "on" the border of the node
      cx -= 5.0 * dx;
      cy -= 5.0 * dy;
      
      double insideX = centerX;
      double insideY = centerY;

      // search distance depends on the size of the node
      double maxLen = 10 + Math.max(node.Ă(), node.Ą());
      
      // Example: a node of size 30 by 20 gives maxLen 40, so the loop tests 80 points one (dx, dy)
      // step apart, starting five steps before the attachment point.
      for (double i = 0; i < maxLen * 2; i += 1.0) {
        double tcx = cx + i * dx;
        double tcy = cy + i * dy;
        if (node.ć(tcx, tcy)) {
          // first point along the direction that lies inside the node
          insideX = tcx;
          insideY = tcy;
          // The segment handed to Ă runs from the first inside point to two steps back along the
          // direction.
          cx = insideX - 2.0 * dx;
          cy = insideY - 2.0 * dy;
          break;
        }
      }
      // If the scan found nothing, insideX/insideY still hold the node's reference point. This
      // branch then intersects from that point toward the start point, provided the reference point
      // lies in the node.
      if (node.ć(insideX, insideY)) {
        if (node.Ă(insideX, insideY, cx, cy, point)) {
          return new y.I.L(point.x - centerX, point.y - centerY);
        } else {
          // default fallback
          return new y.I.L(ax, ay);
        }
      }

      // Reached only when neither a scanned point nor the reference point lies in the node; cx/cy
      // are then still the backed-off start point.
      if (useFallbackHeuristic) {
        // intersect the line from the node's reference point to the last search point
        if (node.Ă(centerX, centerY, cx, cy, point)) {
          return new y.I.L(point.x - centerX, point.y - centerY);
        } else {
          // default fallback
          return new y.I.L(ax, ay);
        }
      } else {
        // no intersection found and no fallback requested
        return null;
      }
    }
  }
}
