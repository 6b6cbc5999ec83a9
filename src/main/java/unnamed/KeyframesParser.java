/*
 * Reads one animated property from a Lottie JSON stream into a list of keyframes. parse tells
 * apart an expression (skipped with a warning), a static value and an array of keyframe objects,
 * and hands each object to parseKeyframe; setEndFrames then links neighbouring keyframes. Values
 * are read by the supplied ValueParser, while bezier handles go through jsonToPoint and
 * valueFromObject.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property ({@code {"k": ...}}) into its keyframes: either one static value or a
 * list of keyframe objects (t start frame, s/e start/end value, o/i bezier handles, h hold,
 * to/ti path handles). Each keyframe ends where the next one starts.
 */
public final class KeyframesParser {

    /**
     * Only the k key matters here; selectName gives 0 for it, and every other key is skipped.
     */
    private static final JsonTokenReader.Options NAMES = JsonTokenReader.Options.of("k");
    /**
     * Each name's index is its case number in parseKeyframe's switch, so inserting or reordering
     * names shifts those cases.
     */
    private static final JsonTokenReader.Options KEYFRAME_NAMES =
            JsonTokenReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final JsonTokenReader.Options POINT_NAMES = JsonTokenReader.Options.of("x", "y");
    /**
     * Bound for the y values of the bezier handles, applied before they are divided by scale.
     */
    private static final float MAX_CP_VALUE = 100f;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private KeyframesParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonTokenReader reader, Composition composition,
            float scale, ValueParser<T> valueParser) throws ReaderException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        // A string here is an expression: it is recorded as a warning and skipped, and the empty
        // list is returned without setEndFrames.
        if (reader.peek() == JsonTokenReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            reader.skipValue();
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                if (reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    // Numbers right after the bracket mean the array is itself one static value;
                    // valueParser starts at its first number, inside the array already opened, and
                    // endArray below closes it.
                    if (reader.peek() == JsonTokenReader.Token.NUMBER) {
                        // A static value that is an array of numbers.
                        keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                        }
                    }
                    reader.endArray();
                } else {
                    // Any non-array value, such as a single number, is one static keyframe.
                    keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Links each keyframe to the next; a single static keyframe is left as it is, since the
        // loop needs at least two.
        setEndFrames(keyframes);
        return keyframes;
    }

    /** Each keyframe ends at the next one's start frame and, if it has no end value, at its value. */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        // Example: keyframes at t 0 and 30 with values, then one at t 60 with no value. The first
        // two get end frames 30 and 60, and the first takes its missing end value from the
        // second's start value. The last has no start value and is removed, leaving two keyframes.
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
            }
        }
        if (size > 1) {
            Keyframe<?> lastKeyframe = keyframes.get(size - 1);
            // Only the last keyframe is checked, a list of one is never trimmed, and the list must
            // be mutable.
            if (lastKeyframe.startValue == null || lastKeyframe.endValue == null) {
                // The last keyframe only marks where the one before it ends.
                keyframes.remove(lastKeyframe);
            }
        }
    }

    private static <T> Keyframe<T> parseKeyframe(JsonTokenReader reader, Composition composition,
            float scale, ValueParser<T> valueParser) throws ReaderException {
        // Defaults for absent keys: frame 0, null values, no hold and no handles. Keys may come in
        // any order, and a repeated key keeps its last value.
        PointF cp1 = null;
        PointF cp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = jsonToPoint(reader, scale);
                    break;
                case 4:
                    cp2 = jsonToPoint(reader, scale);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = jsonToPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = jsonToPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            // A held keyframe keeps its start value to the end, so its interpolator has no visible
            // effect.
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            // jsonToPoint already multiplied the handles by scale, so dividing by scale restores
            // the file's values; x is first clamped to [-1, 1] in file units, and y to ±100 in
            // scaled units. Example: with scale 2, an out handle with x 0.33 gives cp1.x 0.66, and
            // x1 = 0.66 / 2 = 0.33.
            float x1 = clamp(cp1.x, -scale, scale) / scale;
            float y1 = clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE) / scale;
            float x2 = clamp(cp2.x, -scale, scale) / scale;
            float y2 = clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE) / scale;
            try {
                interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2);
            } catch (IllegalArgumentException e) {
                // Handles that make the path loop back on itself: fall back to a straight line.
                interpolator = LINEAR_INTERPOLATOR;
            }
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }

        // endFrame starts as null; setEndFrames sets it from the next keyframe, and a keyframe
        // left with null runs to progress 1.
        Keyframe<T> keyframe =
                new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A number, or the first number of an array. */
    public static float valueFromObject(JsonTokenReader reader) throws ReaderException {
        // Example: 12 gives 12, and [12, 4] also gives 12, with the 4 skipped so the array closes
        // cleanly; a string or an object throws.
        JsonTokenReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new ReaderException("Unknown value for token of type " + token);
        }
    }

    /** A point written as two numbers, an array of two numbers or an {x, y} object, scaled. */
    public static PointF jsonToPoint(JsonTokenReader reader, float scale) throws ReaderException {
        switch (reader.peek()) {
            // A bare number means the caller has already opened the enclosing array: two numbers
            // are read as x and y, the rest are skipped, and closing that array is left to the
            // caller. Example: [10, 20, 0] with scale 2 gives (20, 40).
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Extra elements after x and y are skipped up to the closing bracket, so [1, 2, 3]
                // with scale 3 gives (3, 6).
                while (reader.peek() != JsonTokenReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_OBJECT: {
                // A missing x or y stays 0, and each one present may be a number or an array, read
                // through valueFromObject. Example: {"x": [5], "y": 7} with scale 1 gives (5, 7).
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = valueFromObject(reader);
                            break;
                        case 1:
                            y = valueFromObject(reader);
                            break;
                        default:
                            // Unmatched keys are skipped, name and value, and do not change the
                            // point.
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                throw new ReaderException("Unknown point starts with " + reader.peek());
        }
    }
}
