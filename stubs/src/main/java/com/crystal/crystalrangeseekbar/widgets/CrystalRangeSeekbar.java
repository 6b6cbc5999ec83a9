package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Stands in for crystalrangeseekbar's CrystalRangeSeekbar (com.crystal:crystalrangeseekbar, not
 * served): a two-thumb range bar with only what the filter screen uses. The callers set the range
 * and start values through the fields below and then call apply(). Dragging a thumb reports the
 * selected ends to the change listener, and letting go reports them to the final-value listener.
 */
public class CrystalRangeSeekbar extends View {
    /** The lowest value of the bar. */
    public float absoluteMinValue;
    /** The highest value of the bar. */
    public float absoluteMaxValue = 100f;
    /** Where the left thumb starts. */
    public float absoluteMinStartValue;
    /** Where the right thumb starts. */
    public float absoluteMaxStartValue = 100f;
    /** The lowest value as last set. */
    public float minValue;
    /** The highest value as last set. */
    public float maxValue = 100f;
    /** Where the left thumb starts, as last set. */
    public float minStartValue;
    /** Where the right thumb starts, as last set. */
    public float maxStartValue = 100f;

    private float selectedMin;
    private float selectedMax = 100f;
    private int pressedThumb;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AttributeSet goes only to View here, so XML range and style attributes are not read,
        // unlike the library widget, which takes its range, colours and steps from them; the range
        // comes only from the fields set before apply().
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    /** Puts the thumbs on the start values and reports them. */
    public void apply() {
        float min = Math.max(absoluteMinValue, Math.min(absoluteMinStartValue, absoluteMaxValue));
        float max = Math.max(min, Math.min(absoluteMaxStartValue, absoluteMaxValue));
        selectedMin = min;
        selectedMax = max;
        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(selectedMin, selectedMax);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float span = absoluteMaxValue - absoluteMinValue;
        return span <= 0 ? left : left + width * (value - absoluteMinValue) / span;
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        if (width <= 0) {
            return absoluteMinValue;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / width));
        return absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4 * density);
        // Colours are fixed here and values are not snapped to steps, unlike the library widget,
        // whose bar and thumb colours and step size can be set.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(valueToX(absoluteMinValue), cy, valueToX(absoluteMaxValue), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(valueToX(selectedMin), cy, valueToX(selectedMax), cy, paint);
        canvas.drawCircle(valueToX(selectedMin), cy, thumbRadius(), paint);
        canvas.drawCircle(valueToX(selectedMax), cy, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                pressedThumb = 0;
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == 1) {
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == 2) {
            selectedMax = Math.max(value, selectedMin);
        } else {
            return;
        }
        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(selectedMin, selectedMax);
        }
    }
}
