/*
 * A string value in the script runtime. Arguments to its methods are evaluated first. Out-of-range
 * indices are clamped rather than thrown. Values compare by content, and toString adds quotes for
 * display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** A string of the measurement script runtime, with the common string methods. */
public final class PageId implements EvalResult {

    public final String value;

    public PageId(String value) {
        // Null becomes the empty string, so value is never null.
        this.value = value == null ? "" : value;
    }

    @Override
    public EvalResult copy() {
        return new PageId(value);
    }

    @Override
    public Double toNumber() {
        return ValueHelpers.parseNumber(value);
    }

    @Override
    public Boolean toBoolean() {
        // Only the empty string is false; "0" and "false" are true.
        return !value.isEmpty();
    }

    @Override
    public String toStringValue() {
        return value;
    }

    /** A for-in over a string visits its indices. */
    @Override
    public Iterator<EvalResult> keys() {
        // Indices are returned as strings; for example, "ab" yields "0" and then "1".
        List<EvalResult> indices = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            indices.add(new PageId(Integer.toString(i)));
        }
        return indices.iterator();
    }

    @Override
    public EvalResult invoke(String name, Environment environment, List<EvalResult> arguments) {
        // Every argument is evaluated before dispatch, even for methods that ignore it, so any
        // side effects of the arguments always happen.
        List<EvalResult> args = new ArrayList<>();
        for (EvalResult arg : arguments) {
            args.add(environment.evaluate(arg));
        }
        switch (name) {
            case "toString":
                // Returns the same instance, since the value never changes.
                return this;
            case "toLowerCase":
                // Locale.ENGLISH keeps the result the same whatever the device locale is, which
                // matters for cases like the Turkish dotted i.
                return new PageId(value.toLowerCase(Locale.ENGLISH));
            case "toUpperCase":
                return new PageId(value.toUpperCase(Locale.ENGLISH));
            case "trim":
                return new PageId(value.trim());
            case "charAt": {
                // With no argument the index is 0, and an out-of-range index gives "". For
                // example, "abc" with index 5 gives "".
                int index = args.isEmpty() ? 0 : ValueHelpers.toInt(args.get(0).toNumber());
                return new PageId(index >= 0 && index < value.length() ? String.valueOf(value.charAt(index)) : "");
            }
            case "indexOf": {
                // A missing search argument searches for the text "undefined".
                String search = args.isEmpty() ? "undefined" : args.get(0).toStringValue();
                int from = args.size() < 2 ? 0 : ValueHelpers.toInt(args.get(1).toNumber());
                // A negative start counts as 0; a string that isn't found gives -1.
                return new NumberValue((double) value.indexOf(search, Math.max(from, 0)));
            }
            case "substring": {
                int len = value.length();
                // Both ends are clamped to 0..length and swapped if reversed, so "hello" with 3
                // and 1 gives "el".
                int start = args.isEmpty() ? 0 : Math.min(Math.max(ValueHelpers.toInt(args.get(0).toNumber()), 0), len);
                int end = args.size() < 2 ? len : Math.min(Math.max(ValueHelpers.toInt(args.get(1).toNumber()), 0), len);
                return new PageId(value.substring(Math.min(start, end), Math.max(start, end)));
            }
            default:
                // Unknown method names throw.
                throw new IllegalArgumentException(String.format("Command not supported: %s", name));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof PageId && value.equals(((PageId) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Adds quotes, so this differs from toStringValue.
        return "\"" + value + "\"";
    }
}
