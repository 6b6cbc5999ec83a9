/*
 * A shared, stateless point parser that passes each read and its scale straight to
 * KeyframesParser.jsonToPoint.
 */
package unnamed;

import android.graphics.PointF;

/** Reads a point (two numbers, an array or an {x, y} object), scaled. */
public class VectorValueParser implements ValueParser<PointF> {
    public static final VectorValueParser INSTANCE = new VectorValueParser();

    /**
     * Private so that every caller shares the single INSTANCE.
     */
    private VectorValueParser() {
    }

    @Override
    public PointF parse(JsonTokenReader reader, float scale) throws ReaderException {
        return KeyframesParser.jsonToPoint(reader, scale);
    }
}
