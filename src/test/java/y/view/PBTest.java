/*
 * Builds PB at chosen points of one fixed graph and asserts which elements its accessors return,
 * for the graph and view constructors, candidate iterators and a type order, and checks PA's
 * endpoint finder against n1's border.
 */
package y.view;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;

public class PBTest {
  // n1 (35..65) and n2 (135..165) on y = 50, an edge between them with a bend at (100, 50),
  // its ports at (65, 50) and (135, 50), its label "ab" over x 108.5..126.5; n1's label "1".
  H g = new H();
  y.A.Y n1 = g.ā(50, 50);
  y.A.Y n2 = g.ā(150, 50);
  y.A.H e = g.createEdge(n1, n2);
  EdgeRealizer er = g.Ę(e);
  V bend = er.Č(100, 50);
  EdgeLabel edgeLabel = er.addLabel("ab");

  {
    // Runs after the fields above, so n1 exists when its label is set.
    g.ā(n1, "1");
  }

  @Test
  public void graphHitTestFindsEveryTypeUnderThePoint() {
    // (50, 50) is n1's centre, (100, 50) the bend, (65, 50) both the source port and n1's right
    // border, (120, 50) inside the label's 108.5..126.5, and (300, 300) empty.
    PB hit = new PB(g, 50, 50, false);
    assertSame(n1, hit.ă());
    assertSame(g.ġ(n1).ā(0), hit.Ć());
    assertTrue(hit.ć());
    hit = new PB(g, 100, 50, false);
    assertSame(bend, hit.ā());
    assertSame(e, hit.Ą());
    hit = new PB(g, 65, 50, false);
    assertSame(er.Ł(), hit.ď());
    assertSame(n1, hit.ă());
    assertSame(edgeLabel, new PB(g, 120, 50, false).ē());
    assertFalse(new PB(g, 300, 300, false).č());
  }

  @Test
  public void firstHitOnlyTakesTheFirstValidTypeInOrder() {
    PB hit = new PB(g, 100, 50, true);
    assertTrue(hit.Ē());
    assertFalse(hit.Ď());
    hit = new PB(g, 100, 50, true, PB.ā, PB.Č, -1, -1, -1, -1);
    assertTrue(hit.Ď());
    assertFalse(hit.Ē());
    // Of the four values that are not -1, two are expected to be dropped from types.
    hit = new PB(g, 50, 50, true, 7, -1, PB.ą, PB.ă, 9, -1);
    assertEquals(2, hit.types.length);
    assertTrue(hit.ĉ());
    assertFalse(hit.ċ());
  }

  @Test
  public void invisibleElementsAreSkipped() {
    g.ġ(n1).setVisible(false);
    assertFalse(new PB(g, 50, 50, false).č());
    er.setVisible(false);
    // Hiding the edge is expected to hide its bend at (100, 50) and its label at (120, 50) too.
    assertFalse(new PB(g, 100, 50, false).č());
    assertFalse(new PB(g, 120, 50, false).č());
    g.ġ(n2).addLabel("x").setVisible(false);
    assertFalse(new PB(g, 145, 50, false).ĉ());
  }

  @Test
  public void viewHitTestHonoursTheClientPropertyAndTheInputMode() {
    w view = new w(g);
    g.ġ(n1).setVisible(false);
    assertFalse(new PB(view, 50, 50, false, PB.ă).č());
    view.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
    assertSame(n1, new PB(view, 50, 50, false, PB.ă).ă());

    HB none = new HB() {
      public Iterator ā(H graph, int types) {
        return Collections.emptyIterator();
      }
    };
    view.setInputMode(new OB(new HB(), none));
    view.putClientProperty("Graph2DView.hitTestInvisibleElements", null);
    PB hit = new PB(view, 100, 50, false, PB.ā, PB.ă, -1, -1, -1, -1);
    assertSame(e, hit.Ą());
    assertFalse(hit.Ē());
    assertFalse(new PB(view, 50, 50, false, PB.ă).č());
    assertSame(bend, new PB(view, 100, 50, true).ā());
    // 0.25 is below the 0.5 that w's Ō returns.
    view.setZoom(0.25);
    assertFalse(new PB(view, 100, 50, false).č());
  }

  @Test
  public void candidateHitTestCollectsOrPicksByOrder() {
    // n2 is not under (100, 50); e and the bend both are.
    Iterator candidates = Arrays.asList(n2, e, bend).iterator();
    PB hit = new PB(g, candidates, 100, 50, false);
    assertTrue(hit.Ď() && hit.Ē() && !hit.ċ());
    assertSame(e, new PB(g, Arrays.asList(e, bend).iterator(), 100, 50, true).Ą());
    hit = new PB(g, Arrays.asList(e, bend).iterator(), 100, 50, true, PB.Č, PB.ā, -1, -1, -1, -1);
    assertSame(bend, hit.ā());
    assertFalse(hit.Ď());
  }

  @Test
  public void endpointFinderMeetsTheNodesBorder() {
    y.G.p source = (y.G.p) new PA(g, true).Ą(e);
    y.I.L point = source.ā(g.ġ(n1), 50, 0, -1, 0);
    // n1 is 30 wide, so 15 is its half-width; the same 15 is expected for both 50 and 100.
    assertEquals(15, point.getX(), 1e-9);
    assertEquals(0, point.getY(), 1e-9);
    assertEquals(15, source.ā(g.ġ(n1), 100, 0, -1, 0).getX(), 1e-9);
    assertNull(source.ā(g.ġ(n1), 5, 0, -1, 0));
    NodeRealizer small = new NodeRealizer();
    small.setFrame(0, 0, 10, 10);
    assertNull(source.ā(small, 50, 0, -1, 0));
    y.G.p target = (y.G.p) new PA(g, false).Ą(e);
    assertEquals(-15, target.ā(g.ġ(n2), -50, 0, 1, 0).getX(), 1e-9);
    // A node, not an edge, is expected to give no finder.
    assertNull(new PA(g, true).Ą(n1));
  }

  @Test
  public void nodeOrderReportsTheTopNode() {
    y.A.Y bottom = g.ā(300, 300);
    y.A.Y top = g.ā(310, 300);
    // Centres 300 and 310 on 30-wide nodes overlap over 295..315, so x 305 hits both.
    assertSame(bottom, new PB(g, 305, 300, PB.ă).ă());
    new y.view.A.A(g);
    assertSame(top, new PB(g, 305, 300, PB.ă).ă());
  }
}
