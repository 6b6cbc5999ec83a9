/*
 * Applies each trim in contents to one Path, working from the end of the list to the start.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that apply to one path, applied one after another.
 */
public class TrimPathGroup {
    public final List<TrimContent> contents = new ArrayList<>();

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimContent trim = contents.get(i);
            // Start and end are percents and the offset is in degrees, so each becomes a fraction.
            // For example, start 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
            Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getValue() / 100f,
                    trim.endAnimation.getValue() / 100f, trim.offsetAnimation.getValue() / 360f);
        }
    }
}
