/*
 * Drives EditMode through a w by dispatching synthetic mouse events, then asserts the graph, the
 * selection, the cursor and what mode.ā() returns. JUnit makes a new instance per test, so each
 * test starts from the same 30-wide nodes a and b, edge e and a view with the mode installed.
 * click, shiftClick, drag and move compose the event sequences that real input produces.
 */
package y.view;

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import org.junit.Test;

public class EditModeTest {
  // a (35..65) and b (135..165) on y = 50, joined by an edge from (65, 50) to (135, 50).
  H g = new H();
  y.A.Y a = g.ā(50, 50);
  y.A.Y b = g.ā(150, 50);
  y.A.H e = g.createEdge(a, b);
  EdgeRealizer er = g.Ę(e);
  w view = new w(g);
  EditMode mode = new EditMode(view);

  {
    view.setViewMode(mode);
  }

  void send(int id, int x, int y, int button, int modifiers, int clicks) {
    // dispatchEvent delivers the event to the view's listeners on this thread, so the next
    // assertion already sees its effect; the arguments are when 0, modifiers, x, y, click count,
    // no popup trigger, button.
    view.dispatchEvent(new MouseEvent(view, id, 0, modifiers, x, y, clicks, false, button));
  }

  void click(int x, int y, int button, int modifiers, int clicks) {
    int down = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK
        : button == MouseEvent.BUTTON2 ? InputEvent.BUTTON2_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    // The press carries the button's down mask because the button is held then; release and click
    // carry only the other modifiers.
    send(MouseEvent.MOUSE_PRESSED, x, y, button, modifiers | down, clicks);
    send(MouseEvent.MOUSE_RELEASED, x, y, button, modifiers, clicks);
    send(MouseEvent.MOUSE_CLICKED, x, y, button, modifiers, clicks);
  }

  void click(int x, int y) {
    click(x, y, MouseEvent.BUTTON1, 0, 1);
  }

  void shiftClick(int x, int y) {
    click(x, y, MouseEvent.BUTTON1, InputEvent.SHIFT_DOWN_MASK, 1);
  }

  void drag(int x1, int y1, int x2, int y2) {
    send(MouseEvent.MOUSE_PRESSED, x1, y1, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, 1);
    send(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, 0, InputEvent.BUTTON1_DOWN_MASK, 0);
    send(MouseEvent.MOUSE_DRAGGED, x2, y2, 0, InputEvent.BUTTON1_DOWN_MASK, 0);
    send(MouseEvent.MOUSE_RELEASED, x2, y2, MouseEvent.BUTTON1, 0, 1);
  }

  int edgeCount() {
    int n = 0;
    for (y.A.Z c = g.ą(); c.ă(); c.Ă()) {
      n++;
    }
    return n;
  }

  void move(int x, int y) {
    send(MouseEvent.MOUSE_MOVED, x, y, 0, 0, 0);
  }

  @Test
  public void installingRegistersTheRoutingProviderAndConfiguresTheView() {
    y.A.K provider = g.Ă(EditMode.ORTHOGONAL_ROUTING_KEY);
    assertFalse(provider.Ă(e));
    mode.setRouteOrthogonally(true);
    assertTrue(provider.Ă(e));
    assertSame(mode.getCursor(), view.getCursor());
    assertEquals(30, view.vStep);
    H other = new H();
    // The provider is expected to follow the view to other, leave g, and go when the mode is
    // removed.
    view.setGraph(other);
    assertSame(provider, other.Ă(EditMode.ORTHOGONAL_ROUTING_KEY));
    assertNull(g.Ă(EditMode.ORTHOGONAL_ROUTING_KEY));
    view.setViewMode(null);
    assertNull(other.Ă(EditMode.ORTHOGONAL_ROUTING_KEY));

    // a provider someone else registered stays and decides
    y.D.D own = new y.D.D() {
      public boolean Ă(Object item) {
        return true;
      }
    };
    g.ā(EditMode.ORTHOGONAL_ROUTING_KEY, own);
    w view2 = new w(g);
    EditMode second = new EditMode(view2);
    second.setAllowScroll(false);
    view2.setViewMode(second);
    assertSame(own, g.Ă(EditMode.ORTHOGONAL_ROUTING_KEY));
    assertTrue(second.isOrthogonal(e));
    assertEquals(0, view2.hStep);
  }

  @Test
  public void clickOnEmptySpaceCreatesANodeOrClearsTheSelection() {
    view.setGrid(10);
    // With grid 10, the expected 200 and 200 are w.snap of 203 and 198: Math.round(20.3) and
    // Math.round(19.8) are both 20.
    click(203, 198);
    assertEquals(3, g.Ć());
    y.A.E nodes = g.ď();
    nodes.ā();
    NodeRealizer created = g.ġ(nodes.ĉ());
    assertEquals(200, created.Ċ(), 0);
    assertEquals(200, created.ċ(), 0);
    assertEquals("3", g.Ġ(nodes.ĉ()));
    QB.Ă(g, a);
    // (300, 300) is clear of both nodes and the edge, so the node count is expected to stay 3.
    click(300, 300);
    assertEquals(3, g.Ć());
    assertTrue(g.ņ());
  }

