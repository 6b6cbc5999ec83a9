/*
 * Handles a tap on one row of a layer list by reporting that row's name to the dialog's selection
 * listener and then closing the dialog.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AddToLayerAdapter;
import com.lanvalin.adboost.Utils.AddToLayerDialog;

public final class AddToLayerClickListener implements View.OnClickListener {
    public final AddToLayerAdapter adapter;
    public final String name;

    @Override
    public final void onClick(View view) {
        AddToLayerAdapter adapter = this.adapter;
        String name = this.name;
        AddToLayerDialog addToLayerDialog = adapter.listener.dialog;
        addToLayerDialog.listener.onLayerSelected(name);
        // The selection is reported before the dismiss, and dismiss is skipped when the dialog is
        // no longer on screen.
        if (addToLayerDialog.dialog.isShowing()) {
            addToLayerDialog.dialog.dismiss();
        }
    }

    public AddToLayerClickListener(AddToLayerAdapter adapter, String str) {
        this.adapter = adapter;
        this.name = str;
    }
}
