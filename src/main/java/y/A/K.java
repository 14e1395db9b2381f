/*
 * Per-item lookup: Ą maps an item to an object and Ă to a boolean, which m uses as its filter.
 */
package y.A;

/**
 * A data provider.
 */
public interface K {
  Object Ą(Object item);

  boolean Ă(Object item);
}
