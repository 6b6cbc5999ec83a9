package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a context, its sources and a cache of entries keyed by name.
 */
public class ServiceHolder {
    public final Context context;
    public final TaskSource config;
    public final AppRegistry helper;
    /**
     * Starts empty. HashMap is unsynchronized, so concurrent use needs outside locking.
     */
    public final Map<String, FirebaseFunctions> cache = new HashMap<>();

    public ServiceHolder(Context context, TaskSource config, AppRegistry helper) {
        this.context = context;
        this.config = config;
        this.helper = helper;
    }
}
