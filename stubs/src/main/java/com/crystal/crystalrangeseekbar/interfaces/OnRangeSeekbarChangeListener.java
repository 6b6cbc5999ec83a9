package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stands in for crystalrangeseekbar's change listener (the library is not served): told the
 * selected ends while a thumb moves and when the range is applied.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
