/*
 * Base class for end-icon behaviours in a Material TextInputLayout: the constructor takes the
 * context and the icon view from the layout, subclasses set up their behaviour in initialize, and
 * they may override the mode support check and the focus hook.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public CheckableImageButton endIconView;
    public final int endIconMode;
    public Context context;
    public TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout, int i) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        this.endIconMode = i;
    }

    public abstract void initialize();

    public boolean isSupported(int i) {
        return true;
    }

    public void onFocusChanged(boolean z) {
    }
}
