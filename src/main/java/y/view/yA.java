package y.view;

/**
 * A node realizer that wants hover.
 */
public interface yA {
}
