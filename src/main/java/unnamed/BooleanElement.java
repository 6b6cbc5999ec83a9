/*
 * Wraps a primitive boolean for scripts; two instances are equal when their values match, and
 * hashCode matches Boolean's, so equal elements hash alike. toString yields "true" or "false".
 */
package unnamed;

/** A boolean of the script interpreter. */
public final class BooleanElement extends Element<Boolean> {

    public final boolean value;

    public BooleanElement(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof BooleanElement && value == ((BooleanElement) o).value);
    }

    @Override
    public int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
