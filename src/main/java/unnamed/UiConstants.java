/*
 * Shared constants: boxed Integer and Float numbers, empty PointF and ScaleXY objects, a
 * ColorFilter and an empty Integer array, all created once when the interface initializes.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface UiConstants {
    Integer ONE = 1;
    Integer TWO = 2;
    Integer THREE = 3;
    Integer FOUR = 4;
    /**
     * These PointF objects and the ScaleXY below are mutable and shared, so a change made through
     * one reference is seen by every user.
     */
    PointF POINT_E = new PointF();
    PointF POINT_F = new PointF();
    PointF POINT_G = new PointF();
    PointF POINT_H = new PointF();
    Float ZERO = Float.valueOf(0.0f);
    PointF POINT_J = new PointF();
    com.airbnb.lottie.value.ScaleXY MATRIX = new com.airbnb.lottie.value.ScaleXY();

    Float ONE_F = Float.valueOf(1.0f);
    /**
     * Both aliases refer to the same Float object as ZERO.
     */
    Float ZERO_ALIAS = ZERO;
    Float ZERO_ALIAS2 = ZERO_ALIAS;
    Float TWO_F = Float.valueOf(2.0f);
    Float THREE_F = Float.valueOf(3.0f);
    Float FOUR_F = Float.valueOf(4.0f);
    Float FIVE_F = Float.valueOf(5.0f);
    Float SIX_F = Float.valueOf(6.0f);
    Float SEVEN_F = Float.valueOf(7.0f);
    Float EIGHT_F = Float.valueOf(8.0f);
    Float NINE_F = Float.valueOf(9.0f);
    Float TEN_F = Float.valueOf(10.0f);
    Float ELEVEN_F = Float.valueOf(11.0f);
    Float TWELVE_F = Float.valueOf(12.0f);
    Float TWELVE_POINT_ONE_F = Float.valueOf(12.1f);
    Float THIRTEEN_F = Float.valueOf(13.0f);
    Float FOURTEEN_F = Float.valueOf(14.0f);
    ColorFilter COLOR_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGERS = new Integer[0];
}
