/*
 * Immutable wrapper of a double for the script interpreter, with value equality and
 * JavaScript-style printing.
 */
package unnamed;

/** A number of the script interpreter (a double, as in JavaScript). */
public final class JsNumber extends Element<Double> {

    public final double value;

    public JsNumber(double value) {
        this.value = value;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==. This stays
        // consistent with the hash taken from Double.
        return o == this || (o instanceof JsNumber && Double.compare(value, ((JsNumber) o).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.valueOf(value).hashCode();
    }

    /** As JavaScript prints it: whole numbers without a fraction ("3", not "3.0"). */
    @Override
    public String toString() {
        return ValueHelpers.numberToString(value);
    }
}
