package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A value of the measurement SDK's script runtime (not served): numbers, strings, arrays,
 * objects, functions, undefined and the control-flow signals.
 */
public interface EvalResult {

    /** The undefined value. */
    EvalResult UNDEFINED = new UndefinedValue();
    /** What copying undefined gives: undefined itself. */
    EvalResult DEFAULT = UNDEFINED;
    /** The result of a call that yields nothing: undefined. */
    EvalResult EMPTY = UNDEFINED;

    /** A copy for assignment (values copy, objects and functions are shared). */
    EvalResult copy();

    /** JavaScript ToNumber. */
    Double toNumber();

    /** JavaScript ToBoolean. */
    Boolean toBoolean();

    /** JavaScript ToString. */
    String toStringValue();

    /** The keys a for-in visits, or null when the value has none. */
    Iterator<EvalResult> keys();

    /** Calls the method name of this value with the (unevaluated) arguments. */
    EvalResult invoke(String name, Environment environment, List<EvalResult> arguments);
}
