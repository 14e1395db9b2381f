package y.view;

/**
 * A mouse input mode a view can carry.
 */
public interface TB {
}
