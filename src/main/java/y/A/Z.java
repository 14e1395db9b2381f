/*
 * A cursor whose current element is typed as an edge through ċ.
 */
package y.A;

/**
 * An edge cursor.
 */
public interface Z extends G {
  H ċ();
}
