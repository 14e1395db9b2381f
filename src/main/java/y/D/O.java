/*
 * Adapts a cursor to java.util.Iterator.
 */
package y.D;

import java.util.Iterator;
import java.util.NoSuchElementException;

import y.A.G;

/**
 * Cursor helpers.
 */
public class O {
  /** Returns an iterator over the cursor's elements, from its current one on. */
  public static Iterator ā(final G cursor) {
    // The iterator shares the cursor's position: each next reads Ą and then advances, so moving
    // the cursor elsewhere changes what comes next.
    return new Iterator() {
      public boolean hasNext() {
        return cursor.ă();
      }

      public Object next() {
        if (!cursor.ă()) {
          throw new NoSuchElementException();
        }
        Object o = cursor.Ą();
        cursor.Ă();
        return o;
      }
    };
  }
}
