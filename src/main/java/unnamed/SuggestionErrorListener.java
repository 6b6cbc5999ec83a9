/*
 * Logs a failed suggestion request under the searched name and forwards the VolleyError unchanged
 * to the search callback.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Failure of SuggestionActivity's adinterestsuggestion search: logged with the interest name
 * searched, then reported to the screen's callback, which hides the loader and shows a network
 * error.
 */
public final class SuggestionErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher fetcher;
    public final String name;
    public final AdAccountFetcher.SearchCallback callback;

    public SuggestionErrorListener(AdAccountFetcher fetcher, String name, AdAccountFetcher.SearchCallback callback) {
        this.fetcher = fetcher;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Logging happens before the callback, so the entry is written even if the callback
        // throws.
        Log.e("Fb Sugg-Error", "for " + name + ": " + volleyError);
        // The error goes on as is; the callback decides what the user sees.
        callback.onError(volleyError);
    }
}
