/*
 * Gathers stateless static helpers for two script runtimes. For the Element-based runtime it
 * converts values the way JavaScript does, turns a script map into a Bundle, decodes JSON arrays
 * into instruction trees and evaluates those trees against an EvalContext. For the
 * EvalResult-based runtime it truncates numbers to int and calls a named method on a ValueStore.
 * Argument and lookup failures are thrown as IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the script interpreters (Tag Manager's pixie runtime and the measurement script
 * runtime, neither served): argument checks, JavaScript conversions and comparisons, running an
 * instruction, and calling a method of a script object.
 */
public final class ValueHelpers {

    private static final String TAG = "GoogleTagManager";

    private ValueHelpers() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    // ---- Pixie runtime values (Element) ----

    /** JavaScript ToNumber. */
    public static double toNumber(Element<?> value) {
        // A missing Java reference is treated like undefined, giving NaN, while JavaScript null
        // gives 0.
        if (value == null || value == JsUndefined.UNDEFINED) {
            return Double.NaN;
        }
        if (value == JsUndefined.NULL) {
            return 0.0;
        }
        if (value instanceof JsNumber) {
            return ((JsNumber) value).value;
        }
        if (value instanceof BooleanElement) {
            return ((BooleanElement) value).value ? 1.0 : 0.0;
        }
        // Strings and arrays are converted through their text, so they follow parseNumber's rules;
        // maps and instructions fall through to NaN.
        if (value instanceof JsString || value instanceof JsArray) {
            return parseNumber(value.toString());
        }
        return Double.NaN;
    }

