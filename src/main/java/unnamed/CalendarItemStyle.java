/*
 * Holds the look of one calendar item (insets, text, fill and stroke colours, stroke width and
 * shape) and turns it into a TextView background. create reads these values from a
 * MaterialCalendarItem style resource and recycles the attributes, the constructor passes each
 * inset side through a non-negative check, and apply builds a ripple over a shaped, filled and
 * stroked drawable, inset by the stored rect. The instance keeps no other state, so one style can
 * be applied to many views.
 */
package unnamed;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public final class CalendarItemStyle
{
    /**
     * Per-side insets in pixels; each side passes the constructor's non-negative check before the
     * rect is kept.
     */
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    /**
     * Stroke width in pixels, 0 when the style sets none.
     */
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearance;
    
    public CalendarItemStyle(final ColorStateList fillColor, final ColorStateList textColor, final ColorStateList strokeColor, final int strokeWidth, final ShapeAppearanceModel shapeAppearance, final Rect rect) {
        // The rect passed in is stored as is, after all four sides have been checked.
        VersionUtil.checkNonNegative(rect.left);
        VersionUtil.checkNonNegative(rect.top);
        VersionUtil.checkNonNegative(rect.right);
        VersionUtil.checkNonNegative(rect.bottom);
        this.insets = rect;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }
    
    /**
     * A style resource id of 0 is rejected with the given message before any attributes are read.
     */
    public static CalendarItemStyle create(final Context context, final int n) {
        VersionUtil.checkArgument(n != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Missing inset attributes default to 0, so a style without insets gives Rect(0, 0, 0, 0).
        final int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        final int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetTop, 0);
        final int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetRight, 0);
        final int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        final Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        final ColorStateList fillColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
        final ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
        final ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
        final int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape combines the base shape appearance resource with its overlay; either id is 0
        // when its attribute is absent.
        final ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycling comes only after every attribute, including both shape resource ids, has been
        // read, since a recycled TypedArray must not be used again.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, rect);
    }
    
    /**
     * Sets the text colour and replaces the view's background; each call builds new drawables, so
     * views styled from the same instance share no drawable.
     */
    public void apply(final TextView textView) {
        final MaterialShapeDrawable background = new MaterialShapeDrawable();
        // This drawable only serves as the ripple mask, so the ripple is clipped to the same shape
        // as the fill.
        final MaterialShapeDrawable mask = new MaterialShapeDrawable();
        background.setShapeAppearanceModel(this.shapeAppearance);
        mask.setShapeAppearanceModel(this.shapeAppearance);
        background.setFillColor(this.fillColor);
        background.setStroke(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple colour is the text colour with alpha 30 of 255, drawn over the filled and
        // stroked background.
        final RippleDrawable ripple = new RippleDrawable(this.textColor.withAlpha(30), background, mask);
        final Rect insets = this.insets;
        // Insets shrink the drawn area inside the view; with insets (4, 2, 4, 2) the background
        // starts 4 px in from left and right and 2 px in from top and bottom.
        final InsetDrawable insetDrawable = new InsetDrawable(ripple, insets.left, insets.top, insets.right, insets.bottom);
        final AtomicInteger nextGeneratedId = ViewSupport.nextGeneratedId;
        ViewSupport.Api16.setBackground(textView, insetDrawable);
    }
}
