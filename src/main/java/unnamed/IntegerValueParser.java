/*
 * One shared parser turns a JSON number into an int by scaling it, then rounding.
 */
package unnamed;

/** Reads an integer value (a number or the first of an array), scaled and rounded. */
public class IntegerValueParser implements ValueParser<Integer> {
    public static final IntegerValueParser INSTANCE = new IntegerValueParser();

    private IntegerValueParser() {
    }

    @Override
    public Integer parse(JsonTokenReader reader, float scale) throws ReaderException {
        // Halves round up: 2.5 gives 3, and -2.5 gives -2.
        return Math.round(KeyframesParser.valueFromObject(reader) * scale);
    }
}
