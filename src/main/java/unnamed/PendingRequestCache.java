/*
 * Pairs a map from two-string keys to InstanceIdResult tasks with an executor supplied at
 * construction.
 */
package unnamed;

import android.util.Pair;

import androidx.collection.ArrayMap;

import com.google.firebase.iid.InstanceIdResult;

import java.util.Map;
import java.util.concurrent.Executor;

public class PendingRequestCache {
    public final Map<Pair<String, String>, Task<InstanceIdResult>> callbacks = new ArrayMap<>();
    public final Executor executor;

    public PendingRequestCache(Executor executor) {
        this.executor = executor;
    }

}
