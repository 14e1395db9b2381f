/*
 * An a list seeded with one edge, read through an edge cursor over a snapshot copy.
 */
package y.A;

/**
 * An edge list.
 */
public class A extends a {
  public A(H edge) {
    add(edge);
  }

  /** Returns a cursor over the edges. */
  public Z ų() {
    return new ListCursor(this);
  }
}
