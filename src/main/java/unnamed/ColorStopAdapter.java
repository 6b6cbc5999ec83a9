/*
 * Parses a flat list of numbers into a GradientColor. Each colour stop takes four numbers:
 * position, then red, green and blue in the range 0..1. Any numbers after the stops are (position,
 * opacity) pairs that set each stop's alpha by linear interpolation. The values may come wrapped
 * in an array or as bare numbers at the reader's current level.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorStopAdapter implements ValueParser {
    /**
     * Number of colour stops; -1 means the count is derived from the number of values divided by
     * four.
     */
    public int stopCount;

    public ColorStopAdapter(int stopCount) {
        this.stopCount = stopCount;
    }

    @Override
    public Object parse(JsonTokenReader reader, float scale) throws ReaderException {
        ArrayList<Float> rawGradient = new ArrayList<>();
        boolean isArray = reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) reader.beginArray();
        while (reader.hasNext()) {
            rawGradient.add((float) reader.nextDouble());
        }
        if (isArray) reader.endArray();
        if (stopCount == -1) {
            // Example: 10 values with -1 give 10 / 4 = 2 stops, leaving 2 values that form one
            // opacity pair.
            stopCount = rawGradient.size() / 4;
        }
        GradientColor gradientColor;

        float[] positions = new float[stopCount];
        int[] colors = new int[stopCount];
        // Red and green are held across iterations until the blue value of the same stop arrives,
        // and the colour is then assembled fully opaque.
        int r = 0;
        int g = 0;
        for (int i = 0; i < stopCount * 4; i++) {
            int colorIndex = i / 4;
            double value = rawGradient.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels scale from 0..1 to 0..255 and truncate, so 0.5 gives 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
                default:
                    break;
            }
        }
        gradientColor = new GradientColor(positions, colors);

        // Now process alphas
        int[] colors1 = gradientColor.colors;
        // Extra values exist only when opacity pairs follow the colour stops.
        if (rawGradient.size() > stopCount * 4) {
            int remainingKeys = (rawGradient.size() - stopCount * 4) / 2;
            double[] rawXValues = new double[remainingKeys];
            double[] rawYValues = new double[remainingKeys];
            int xCounter = 0;
            for (int i = stopCount * 4; i < rawGradient.size(); i++) {
                // Using index parity works because the stop block has a length that is a multiple
                // of four, hence even, so each pair starts on an even index.
                if (i % 2 == 0) {
                    rawXValues[xCounter] = rawGradient.get(i);
                } else {
                    rawYValues[xCounter] = rawGradient.get(i);
                    xCounter++;
                }
            }
            for (int i = 0; i < colors1.length; i++) {
                int color = colors1[i];
                double x = gradientColor.positions[i];
                // The default alpha is the last opacity value, used when no opacity position
                // reaches this stop's position.
                double yValue = rawYValues[rawYValues.length - 1] * 255;
                for (int j = 1; j < rawYValues.length; j++) {
                    double previousX = rawXValues[j - 1];
                    double nextX = rawXValues[j];
                    if (rawXValues[j] >= x) {
                        double previousValue = rawYValues[j - 1];
                        double nextValue = rawYValues[j];
                        // Example: opacity pairs (0, 1) and (1, 0) with a stop at 0.25 give ratio
                        // 0.25 and alpha (0 - 1) * 0.25 + 1 = 0.75, times 255 = 191.25, stored as
                        // 191. The ratio is clamped to 0..1.
                        double ratio = Math.max(0, Math.min(1, (x - previousX) / (nextX - previousX)));
                        yValue = ((nextValue - previousValue) * ratio + previousValue) * 255.0;
                        break;
                    }
                }
                // colors1 is the gradientColor.colors array itself, so this write changes the
                // colours of the returned object.
                colors1[i] = Color.argb((int) yValue, Color.red(color), Color.green(color), Color.blue(color));

            }
        }
        return gradientColor;
    }
}
