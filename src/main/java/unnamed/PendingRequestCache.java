package unnamed;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

public class PendingRequestCache {
    public final Map<Pair<String, String>, Task<RequestResult>> callbacks = new SmallArrayMap<>();
    public final Executor executor;

    public PendingRequestCache(Executor executor) {
        this.executor = executor;
    }

}
