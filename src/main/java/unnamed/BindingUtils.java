/*
 * Static forwarders only; the private constructor stops instances. Each method passes its
 * arguments unchanged to the ButterKnife method of the same name, so lookup failures and their
 * exceptions come from ButterKnife.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups the generated X_ViewBinding classes make, handed on to ButterKnife's own
 * butterknife.internal.Utils (the description names the field and method in the error message).
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
