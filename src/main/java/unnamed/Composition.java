/*
 * A thin wrapper that forwards frame queries and warnings to one LottieComposition; every getter
 * reads the wrapped object on each call.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

/**
 * A loaded animation: hands on to the served LottieComposition for its frames and frame rate.
 */
public class Composition {
    public final LottieComposition composition;

    public Composition(LottieComposition composition) {
        this.composition = composition;
    }

    public float getStartFrame() {
        return composition.getStartFrame();
    }

    public float getEndFrame() {
        return composition.getEndFrame();
    }

    public float getDurationFrames() {
        return composition.getDurationFrames();
    }

    public float getFrameRate() {
        return composition.getFrameRate();
    }

    /**
     * Warnings are recorded on the wrapped composition itself, so any other holder of it sees them
     * too.
     */
    public void addWarning(String warning) {
        composition.addWarning(warning);
    }
}
