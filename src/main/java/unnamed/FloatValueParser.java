/*
 * Stateless singleton: KeyframesParser.valueFromObject supplies the raw number, which is
 * multiplied by scale, so 1.5 at scale 2 gives 3.0.
 */
package unnamed;

/** Reads a float value (a number or the first of an array), scaled. */
public class FloatValueParser implements ValueParser<Float> {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    private FloatValueParser() {
    }

    @Override
    public Float parse(JsonTokenReader reader, float scale) throws ReaderException {
        return KeyframesParser.valueFromObject(reader) * scale;
    }
}
