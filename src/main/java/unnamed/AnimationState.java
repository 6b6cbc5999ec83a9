package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds a flag, a set of change listeners and named mean calculators.
 */
public class AnimationState {
    public final Map<String, com.airbnb.lottie.utils.MeanCalculator> values;
    public final Set<Listener> listeners;
    public boolean dirty = false;

    public interface Listener {
        void onChange(float value);
    }

    public AnimationState() {
        listeners = new androidx.collection.ArraySet<>(0);
        values = new HashMap<>();
    }
}
