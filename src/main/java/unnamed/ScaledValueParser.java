/*
 * Stateless singleton parser: it reads two numbers, skips any extra values and turns percent into
 * a factor multiplied by the caller's scale.
 */
package unnamed;

import com.airbnb.lottie.value.ScaleXY;

/** Reads a scale given in percent ([x, y] or x, y) into a ScaleXY, times {@code scale}. */
public class ScaledValueParser implements ValueParser<ScaleXY> {
    public static final ScaledValueParser INSTANCE = new ScaledValueParser();

    private ScaledValueParser() {
    }

    @Override
    public ScaleXY parse(JsonTokenReader reader, float scale) throws ReaderException {
        boolean isArray = reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float sx = (float) reader.nextDouble();
        float sy = (float) reader.nextDouble();
        // Values after the second, such as a third axis, are skipped so that the array can be
        // closed.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Example: [50, 200] with scale 2 gives 1.0 and 4.0.
        return new ScaleXY(sx / 100f * scale, sy / 100f * scale);
    }
}
