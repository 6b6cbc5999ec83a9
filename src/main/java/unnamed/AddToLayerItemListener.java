/*
 * Concrete subclass that adds nothing. It only makes the abstract AddToLayerListener instantiable
 * for the dialog.
 */
package unnamed;

import com.lanvalin.adboost.Utils.AddToLayerDialog;

/** The listener AddToLayerDialog gives its AddToLayerAdapter. */
public final class AddToLayerItemListener extends AddToLayerListener {
    public AddToLayerItemListener(AddToLayerDialog dialog) {
        super(dialog);
    }
}
