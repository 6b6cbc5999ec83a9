/*
 * A gesture listener bound to a TimePickerView whose double-tap handler only checks that the view
 * is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final TimePickerView timePickerView;

   public TimePickerGestureListener(TimePickerView timePickerView) {
      this.timePickerView = timePickerView;
   }

   @Override
   public boolean onDoubleTap(MotionEvent e) {
      // Throws NullPointerException when no view was given. Returning false reports the double tap
      // as not consumed, so it is left to other handling.
      Objects.requireNonNull(timePickerView);
      return false;
   }
}
