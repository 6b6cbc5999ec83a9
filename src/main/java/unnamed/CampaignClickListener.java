/*
 * Opens the ad set screen for a tapped campaign row with a shared-element container transform. On
 * click it records the row position on the adapter's host. It then packs the ad account, campaign,
 * transition name and one of the activity's interest lists into the arguments of a new
 * AdSetFragment stored on the activity. Finally it commits a back-stacked replace of the main
 * frame that maps the row layout to that transition name. The adapter's context must be an
 * AddToAdSetActivity, or the cast fails.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.transition.platform.Hold;
import com.google.android.material.transition.platform.MaterialContainerTransform;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.CampaignAdapter;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

public final class CampaignClickListener implements View.OnClickListener {
    public final  CampaignAdapter   adapter;
    public final  int               position;
    public final  CampaignAdapter.PersonViewHolder holder;
    public final  CampaignModel     campaign;

    @Override
    public final void onClick(View v) {
        // Records the tapped row's index on the adapter's host before the screen changes.
        this.adapter.listener.host.scrollPosition = this.position;
        AddToAdSetActivity mContext = (AddToAdSetActivity) this.adapter.context;
        LinearLayout mainLayout = this.holder.main_layout;
        AdAccountModel adAccount = this.adapter.adAccount;
        CampaignModel campaign = this.campaign;

        mContext.adSetFragment = new AdSetFragment();
        String transitionName = mainLayout.getTransitionName();
        Bundle bundle = new Bundle();
        bundle.putParcelable(mContext.getString(R.string.keyAdAccModelSingle), adAccount);
        bundle.putParcelable(mContext.getString(R.string.keyCampaignModelSingle), campaign);
        // The fragment receives the same name that addSharedElement uses below; the transform
        // pairs the row with its target view by this name.
        bundle.putString("fragment_container_transform", transitionName);
        bundle.putBoolean(mContext.getString(R.string.isPageModel), mContext.isPageModel);
        // Exactly one interest list is passed, under the key that matches isPageModel; the flag
        // itself is also passed, so the fragment can tell which key was filled.
        if (mContext.isPageModel) {
            bundle.putParcelableArrayList(mContext.getString(R.string.keyPagePlusInterestModelArrayList), mContext.pageInterestModels);
        } else {
            bundle.putParcelableArrayList(mContext.getString(R.string.keyInterestModelArrayList), mContext.interestModels);
        }
        ViewCompat.setTransitionName(mainLayout, transitionName);
        mContext.adSetFragment.setArguments(bundle);
        Fragment fragment = mContext.adSetFragment;
        // Separate transform instances are built for enter and return, each from the activity's
        // factory method.
        MaterialContainerTransform enterTransition = mContext.createSharedTransition();
        fragment.setSharedElementEnterTransition(enterTransition);
        Fragment fragment1 = mContext.adSetFragment;
        MaterialContainerTransform returnTransition = mContext.createSharedTransition();
        fragment1.setSharedElementReturnTransition(returnTransition);
        Fragment fragment2 = mContext.adSetFragment;
        // Hold is set as the exit transition of the new fragment itself, not of the fragment being
        // replaced.
        Hold exitTransition = new Hold();
        fragment2.setExitTransition(exitTransition);
        FragmentManager manager = mContext.fragmentManager;
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
        // Shared-element transitions between fragments need reordering allowed on the transaction.
        transaction.setReorderingAllowed(true);
        transaction.addSharedElement(mainLayout, transitionName);
        transaction.replace(R.id.main_frame, mContext.adSetFragment, "ad_set_fragment_tag");
        // Back-stacked under the same tag, so Back pops the ad set screen and plays the return
        // transform.
        transaction.addToBackStack("ad_set_fragment_tag");
        transaction.commit();
    }

    public CampaignClickListener(CampaignAdapter adapter, int position, CampaignAdapter.PersonViewHolder holder, CampaignModel campaign) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.campaign = campaign;
    }
}
