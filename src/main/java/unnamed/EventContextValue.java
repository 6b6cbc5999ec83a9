/*
 * Builds the script-facing view of one event: each method is a small ScriptObject stored under its
 * name, and each reads or writes the shared EventContext, so changes land in that context's
 * current params. Arguments arrive unevaluated and are evaluated through the environment; toValue
 * and toJava translate between script values and the plain Java objects the params hold.
 */
package unnamed;

import java.util.List;

/**
 * The event as the script mutations see it: getEventName, getTimestamp, getParamValue(name) and
 * setParamValue(name, value) over an {@link EventContext}.
 */
public final class EventContextValue extends ScriptObject {

    public final EventContext context;

    public EventContextValue(EventContext context) {
        super("internal.eventContext");
        this.context = context;
        put("getEventName", new ScriptObject("getEventName") {
            @Override
            public EvalResult call(Environment environment, List<EvalResult> argumentList) {
                return new PageId(EventContextValue.this.context.name);
            }
        });
        put("getTimestamp", new ScriptObject("getTimestamp") {
            @Override
            public EvalResult call(Environment environment, List<EvalResult> argumentList) {
                return new NumberValue((double) EventContextValue.this.context.timestamp);
            }
        });
        put("getParamValue", new ScriptObject("getParamValue") {
            @Override
            public EvalResult call(Environment environment, List<EvalResult> argumentList) {
                // Takes exactly one argument, the parameter name, turned into a string with
                // toStringValue; a missing parameter comes back as undefined.
                ValueHelpers.checkArgument(argumentList.size() == 1);
                String name = environment.evaluate(argumentList.get(0)).toStringValue();
                return toValue(EventContextValue.this.context.params.get(name));
            }
        });
        put("setParamValue", new ScriptObject("setParamValue") {
            @Override
            public EvalResult call(Environment environment, List<EvalResult> argumentList) {
                ValueHelpers.checkArgument(argumentList.size() == 2);
                String name = environment.evaluate(argumentList.get(0)).toStringValue();
                EvalResult value = environment.evaluate(argumentList.get(1));
                // Returns the evaluated value, as an assignment would; storing undefined becomes
                // null, which EventParams.set treats as removal.
                EventContextValue.this.context.params.set(name, toJava(value));
                return value;
            }
        });
    }

    @Override
    public EvalResult call(Environment environment, List<EvalResult> argumentList) {
        return EvalResult.UNDEFINED;
    }

    static EvalResult toValue(Object o) {
        if (o == null) {
            return EvalResult.UNDEFINED;
        }
        if (o instanceof Number) {
            // Any Number becomes a double, so a stored Long 3 reads back as 3.0.
            return new NumberValue(((Number) o).doubleValue());
        }
        return new PageId(o.toString());
    }

    static Object toJava(EvalResult value) {
        if (value == null || value instanceof UndefinedValue) {
            return null;
        }
        if (value instanceof NumberValue) {
            // Numbers go in as their double value; every other value is stored as its
            // toStringValue text.
            return ((NumberValue) value).value;
        }
        return value.toStringValue();
    }
}
