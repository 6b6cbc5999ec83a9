/*
 * Handles the cancel button of the fragment's confirm dialog. It disables the negative button,
 * lets the fragment's static onDialogCancelled handle the cancel, and then dismisses the dialog,
 * so the handler runs while the dialog is still open.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;

public final class CampaignDialogCancelListener implements DialogInterface.OnClickListener {
    public final NewCampaignNAdSetFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The negative button is disabled before the cancel handling runs.
        fragment.confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
        NewCampaignNAdSetFragment.onDialogCancelled(fragment);
        fragment.confirmDialog.dismiss();
    }

    public CampaignDialogCancelListener(NewCampaignNAdSetFragment fragment) {
        this.fragment = fragment;
    }
}
