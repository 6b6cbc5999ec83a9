package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet base of the app's sheets: Material's BottomSheetDialogFragment under the app's
 * name.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
}
