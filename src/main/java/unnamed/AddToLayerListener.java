/*
 * Abstract base holding the dialog, set once at construction. It declares no methods, so instances
 * come from subclasses such as AddToLayerItemListener.
 */
package unnamed;

import com.lanvalin.adboost.Utils.AddToLayerDialog;

/**
 * AddToLayerAdapter's link back to the dialog showing it: a picked row reports to the dialog's own
 * listener and closes the dialog (AddToLayerClickListener).
 */
public abstract class AddToLayerListener {
    public final AddToLayerDialog dialog;

    public AddToLayerListener(AddToLayerDialog dialog) {
        this.dialog = dialog;
    }
}
