/*
 * Keeps a CategoryAdapter's selection in step with one row's checkbox. Each toggle sets the
 * selected flag of the item at the position captured at construction, and adjusts the adapter's
 * count of unchecked items.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvalin.adboost.Adapters.CategoryAdapter;

public final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final CategoryAdapter adapter;
  public final int position;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    CategoryAdapter adapter = this.adapter;
    int position = this.position;
    if (isChecked) {
      // Checking lowers the unchecked count by one and unchecking raises it by one, so a check
      // followed by an uncheck leaves the count unchanged.
      adapter.uncheckedCount--;
      adapter.items.get(position).setSelected(Boolean.TRUE);
    } else {
      adapter.uncheckedCount++;
      adapter.items.get(position).setSelected(Boolean.FALSE);
    }
  }

  public CategoryCheckListener(CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
}
