/*
 * The two outcomes of a font fetch; the boolean tells the receiver whether the typeface arrived
 * synchronously.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Hears the end of an asynchronous font load: the typeface, or the reason it failed.
 */
public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}
