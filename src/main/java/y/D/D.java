/*
 * A base provider to subclass: every item maps to null and fails the Ă test.
 */
package y.D;

/**
 * A data provider adapter: answers null and false until overridden.
 */
public class D implements y.A.K {
  public Object Ą(Object item) {
    return null;
  }

  public boolean Ă(Object item) {
    return false;
  }
}
