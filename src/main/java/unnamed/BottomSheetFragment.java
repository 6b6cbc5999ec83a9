/*
 * Puts the fragment's view into the dialog early: onCreate watches for the view's lifecycle owner
 * and attaches the view, and onActivityCreated detaches it again so the library's own
 * setContentView can add it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet base of the app's sheets: Material's BottomSheetDialogFragment under the app's
 * name.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * The sheets read their view's parent and the dialog's design_bottom_sheet in onViewCreated:
     * as DialogFragment does from fragment 1.3 on, the view goes into the dialog as soon as it is
     * created (fragment 1.2.5, on the class path, only does it in onActivityCreated).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewLifecycleOwnerLiveData().observeForever(owner -> {
            // The parent check skips a view that is already attached, since adding a view that
            // still has a parent throws.
            if (owner != null && getDialog() != null && getView() != null && getView().getParent() == null) {
                getDialog().setContentView(getView());
            }
        });
    }

    /** fragment 1.2.5 sets the content view again here and wants the view detached first. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without this removal, the later setContentView would add a view that still has a parent
        // and throw.
        View view = getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        super.onActivityCreated(savedInstanceState);
    }
}
