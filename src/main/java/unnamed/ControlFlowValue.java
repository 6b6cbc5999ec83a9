/*
 * A script value whose kind names the signal. BREAK and CONTINUE are shared singletons, while
 * ofReturn makes a new return each time. It refuses number, boolean and function use, and its
 * string form is the kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A break, continue or return signal of the measurement script runtime; a block stops at it
 * (see {@link Environment#evaluateAll}). A return carries its value.
 */
public final class ControlFlowValue implements EvalResult {

    /**
     * Neither break nor continue carries a value, so one shared instance of each is enough.
     */
    public static final ControlFlowValue BREAK = new ControlFlowValue("break", null);
    public static final ControlFlowValue CONTINUE = new ControlFlowValue("continue", null);

    public final String kind;
    public final EvalResult value;

    public ControlFlowValue(String kind, EvalResult value) {
        this.kind = kind;
        this.value = value;
    }

    /** A return signal carrying value. */
    public static ControlFlowValue ofReturn(EvalResult value) {
        return new ControlFlowValue("return", value);
    }

    @Override
    public EvalResult copy() {
        // The fields are final, so copy returns the same instance and BREAK stays a single object.
        return this;
    }

    @Override
    public Double toNumber() {
        throw new IllegalStateException("Control is not a number");
    }

    @Override
    public Boolean toBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public String toStringValue() {
        return kind;
    }

    @Override
    public Iterator<EvalResult> keys() {
        // No keys: this returns null rather than an empty iterator.
        return null;
    }

    @Override
    public EvalResult invoke(String name, Environment environment, List<EvalResult> arguments) {
        throw new IllegalStateException("Control does not have functions");
    }
}
