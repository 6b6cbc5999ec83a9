package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;

public final class CampaignDialogCancelListener implements DialogInterface.OnClickListener {
    public final NewCampaignNAdSetFragment.DialogCallback fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cast throws ClassCastException unless the callback is an
        // AdAccountFetcher.FragmentCallback.
        AdAccountFetcher.FragmentCallback callback = (AdAccountFetcher.FragmentCallback)this.fragment;
        // -2 is DialogInterface.BUTTON_NEGATIVE. It is disabled before the cancel handling runs.
        callback.owner.confirmDialog.d(-2).setEnabled(false);
        NewCampaignNAdSetFragment.onDialogCancelled(callback.owner);
        callback.owner.confirmDialog.dismiss();
    }

    public CampaignDialogCancelListener(NewCampaignNAdSetFragment.DialogCallback fragment) {
        this.fragment = fragment;
    }
}
