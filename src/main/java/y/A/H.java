/*
 * An immutable directed edge whose source and target nodes are fixed at construction.
 */
package y.A;

/**
 * An edge.
 */
public class H {
  private final Y source;
  private final Y target;

  public H(Y source, Y target) {
    this.source = source;
    this.target = target;
  }

  /** Returns the source node. */
  public Y Ę() {
    return source;
  }

  /** Returns the target node. */
  public Y Ė() {
    return target;
  }
}
