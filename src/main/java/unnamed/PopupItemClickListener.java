/*
 * Handles clicks in the dropdown list: it works out the chosen item and shows it in the text view.
 * It then forwards the click to the view's own item listener, if one is set, and always closes the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * 悬浮条目被点击时的反应类
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownTextView spinner;

    public PopupItemClickListener(DropdownTextView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Object selectedItem;
        // A negative position means no direct row, so the item falls back to the list's current
        // selection, or null when the popup is hidden.
        if (position < 0) {
            final ListPopup dropdownPopup = spinner.popup;
            selectedItem = dropdownPopup.isShowing() ? dropdownPopup.dropDownList.getSelectedItem() : null;
        } else {
            selectedItem = spinner.getAdapter().getItem(position);
        }

        /**
         * 设置显示
         */
        DropdownTextView.updateText(spinner, selectedItem);

        final AdapterView.OnItemClickListener itemClickListener = spinner.getOnItemClickListener();
        if (itemClickListener != null) {
            final ListPopup dropdownPopup = spinner.popup;
            // A missing view or position is replaced from the list selection; when the popup is
            // hidden this gives null, -1 and Long.MIN_VALUE.
            if (view == null || position < 0) {
                view = dropdownPopup.isShowing() ? dropdownPopup.dropDownList.getSelectedView() : null;
                position = dropdownPopup.isShowing() ? dropdownPopup.dropDownList.getSelectedItemPosition() : -1;
                id = dropdownPopup.isShowing() ? dropdownPopup.dropDownList.getSelectedItemId() : Long.MIN_VALUE;
            }
            itemClickListener.onItemClick(dropdownPopup.dropDownList, view, position, id);
        }
        spinner.popup.dismiss();
    }
}