  @Test
  public void clickSelectsAloneAndShiftClickToggles() {
    click(50, 50);
    click(150, 50);
    assertTrue(g.Ģ(b) && !g.Ģ(a));
    shiftClick(50, 50);
    assertTrue(g.Ģ(a) && g.Ģ(b));
    shiftClick(50, 50);
    assertFalse(g.Ģ(a));
    click(100, 50);
    assertTrue(g.Ě(e) && !g.Ģ(b));

    V bend = er.Č(100, 50);
    bend.y = 80;
    EdgeLabel label = er.addLabel("ab");
    label.dy = -40;
    // The bend now sits at (100, 80), below the edge's old line, so this press lands on it.
    click(100, 80);
    assertTrue(bend.ă() && !g.Ě(e));
    click(117, 30);
    assertTrue(g.ā(label) && !bend.ă());
    // with a node selected, a Shift-click on the edge toggles its bends
    click(150, 50);
    // (117, 70) is near the second segment, from (100, 80) to (135, 50), which passes y about 65.4
    // at x 117.
    shiftClick(117, 70);
    assertTrue(bend.ă() && !g.Ě(e));
    shiftClick(117, 70);
    assertFalse(bend.ă());
  }

  @Test
  public void dragFromANodeCreatesAnEdgeOrMovesTheNode() {
    // (150, 60) is inside b, which spans 135..165 across and 35..65 down.
    drag(50, 50, 150, 60);
    y.A.Z edges = g.ą();
    edges.ā();
    assertTrue(edges.ċ() != e && edges.ċ().Ę() == a && edges.ċ().Ė() == b);
    assertNull(mode.ā());

    mode.setAllowEdgeCreate(false);
    drag(50, 50, 60, 70);
    // a's start (50, 50) plus the drag's step (10, 20) gives the expected 60 and 70; no edge is
    // added, so the count stays 2.
    assertEquals(60, g.ġ(a).Ċ(), 0);
    assertEquals(70, g.ġ(a).ċ(), 0);
    assertEquals(2, edgeCount());

    g.Ń();
    mode.setAllowEdgeCreate(true);
    mode.setAllowEdgeEdit(true);
    // The drag ends over empty space at (100, 150); the later click on b is expected to finish a
    // third edge whose one bend has y 150.
    drag(60, 70, 100, 150);
    assertNotNull(mode.ā());
    click(150, 50);
    edges = g.ą();
    edges.ā();
    assertEquals(3, edgeCount());
    assertEquals(1, g.Ę(edges.ċ()).Ŀ());
    assertEquals(150, g.Ę(edges.ċ()).ŋ().Č().y, 0);
    assertNull(mode.ā());
  }

  @Test
  public void dragFromASelectedNodeMovesTheSelection() {
    QB.Ă(g, a);
    QB.Ă(g, b);
    drag(50, 50, 70, 60);
    // Both nodes move by the step (20, 10): a from 50 to 70, and b from (150, 50) to (170, 60).
    assertEquals(70, g.ġ(a).Ċ(), 0);
    assertEquals(170, g.ġ(b).Ċ(), 0);
    assertEquals(60, g.ġ(b).ċ(), 0);
  }

  @Test
  public void dragOnEmptySpaceSelectsWhatIsInside() {
    QB.Ă(g, b);
    // The box (20, 20)..(100, 100) holds a's 35..65 square but none of b, so b is expected to lose
    // its selection.
    drag(20, 20, 100, 100);
    assertTrue(g.Ģ(a));
    assertFalse(g.Ģ(b));
  }

  @Test
  public void dragOnAnEdgeInsertsABendOrStartsTheMarquee() {
    final V[] added = new V[1];
    EditMode m = new EditMode() {
      protected void onBendAdded(H graph, y.A.H edge, V bend, double clickX, double clickY) {
        added[0] = bend;
      }
    };
    view.setViewMode(m);
    m.setRouteOrthogonally(true);
    // With orthogonal routing on, a drag from the edge is expected to go to the marquee and add no
    // bend.
    send(MouseEvent.MOUSE_PRESSED, 100, 50, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK, 1);
    send(MouseEvent.MOUSE_DRAGGED, 100, 60, 0, InputEvent.BUTTON1_DOWN_MASK, 0);
    assertSame(m.getMarqueeMode(), m.ā());
    send(MouseEvent.MOUSE_RELEASED, 100, 60, MouseEvent.BUTTON1, 0, 1);
    assertEquals(0, er.Ŀ());

    m.setRouteOrthogonally(false);
    // With routing off, the same start adds one bend, which follows the drag to y 90.
    drag(100, 50, 100, 90);
    assertEquals(1, er.Ŀ());
    assertSame(er.ŋ().Č(), added[0]);
    assertEquals(90, added[0].y, 0);
    assertTrue(g.Ě(e));
  }

