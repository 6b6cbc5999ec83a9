/*
 * Mutable box holding one PrefixedKey, null until it is assigned.
 */
package unnamed;

public final class ValueHolder {
    public PrefixedKey value;
}
