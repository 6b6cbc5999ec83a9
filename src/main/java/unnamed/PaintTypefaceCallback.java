/*
 * Wraps another font callback. On success it first applies the typeface to the paint through the
 * style, then passes the result on. Failures go straight to the wrapped callback with their reason
 * code.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class PaintTypefaceCallback extends FontLoadCallback {
    public final TextStyle applier;
    public final TextPaint paint;
    public final FontLoadCallback callback;

    public PaintTypefaceCallback(TextStyle applier, TextPaint paint, FontLoadCallback callback) {
        this.applier = applier;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
        applier.applyTypeface(paint, typeface);
        callback.onFontRetrieved(typeface, fontWasRetrievedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }
}
