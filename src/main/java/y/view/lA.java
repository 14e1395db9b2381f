/*
 * Builds one edge over several gestures: the first press over a node fixes the source, releases
 * over empty space gather bends, and the last release makes the edge, clears state and calls Ć.
 */
package y.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge mode: from the node under the press, the release over a node creates an edge to it.
 * While edge editing is on, a release over empty space adds a bend there and creation goes on
 * to the next release; while it is off, such a release ends the mode with no edge.
 */
public class lA extends VA {
  private boolean edgeEdit;
  private y.A.Y source;
  private final List bends = new ArrayList();

  /** Sets edge editing. */
  public void ď(boolean on) {
    edgeEdit = on;
  }

  public void onPress(double x, double y) {
    // Presses while bends gather keep the first source, wherever they land.
    if (source == null) {
      source = ē(x, y).ă();
    }
  }

  public void prepareEdit(double x, double y) {
    release(x, y);
  }

  public void commitEdit(double x, double y) {
    release(x, y);
  }

  private void release(double x, double y) {
    H g = ć();
    y.A.Y target = ē(x, y).ă();
    if (target == null && edgeEdit && source != null) {
      bends.add(new double[] {ā(x), Ă(y)});
      return;
    }
    // a release back on the source node without bends makes no edge
    if (target != null && source != null && (target != source || !bends.isEmpty())) {
      EdgeRealizer r = g.Ę(g.createEdge(source, target));
      for (Object p : bends) {
        r.bends.add(new V(r, ((double[]) p)[0], ((double[]) p)[1]));
      }
    }
    source = null;
    bends.clear();
    g.Ŕ();
    Ć();
  }
}
