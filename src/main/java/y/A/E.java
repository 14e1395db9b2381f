/*
 * A cursor whose current element is typed as a node through ĉ.
 */
package y.A;

/**
 * A node cursor.
 */
public interface E extends G {
  Y ĉ();
}
