/*
 * A single accessor for a w; w implements it by returning itself.
 */
package y.view;

/**
 * What a view mode is built on: it hands the mode its view.
 */
public interface Y {
  w getView();
}
