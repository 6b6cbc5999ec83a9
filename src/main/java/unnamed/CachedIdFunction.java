/*
 * Zero-argument evaluator function that returns the identifier cached in the shared IdInfoStore as
 * a JsString, or JsUndefined when there is none or the entry is over an hour old.
 */
package unnamed;

import android.content.Context;

public final class CachedIdFunction implements Function {
    public final IdInfoStore store;

    public CachedIdFunction(Context context) {
        IdInfoStore store = IdInfoStore.getInstance(context);
        this.store = store;
    }

    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... array) {
        boolean noArgs = false;
        ValueHelpers.checkArgument(array != null);
        if (array.length == 0) {
            noArgs = true;
        }
        // Any argument at all fails this check; only an empty argument array passes.
        ValueHelpers.checkArgument(noArgs);
        final IdInfoStore store = this.store;
        // With no cached info the blocking refresh runs, otherwise the background one; the info is
        // read below either way.
        if (store.info == null) {
            store.refreshBlocking();
        } else {
            store.refreshInBackground();
        }
        // 3600000 ms is one hour, so an entry updated 3700000 ms ago is cleared and the result is
        // undefined.
        final boolean expired = System.currentTimeMillis() - store.lastUpdated > 3600000L;
        if (expired) {
            store.info = null;
        }
        String id;
        if (store.info == null) {
            id = null;
        } else {
            id = store.info.id;
        }
        if (id == null) {
            return JsUndefined.UNDEFINED;
        }
        return new JsString(id);
    }
}
