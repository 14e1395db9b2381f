/*
 * A raw ArrayList that adds a cursor over a snapshot and a first-element accessor.
 */
package y.A;

import java.util.ArrayList;

/**
 * A list.
 */
public class a extends ArrayList {
  /** Returns a cursor over this list. */
  public G Ť() {
    return new ListCursor(this);
  }

  /** Returns the first element. */
  public Object ũ() {
    // Throws IndexOutOfBoundsException when the list is empty.
    return get(0);
  }
}
