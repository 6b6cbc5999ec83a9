/*
 * Shared Consumer that logs each item's String.valueOf form at error level under the tag "Item To
 * Add". A null item logs as "null".
 */
package unnamed;

import android.util.Log;

import java.util.function.Consumer;

/** Logs each item handed to it (the items about to be added to a list). */
public final class ItemLogger implements Consumer<Object> {
    public static final ItemLogger INSTANCE = new ItemLogger();

    @Override
    public void accept(Object item) {
        Log.e("Item To Add", String.valueOf(item));
    }

    private ItemLogger() {
    }
}
