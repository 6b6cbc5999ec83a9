/*
 * A mutable holder for two values of the same type.
 */
package unnamed;

public class Pair2<T> {
    public T first;
    public T second;
}
