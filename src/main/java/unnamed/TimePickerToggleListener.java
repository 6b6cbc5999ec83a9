/*
 * Listens for checked-state changes in a Material button toggle group and keeps the time picker
 * view it was created with.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.timepicker.TimePickerView;

public class TimePickerToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

  public final TimePickerView picker;

  public TimePickerToggleListener(TimePickerView picker) {
    this.picker = picker;
  }

  @Override
  public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
    int viewConstant = TimePickerView.D;
  }

}
