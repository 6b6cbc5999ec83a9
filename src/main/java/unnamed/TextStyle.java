/*
 * Holds a style and a pixel size and applies both, together with a typeface, to a TextPaint.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The style and size of a text appearance, applied to a paint together with a loaded typeface.
 */
public class TextStyle {
    /** Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public final int textStyle;
    /** In pixels. */
    public final float textSize;

    public TextStyle(int textStyle, float textSize) {
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    /**
     * Sets the typeface on the paint; the bold or italic the style asks for and the typeface lacks
     * is faked, and the size is set.
     */
    public void applyTypeface(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        // Bits asked for but absent from the typeface are faked: BOLD_ITALIC (3) on a bold
        // typeface (1) gives 3 & ~1 = 2, so italic is skewed by -0.25 and bold is not faked.
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
    }
}
