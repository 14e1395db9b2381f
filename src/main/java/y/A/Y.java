package y.A;

/**
 * A node.
 */
public class Y {
}
