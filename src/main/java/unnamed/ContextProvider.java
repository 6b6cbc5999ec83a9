/*
 * Holds one Context and returns it unchanged from both get and getContext, so it can go wherever a
 * Provider of Context is needed.
 */
package unnamed;

import android.content.Context;

/** Supplies the Context that the asset-pack providers are built around. */
public final class ContextProvider implements Provider<Context> {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Context get() {
        return getContext();
    }
}
