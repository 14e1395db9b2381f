package y.view;

import java.util.EventObject;

/**
 * An extra mode that edits a node, handed in by the library's caller with
 * <code>EditMode.setExtraMode</code>; it ends itself with <code>Ć()</code>.
 */
public abstract class rA extends VA {
  /** Whether it edits the node. */
  public abstract boolean Ă(y.A.Y node);

  /** Starts editing the node; false if it cannot. */
  public abstract boolean ā(y.A.Y node, EventObject event);
}
