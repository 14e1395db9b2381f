/*
 * A lazy filtering iterator: elements of source pass through only where filter.Ă accepts them.
 */
package y.D;

import java.util.Iterator;
import java.util.NoSuchElementException;

import y.A.K;

/**
 * An iterator over the elements for which the filter's <code>Ă</code> is true.
 */
public class m implements Iterator {
  private final Iterator source;
  private final K filter;
  private Object next;
  private boolean ready;

  public m(Iterator source, K filter) {
    this.source = source;
    this.filter = filter;
  }

  public boolean hasNext() {
    // Look-ahead step: it pulls elements until one is accepted, and an element already buffered
    // stays ready, so repeated hasNext calls consume nothing; for a source of a, b, c where only b
    // is accepted, the first hasNext pulls a and b.
    while (!ready && source.hasNext()) {
      next = source.next();
      ready = filter.Ă(next);
    }
    return ready;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    ready = false;
    return next;
  }
}
