/*
 * Firebase provider whose get goes through the synchronized singleton, so every call returns one
 * store, made from the first context that asked.
 */
package unnamed;

import android.content.Context;

/**
 * Gets the heartbeat storage of a context when first needed.
 */
public final class RateLimitStoreProvider implements com.google.firebase.inject.Provider<RateLimitStore> {
    public final Context context;

    public RateLimitStoreProvider(Context context) {
        this.context = context;
    }

    @Override
    public RateLimitStore get() {
        return RateLimitStore.getInstance(context);
    }
}
