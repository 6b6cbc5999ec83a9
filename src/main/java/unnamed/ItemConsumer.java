/*
 * Single-method callback that is handed one object of any type.
 */
package unnamed;

/**
 * Takes an item.
 */
public interface ItemConsumer {
    void accept(Object object);
}