    /** JavaScript's conversion of a string to a number: blank is 0, anything unparsable NaN. */
    public static double parseNumber(String text) {
        // Surrounding whitespace is ignored; example: " 12.5e2 " becomes 1250.0, while "" or "  "
        // becomes 0.
        String s = text.trim();
        if (s.isEmpty()) {
            return 0.0;
        }
        if (s.equals("Infinity") || s.equals("+Infinity")) {
            return Double.POSITIVE_INFINITY;
        }
        if (s.equals("-Infinity")) {
            return Double.NEGATIVE_INFINITY;
        }
        if (s.startsWith("0x") || s.startsWith("0X")) {
            try {
                // Hexadecimal text is read as a long; example: "0x1F" gives 31, and digits that do
                // not parse or overflow a long give NaN.
                return Long.parseLong(s.substring(2), 16);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        // Java also accepts "1d", "NaN" spellings and the like that JavaScript does not.
        if (!s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?")) {
            return Double.NaN;
        }
        return Double.parseDouble(s);
    }

    /** JavaScript ToString. */
    public static String toStringValue(Element<?> value) {
        // A null reference prints as "undefined"; every other element uses its own toString.
        return value == null ? "undefined" : value.toString();
    }

    /** JavaScript ToBoolean. */
    public static boolean toBoolean(Element<?> value) {
        // Example: 0, NaN and "" give false, while "0", an empty array or a map give true, as in
        // JavaScript.
        if (value == null || value == JsUndefined.UNDEFINED || value == JsUndefined.NULL) {
            return false;
        }
        if (value instanceof BooleanElement) {
            return ((BooleanElement) value).value;
        }
        if (value instanceof JsNumber) {
            double d = ((JsNumber) value).value;
            // -0.0 equals 0.0 under ==, so negative zero is false as well.
            return d != 0.0 && !Double.isNaN(d);
        }
        if (value instanceof JsString) {
            return !((JsString) value).value.isEmpty();
        }
        return true;
    }

    /** JavaScript ===: same type and value; NaN equals nothing; objects by identity. */
    public static boolean strictEquals(Element<?> a, Element<?> b) {
        if (a instanceof JsNumber && b instanceof JsNumber) {
            // Double == already makes NaN unequal to itself and 0.0 equal to -0.0, matching ===.
            return ((JsNumber) a).value == ((JsNumber) b).value;
        }
        if (a instanceof JsString && b instanceof JsString) {
            return ((JsString) a).value.equals(((JsString) b).value);
        }
        if (a instanceof BooleanElement && b instanceof BooleanElement) {
            return ((BooleanElement) a).value == ((BooleanElement) b).value;
        }
        // Mixed types, the undefined and null singletons, maps and arrays fall through to
        // reference identity.
        return a == b;
    }

    /** JavaScript a &lt;= b: two strings by their text, otherwise as numbers (NaN gives false). */
    public static boolean lessThanOrEqual(Element<?> a, Element<?> b) {
        if (a instanceof JsString && b instanceof JsString) {
            // compareTo orders by UTF-16 code units; example: "10" <= "9" is true because '1'
            // comes before '9'.
            return ((JsString) a).value.compareTo(((JsString) b).value) <= 0;
        }
        // With NaN on either side the double comparison is false; example: undefined <= 1 is
        // false, null <= 0 is true.
        return toNumber(a) <= toNumber(b);
    }

    /** A number as JavaScript prints it. */
    public static String numberToString(double d) {
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        // Whole numbers print without a decimal point; example: 3.0 prints "3" and -0.0 prints
        // "0", while 2.5 uses Double.toString.
        if (d == Math.rint(d) && Math.abs(d) < 1e21) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    /** A script map as a Bundle for the measurement service (nested maps as Bundles). */
    public static Bundle toBundle(Map<String, Element<?>> map) {
        Bundle bundle = new Bundle();
        // A null map gives an empty Bundle rather than null.
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, Element<?>> entry : map.entrySet()) {
            String key = entry.getKey();
            Element<?> value = entry.getValue();
            if (value instanceof JsString) {
                bundle.putString(key, ((JsString) value).value);
            } else if (value instanceof BooleanElement) {
                bundle.putBoolean(key, ((BooleanElement) value).value);
            } else if (value instanceof JsNumber) {
                bundle.putDouble(key, ((JsNumber) value).value);
            } else if (value instanceof MapValue) {
                bundle.putBundle(key, toBundle(((MapValue) value).value));
            } else if (value instanceof JsArray) {
                // Only map items of an array are kept, as Bundles; example: [{a:1}, 2] stores an
                // array holding one Bundle.
                ArrayList<Bundle> items = new ArrayList<>();
                for (Element<?> item : ((JsArray) value).values) {
                    if (item instanceof MapValue) {
                        items.add(toBundle(((MapValue) item).value));
                    }
                }
                bundle.putParcelableArray(key, items.toArray(new Bundle[0]));
            } else if (value != null && value != JsUndefined.UNDEFINED && value != JsUndefined.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }

    /**
     * Decodes an instruction from JSON: [name, arg, ...], where an argument that is itself an
     * array is a nested instruction, an object a map, and the rest strings, numbers, booleans or
     * null.
     */
    public static PixieInstruction toInstruction(JSONArray json) throws JSONException {
        return new PixieInstruction(toCall(json));
    }

    private static InstructionCall toCall(JSONArray json) throws JSONException {
        // An empty array has no name, so it throws IllegalArgumentException; example: ["f", 1,
        // ["g", true]] gives call f with 1.0 and a nested call g.
        checkArgument(json.length() > 0);
        String name = json.getString(0);
        List<Element<?>> args = new ArrayList<>();
        for (int i = 1; i < json.length(); i++) {
            args.add(fromJson(json.get(i)));
        }
        return new InstructionCall(name, args);
    }

    private static Element<?> fromJson(Object o) throws JSONException {
        if (o instanceof JSONArray) {
            return toCall((JSONArray) o);
        }
        if (o instanceof JSONObject) {
            JSONObject obj = (JSONObject) o;
            MapValue map = new MapValue();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Object values are decoded recursively, so arrays inside maps also become nested
                // calls.
                map.value.put(key, fromJson(obj.get(key)));
            }
            return map;
        }
        // JSON null maps to JavaScript null, not undefined.
        if (o == null || o == JSONObject.NULL) {
            return JsUndefined.NULL;
        }
        if (o instanceof Boolean) {
            return new BooleanElement((Boolean) o);
        }
        if (o instanceof Number) {
            // Every JSON number, integer or not, becomes a double.
            return new JsNumber(((Number) o).doubleValue());
        }
        return new JsString(o.toString());
    }

    /**
     * The value of v in env: an instruction call runs the function its name is bound to (with
     * its arguments resolved first, except for the ternary, which resolves only the branch it
     * takes); any other value is itself.
     */
    public static Element<?> resolveValue(EvalContext env, Element<?> v) {
        if (!(v instanceof InstructionCall)) {
            return v;
        }
        InstructionCall call = (InstructionCall) v;
        // The name is looked up in env, and any bound value that is not a NativeObjectWrapper
        // throws.
        Element<?> bound = env.lookup(call.name);
        Function function;
        if (bound instanceof NativeObjectWrapper) {
            function = ((NativeObjectWrapper) bound).wrapped;
        } else {
            throw new IllegalArgumentException("Function " + call.name + " is not defined");
        }
        // Arguments are resolved into a fresh array, so the call's own argument list stays
        // unevaluated and the same tree can run again.
        Element<?>[] args = call.arguments.toArray(new Element<?>[0]);
        // The ternary gets its arguments unresolved so it can resolve just the chosen branch
        // itself; every other function gets values resolved left to right, depth first.
        if (!(function instanceof TernaryPixie)) {
            for (int i = 0; i < args.length; i++) {
                args[i] = resolveValue(env, args[i]);
            }
        }
        return function.evaluate(env, args);
    }

    // ---- Measurement script runtime values (EvalResult) ----

    /** A number as an int, the way the runtime does: NaN gives 0, the rest is truncated. */
    public static int toInt(Double value) {
        // Null, NaN and both zeros give 0.
        if (value == null || Double.isNaN(value) || value == 0.0) {
            return 0;
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        }
        // Truncates toward zero, and the int cast saturates out of range; example: -2.7 gives -2,
        // 2.7 gives 2, 3e10 gives Integer.MAX_VALUE.
        return (int) (value > 0 ? Math.floor(value) : Math.ceil(value));
    }

    /**
     * Calls method name of a script object: a property holding a function is called with the
     * arguments; any other property, or no property, fails.
     */
    public static EvalResult invokeMethod(ValueStore target, PageId name, Environment environment, List<EvalResult> arguments) {
        String key = name.value;
        // contains is checked first so an absent property gets its own message; a present one that
        // is not a ScriptObject is not callable.
        if (target.contains(key)) {
            EvalResult property = target.get(key);
            if (property instanceof ScriptObject) {
                return ((ScriptObject) property).call(environment, arguments);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", key));
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", key));
    }
}
