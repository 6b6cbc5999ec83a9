package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stands in for crystalrangeseekbar's final-value listener (the library is not served): told the
 * selected ends once the user lets go of a thumb.
 */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
