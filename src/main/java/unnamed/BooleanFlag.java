/*
 * Turns a raw flag string into Boolean.TRUE or Boolean.FALSE by matching it against the shared
 * true and false patterns. Any value that matches neither is logged as an error and yields null.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag extends ConfigFlag {
    public BooleanFlag(FlagBuilder _builder, String _name, Boolean _default_value) {
        super(_builder, _name, _default_value);
    }

    @Override
    public final Object parseValue(Object obj) {
        // The casts here and below require obj to be a String; any other type throws
        // ClassCastException.
        if (FlagPatterns.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        }
        if (FlagPatterns.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        }
        String name = getName();
        int length = String.valueOf(name).length();
        String str = (String) obj;
        // The extra 28 sizes the builder for the fixed text: "Invalid boolean value for " is 26
        // characters and ": " is 2.
        Log.e("PhenotypeFlag", StringHelpers.concat(new StringBuilder(str.length() + (length + 28)), "Invalid boolean value for ", name, ": ", str));
        return null;
    }
}
