package y.view;

/**
 * Empty-area mode: a marquee.
 */
public class dA extends MA {
}
