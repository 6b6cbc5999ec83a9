/*
 * Combines two rate-limit checks, one for the given type and one for the shared "fire-global" key,
 * into a single level from 1 to 4. Both checks use the same current time, and the store comes from
 * a holder wrapping a provider built with the context.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RateLimitChecker implements IndexLookup {

    public static final int ZERO;
    public ComponentHolder<RateLimitStore> limiter;

    static {
        ZERO = 0;
    }

    public RateLimitChecker(Context context, Set<UsageConsumer> set) {
        LazyHolder<RateLimitStore> storeHolder = new LazyHolder<RateLimitStore>(new RateLimitStoreProvider(context));
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,
                1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                BackgroundThreadFactory.INSTANCE
        );
        this.limiter = storeHolder;
    }

    @Override
    public int indexOf(String type) {
        long time = System.currentTimeMillis();

        // The per-type check runs without a lock, while the global check below runs synchronized
        // on the store.
        boolean typeAllowed = this.limiter.get().shouldRecord(type, time);
        RateLimitStore limiterCheck;
        boolean globalAllowed;
        synchronized ((limiterCheck = this.limiter.get())) {
            globalAllowed = limiterCheck.shouldRecord("fire-global", time);
        }

        // Both allowed gives 4, only global 3, only the type 2, neither 1; a type over its limit
        // while global is still allowed gives 3.
        if (typeAllowed && globalAllowed) {
            return 4;
        } else if (globalAllowed) {
            return 3;
        } else if (typeAllowed) {
            return 2;
        }
        return 1;
    }
}
