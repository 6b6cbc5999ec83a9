package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A {@link android.text.style.ReplacementSpan} that sizes itself from its {@link Metadata}.
 */
public abstract class MetadataSpan extends ReplacementSpan {
    public final Metadata metadata;

    /** {@link Paint.FontMetricsInt} to read into. */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    /** Ratio of the paint's line height to the metadata's units per em. */
    public float scale = 1f;

    /** Scaled width, computed in getSize. */
    public short width = -1;

    /**
     * Metadata is required; getSize divides by its units per em.
     */
    public MetadataSpan(Metadata metadata) {
        VersionUtil.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    /**
     * Recomputes scale and width on every call, so both fields hold the values from the latest
     * measurement.
     */
    @Override
    public int getSize(
            Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // First, get the internal metrics. In particular, we want ascent, descent, and unitsPerEm,
        // which are needed to calculate scaling.
        paint.getFontMetricsInt(fontMetrics);
        // For example, ascent -24 and descent 8 give 32; with 64 units per em, scale is 0.5.
        scale = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1f / metadata.getUnitsPerEm();
        metadata.getUnitsPerEm();

        // The width is read from slot 12 of the metadata table; a missing entry counts as 0.
        MetadataTable table = metadata.getTable();
        int offset = table.offset(12);
        // With scale 0.5, a stored width of 40 yields 20. The product is truncated to a short.
        width = (short) ((offset != 0 ? table.buffer.getShort(offset + table.position) : (short) 0) * scale);

        // Copies the paint's metrics so the line height follows the text, not the replaced
        // content.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return width;
    }
}
