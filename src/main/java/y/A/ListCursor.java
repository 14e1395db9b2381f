/*
 * Array-backed cursor that serves as both a node cursor and an edge cursor; the elements are
 * copied once, so the source collection can change freely afterwards.
 */
package y.A;

import java.util.Collection;

/**
 * A cursor over a copy of a collection's elements, starting at the first.
 */
public class ListCursor implements E, Z {
  private final Object[] items;
  /**
   * Starts at 0 and may move to -1 or past the end, where ă is false and Ą throws
   * ArrayIndexOutOfBoundsException.
   */
  private int index;

  public ListCursor(Collection items) {
    this.items = items.toArray();
  }

  public boolean ă() {
    return index >= 0 && index < items.length;
  }

  public void Ă() {
    index++;
  }

  public void ć() {
    index--;
  }

  public void ą() {
    index = 0;
  }

  public void ā() {
    index = items.length - 1;
  }

  public Object Ą() {
    return items[index];
  }

  public Y ĉ() {
    return (Y) Ą();
  }

  public H ċ() {
    return (H) Ą();
  }
}