  @Test
  public void dragOnABendMovesIt() {
    V bend = er.Č(100, 50);
    drag(100, 50, 110, 70);
    assertEquals(110, bend.x, 0);
    assertEquals(70, bend.y, 0);
  }

  @Test
  public void dragOnALabelMovesIt() {
    EdgeLabel label = er.addLabel("ab");
    label.dy = -30;
    drag(100, 20, 120, 40);
    assertEquals(20, label.dx, 0);
    assertEquals(-10, label.dy, 0);
  }

  @Test
  public void dragOnAHandleResizesTheSelectedNode() {
    QB.Ă(g, a);
    // (65, 65) is a's lower right corner; with the top left kept at (35, 35), dragging it to (80,
    // 90) gives width 80-35 = 45 and height 90-35 = 55.
    drag(65, 65, 80, 90);
    NodeRealizer r = g.ġ(a);
    assertEquals(35, r.x, 0);
    assertEquals(45, r.Ă(), 0);
    assertEquals(55, r.Ą(), 0);
  }

  @Test
  public void dragOnAPortMovesIt() {
    // The expected offset is the drop point minus a's centre: (80, 30) - (50, 50) = (30, -20).
    drag(65, 50, 80, 30);
    assertEquals(30, er.Ł().dx, 0);
    assertEquals(-20, er.Ł().dy, 0);
  }

  static class HoverRealizer extends NodeRealizer implements yA {
  }

  @Test
  public void movingSetsCursorTooltipAndHover() {
    // (200, 200) hits nothing, (100, 50) the edge, (50, 50) the selected a, (67, 67) is near a's
    // corner at (65, 65), and (135, 50) is b's end of the edge.
    move(200, 200);
    assertSame(mode.getCursor(), view.getCursor());
    move(100, 50);
    assertEquals(Cursor.HAND_CURSOR, view.getCursor().getType());
    QB.Ă(g, a);
    move(50, 50);
    assertEquals(Cursor.MOVE_CURSOR, view.getCursor().getType());
    move(67, 67);
    assertEquals(Cursor.SE_RESIZE_CURSOR, view.getCursor().getType());
    mode.setAllowEdgeEdit(false);
    move(135, 50);
    assertEquals(Cursor.CROSSHAIR_CURSOR, view.getCursor().getType());

    g.ā(b, "B");
    mode.setShowNodeTooltip(true);
    move(150, 50);
    assertEquals("B", view.getToolTipText());

    y.A.Y hover = g.ā(300, 300);
    HoverRealizer r = new HoverRealizer();
    r.setCenter(300, 300);
    g.setRealizer(hover, r);
    move(300, 300);
    assertSame(mode.getHoverHandler(), mode.ā());
    move(305, 305);
    assertSame(mode.getHoverHandler(), mode.ā());
    move(400, 400);
    assertNull(mode.ā());
  }

  @Test
  public void doubleClickOnANodeStartsTheExtraMode() {
    rA extra = new rA() {
      public boolean Ă(y.A.Y node) {
        return node == a;
      }

      public boolean ā(y.A.Y node, EventObject event) {
        return true;
      }
    };
    mode.setExtraMode(extra);
    click(150, 50);
    // The extra mode accepts only a, so a double-click on b is expected to start nothing.
    click(150, 50, MouseEvent.BUTTON1, 0, 2);
    assertNull(mode.ā());
    click(50, 50);
    click(50, 50, MouseEvent.BUTTON1, 0, 2);
    assertSame(extra, mode.ā());
  }

  @Test
  public void rightAndMiddleButtonsStartTheBendAndMoveModes() {
    click(100, 50, MouseEvent.BUTTON3, 0, 1);
    assertEquals(1, er.Ŀ());
    assertNull(mode.ā());
    VA moveMode = new VA();
    mode.setMoveMode(moveMode);
    click(200, 200, MouseEvent.BUTTON3, 0, 1);
    assertSame(moveMode, mode.ā());
    moveMode.Ć();

    mode.setDrawingHandles(true);
    // (80, 50) is on the edge between the port at 65 and the bend at 100.
    click(80, 50, MouseEvent.BUTTON2, 0, 1);
    assertEquals(2, er.Ŀ());
    assertNull(mode.ā());
    mode.setBendMode(null);
    click(200, 200, MouseEvent.BUTTON2, 0, 1);
    assertSame(moveMode, mode.ā());
  }
}
