/*
 * Base for mouse modes. It records each raw event, converts the mouse position to world
 * coordinates through the view and calls one overridable hook per button and event kind. A mode
 * can install a child with ā(child, ...): the child takes the view, is activated and gets the
 * replayed events, and from then on every event is forwarded to it until it calls Ć. Ć detaches
 * the child only if it is still the parent's child, then deactivates it. Chains can nest, since a
 * child forwards to its own child.
 */
package y.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A view mode. It turns its view's mouse events into calls in world coordinates: left press
 * <code>onPress</code>, right press <code>onPressSecondary</code>, middle press
 * <code>pressBendMode</code>, left drag <code>dragTo</code>, left release
 * <code>prepareEdit</code> (with Shift <code>commitEdit</code>), right release
 * <code>mouseReleased</code>, middle release <code>releaseHandle</code>, move
 * <code>mouseMoved</code>, a click of count 2 or more <code>mouseDoubleClicked</code>.
 * While a child mode is active, every mouse event goes to it instead.
 */
public class VA extends MouseAdapter {
  /** The view. */
  protected w Ĉ;
  /** The last press, drag, release, click and move. */
  protected MouseEvent ċ;
  protected MouseEvent Ą;
  protected MouseEvent ă;
  protected MouseEvent ě;
  protected MouseEvent Ċ;

  private String name;
  private boolean active;
  private boolean editing;
  private PB hitInfo;
  private VA child;
  /**
   * Set on the child when it is installed; Ć uses it to detach.
   */
  private VA parent;

  public VA() {
  }

  public VA(Y view) {
    Ĉ = view.getView();
  }

  /** Sets the name. */
  public void ā(String name) {
    this.name = name;
  }

  /** Called by the view on install and removal. */
  public void setActive(boolean active) {
    // Always routes through Ą, so a subclass can react to activation by overriding Ą.
    Ą(active);
  }

  /** The base activation. */
  public void Ą(boolean active) {
    this.active = active;
  }

  /** Returns the view's graph. */
  public H ć() {
    return Ĉ.ā();
  }

  /** Hit-tests all types at the point and keeps the result. */
  public PB ē(double x, double y) {
    // Each call replaces the kept hit test, so ĉ returns the result of the latest ē call.
    return hitInfo = new PB(Ĉ, x, y, false, PB.Ă, PB.Č, PB.Ć, PB.ā, PB.ă, PB.ą);
  }

  /** Returns the kept hit test. */
  public PB ĉ() {
    return hitInfo;
  }

  /** Returns x snapped to the view's grid. */
  public double ā(double x) {
    return Ĉ.snap(x);
  }

  /** Returns y snapped to the view's grid. */
  public double Ă(double y) {
    return Ĉ.snap(y);
  }

  /** Sets the editing flag. */
  public void ā(boolean editing) {
    this.editing = editing;
  }

  /** Returns the editing flag. */
  public boolean ď() {
    return editing;
  }

  public void ā(VA child, MouseEvent press, MouseEvent drag) {
    ā(child, press, drag, null);
  }

  /** Makes the mode the active child on this view, activates it and replays the given events. */
  public void ā(VA child, MouseEvent press, MouseEvent drag, MouseEvent release) {
    this.child = child;
    // The view is copied before activation so that the child's setActive and its replayed handlers
    // can use it.
    child.parent = this;
    child.Ĉ = Ĉ;
    child.setActive(true);
    // Replayed events go through the child's own dispatch, so a child installed on a press sees
    // that press as its own.
    if (press != null) {
      child.mousePressed(press);
    }
    if (drag != null) {
      child.mouseDragged(drag);
    }
    if (release != null) {
      child.mouseReleased(release);
    }
  }

  /** Returns the active child, or null. */
  public VA ā() {
    return child;
  }

  /** Hands control back to the parent. */
  public void Ć() {
    // The check keeps an older child from detaching a newer one that the parent has installed
    // since.
    if (parent != null && parent.child == this) {
      parent.child = null;
    }
    setActive(false);
  }

  public void mousePressed(MouseEvent e) {
    // Forwarding happens before recording, so the parent's last-event fields stop updating while a
    // child is active.
    if (child != null) {
      child.mousePressed(e);
      return;
    }
    ċ = e;
    double x = Ĉ.toWorldX(e.getX());
    double y = Ĉ.toWorldY(e.getY());
    if (SwingUtilities.isLeftMouseButton(e)) {
      onPress(x, y);
    } else if (SwingUtilities.isRightMouseButton(e)) {
      onPressSecondary(x, y);
    } else if (SwingUtilities.isMiddleMouseButton(e)) {
      pressBendMode(x, y);
    }
  }

  public void mouseDragged(MouseEvent e) {
    if (child != null) {
      child.mouseDragged(e);
      return;
    }
    Ą = e;
    // Drags with other buttons are recorded but call no hook.
    if (SwingUtilities.isLeftMouseButton(e)) {
      dragTo(Ĉ.toWorldX(e.getX()), Ĉ.toWorldY(e.getY()));
    }
  }

  public void mouseReleased(MouseEvent e) {
    if (child != null) {
      child.mouseReleased(e);
      return;
    }
    ă = e;
    double x = Ĉ.toWorldX(e.getX());
    double y = Ĉ.toWorldY(e.getY());
    if (SwingUtilities.isLeftMouseButton(e)) {
      // Shift picks commitEdit over prepareEdit; AA, C, MA and U handle both the same way.
      if (e.isShiftDown()) {
        commitEdit(x, y);
      } else {
        prepareEdit(x, y);
      }
    } else if (SwingUtilities.isRightMouseButton(e)) {
      mouseReleased(x, y);
    } else if (SwingUtilities.isMiddleMouseButton(e)) {
      releaseHandle(x, y);
    }
  }

  public void mouseMoved(MouseEvent e) {
    if (child != null) {
      child.mouseMoved(e);
      return;
    }
    Ċ = e;
    mouseMoved(Ĉ.toWorldX(e.getX()), Ĉ.toWorldY(e.getY()));
  }

  public void mouseClicked(MouseEvent e) {
    if (child != null) {
      child.mouseClicked(e);
      return;
    }
    ě = e;
    // The single clicks of a double click are still recorded here, and a triple click also reports
    // as a double click.
    if (e.getClickCount() >= 2) {
      mouseDoubleClicked(Ĉ.toWorldX(e.getX()), Ĉ.toWorldY(e.getY()));
    }
  }

  /**
   * These hooks do nothing by default, so subclasses override only the ones they need.
   */
  public void onPress(double x, double y) {
  }

  public void onPressSecondary(double x, double y) {
  }

  public void pressBendMode(double x, double y) {
  }

  public void dragTo(double x, double y) {
  }

  public void prepareEdit(double x, double y) {
  }

  public void commitEdit(double x, double y) {
  }

  public void mouseReleased(double x, double y) {
  }

  public void releaseHandle(double x, double y) {
  }

  public void mouseMoved(double x, double y) {
  }

  public void mouseDoubleClicked(double x, double y) {
  }
}
