/*
 * A number value in the script runtime. It converts to the runtime's boolean and string forms and
 * answers only the toString method call. Its equality follows Double.equals.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** A number of the measurement script runtime. */
public final class NumberValue implements EvalResult {

    public final Double value;

    public NumberValue(Double value) {
        // Null becomes NaN, so value is never null and the methods below can unbox it freely.
        this.value = value == null ? Double.valueOf(Double.NaN) : value;
    }

    public Double getNumber() {
        return value;
    }

    @Override
    public EvalResult copy() {
        return new NumberValue(value);
    }

    @Override
    public Double toNumber() {
        return value;
    }

    @Override
    public Boolean toBoolean() {
        // NaN, 0.0 and -0.0 are false; every other number, including infinities, is true.
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public String toStringValue() {
        return ValueHelpers.numberToString(value);
    }

    @Override
    public Iterator<EvalResult> keys() {
        // Numbers have no keys; callers get null rather than an empty iterator.
        return null;
    }

    @Override
    public EvalResult invoke(String name, Environment environment, List<EvalResult> arguments) {
        if ("toString".equals(name)) {
            // The result is a PageId, which is the runtime's string value.
            return new PageId(toStringValue());
        }
        // Any other name throws, with a message such as "5.foo is not a function."
        throw new IllegalArgumentException(String.format("%s is not a function.", toStringValue() + "." + name));
    }

    @Override
    public boolean equals(Object o) {
        // Double.equals compares bit patterns, so NaN equals NaN here, and 0.0 does not equal
        // -0.0.
        return o == this || (o instanceof NumberValue && value.equals(((NumberValue) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return toStringValue();
    }
}
