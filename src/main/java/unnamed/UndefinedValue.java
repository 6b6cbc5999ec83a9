/*
 * Evaluation result for an undefined value: it converts to NaN, false and the string "undefined",
 * and rejects every method call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements EvalResult {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two UndefinedValue instances compare equal, and null or other types never do.
        return (obj instanceof UndefinedValue);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final EvalResult invoke(final String methodName, Environment node, final List<EvalResult> arguments) {
        throw new IllegalStateException(String.format("Undefined has no function %s", methodName));
    }

    @Override
    public final EvalResult copy() {
        // Returns EvalResult.DEFAULT instead of a new instance.
        return EvalResult.DEFAULT;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

    @Override
    public final Iterator<EvalResult> keys() {
        // Returns null rather than an iterator, so callers must check before iterating.
        return null;
    }
}
