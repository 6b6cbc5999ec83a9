/*
 * Holds five singleton markers of the interpreter, each carrying only its name, which both
 * getValue and toString return, so printing one shows undefined, null, break, continue or return.
 */
package unnamed;

/**
 * The interpreter's internal values: undefined and null, which scripts see, and the break,
 * continue and return signals of its control flow, which they must not.
 */
public final class JsUndefined extends Element<String> {

    public static final JsUndefined UNDEFINED = new JsUndefined("undefined");
    public static final JsUndefined NULL = new JsUndefined("null");
    public static final JsUndefined BREAK = new JsUndefined("break");
    public static final JsUndefined CONTINUE = new JsUndefined("continue");
    public static final JsUndefined RETURN = new JsUndefined("return");

    public final String name;

    /**
     * Private, so the five constants are the only instances and can be told apart with ==.
     */
    private JsUndefined(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
