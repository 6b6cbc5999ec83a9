/*
 * Runs the flow that adds interest or page-plus-interest items to an ad set. An ad account list
 * sits in main_frame. Each open method builds an argument Bundle, attaches Material shared-element
 * transitions and replaces main_frame with the next screen under a tagged back stack entry. The
 * items arrive once through the launching intent in onCreate and go into the arguments of the
 * screens opened here, with isPageModel choosing which of the two lists is sent. Back presses and
 * navigateToTag unwind that stack, and a connectivity receiver registered between onResume and
 * onPause swaps main_frame for an offline panel.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Fragments.AdAccountFragment;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Fragments.NewAdSetFragment;
import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;
import com.lanvalin.adboost.Fragments.PreviewFragment;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Fragments.SplitTestCreateFragment;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.FragmentTransactionRecord;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import unnamed.BaseActivity;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.transition.platform.Hold;
import unnamed.NetworkUtils;
import android.transition.Transition;
import android.transition.TransitionSet;
import androidx.core.view.ViewCompat;

public class AddToAdSetActivity extends BaseActivity {

  // Observers
  public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Any connectivity broadcast re-checks the network instead of reading the intent, so the
      // panel follows the current state rather than the event's contents.
      updateOfflineState();
    }
  };
  /**
   * Created when the activity is constructed, so onBackPressed and openCampaign always have an
   * instance to touch; onCreate swaps it for the restored instance after recreation.
   */
  public AdAccountFragment adAccountFragment = new AdAccountFragment();
  public CampaignFragment campaignFragment;
  public AdSetFragment adSetFragment;
  public LayeringFragment layeringFragment;
  public SplitTestCreateFragment splitTestCreateFragment;
  public SplitTestSplitFragment splitTestSplitFragment;
  public SplitTestAdFragment splitTestAdFragment;
  public CopyAdsFragment copyAdsFragment;
  public PreviewFragment previewFragment;
  public NewCampaignNAdSetFragment newCampaignNAdSetFragment;
  public NewAdSetFragment newAdSetFragment;
  public FragmentManager fragmentManager = getSupportFragmentManager();
  public Date startDate;
  public Date endDate;
  /**
   * onCreate replaces only one of these two lists with the intent's items, chosen by isPageModel;
   * the other keeps its empty list.
   */
  public ArrayList<InterestModel> interestModels = new ArrayList<>();
  public ArrayList<PagePlusInterestModel> pageInterestModels = new ArrayList<>();
  //Views
  @BindView(R.id.main_frame)
  public FrameLayout main_frame;
  @BindView(R.id.offline_layout)
  public LinearLayout offline_layout;
  @BindView(R.id.refresh_button_offline)
  public Button refresh_button_offline;
  @BindView(R.id.loading_view_offline)
  public LottieAnimationView loading_view_offline;
  /**
   * Static weak handle set in onCreate, so code outside the activity can reach the current
   * instance without keeping it alive.
   */
  public static WeakReference<AddToAdSetActivity> activityReference;

  public AddToAdSetActivity() {
    new ArrayList<>();
    new ArrayList<>();
    new ArrayList<>();
  }

  /**
   * Only usable after onCreate has set the reference; it returns null once the activity has been
   * garbage collected.
   */
  public static AddToAdSetActivity getInstance() {
    return activityReference.get();
  }

  /**
   * Set in onCreate from the launching intent; every open method reads it to choose which list and
   * key go into the arguments.
   */
  public Boolean isPageModel;

  /**
   * Exactly one of offline_layout and main_frame is visible after each call, so the current screen
   * stays in main_frame while hidden and reappears unchanged once the network returns.
   */
  public final void updateOfflineState() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      offline_layout.setVisibility(View.GONE);
      main_frame.setVisibility(View.VISIBLE);
    } else {
      offline_layout.setVisibility(View.VISIBLE);
      main_frame.setVisibility(View.GONE);
    }
  }

  /**
   * Activity-level container transform for the window's shared element enter and return, morphing
   * the view with id main_layout along an arc over 300 ms.
   */
  public final MaterialContainerTransform createSharedTransition() {
    MaterialContainerTransform transition = new MaterialContainerTransform();
    transition.addTarget(R.id.main_layout);
    transition.setDuration(300);
    transition.setScrimColor(0);
    transition.setFadeMode(0);
    transition.setPathMotion(new MaterialArcMotion());
    return transition;
  }

  /**
   * Fragment-level shared element transition: bounds, clip, transform and image matrix changes run
   * together over 200 ms along an arc. A new set is built on each call, so every fragment gets its
   * own enter and return instances.
   */
  public final Transition createFragmentTransition() {
    TransitionSet savedTransition = new TransitionSet();
    savedTransition.setOrdering(0);
    // duration
    savedTransition.setDuration(200);
    savedTransition.addTransition(new ChangeBounds());
    savedTransition.addTransition(new ChangeClipBounds());
    savedTransition.addTransition(new ChangeTransform());
    savedTransition.addTransition(new ChangeImageTransform());

    savedTransition.setPathMotion(new MaterialArcMotion());
    return savedTransition;
  }

  /**
   * Example: with campaign, ad set and layering entries on the stack, popping
   * campaign_fragment_tag inclusively removes all three and leaves the ad account list, which was
   * added without a back stack entry.
   */
  public void openCampaign() {
    adAccountFragment.loaded = false;
    navigateToTag("campaign_fragment_tag");
  }

  // Pops the back stack back to the entry with the given tag
  public void navigateToTag(String fragmentTag) {
    // POP_BACK_STACK_INCLUSIVE also removes the entry with the tag itself, not just those above
    // it, so the user lands on the screen shown before that entry was pushed.
    fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public void openCampaignFragment(LinearLayout linearLayout, String fragmentTag, AdAccountModel adAccountModel) {
    campaignFragment = new CampaignFragment();
    // The transition name comes from the tapped row, so each row can carry its own name. It is
    // also put into the arguments, so the campaign screen can give its matching view the same
    // name, which the shared element pairing needs.
    String transitionName = linearLayout.getTransitionName();
    Bundle bundle = new Bundle();
    bundle.putParcelable(getString(R.string.keyAdAccModelSingle), adAccountModel);
    bundle.putString("fragment_container_transform", transitionName);
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }
    // Re-applies the name just read, so the view's name and the name added to the transaction
    // below are the same string.
    ViewCompat.setTransitionName(linearLayout, transitionName);
    campaignFragment.setArguments(bundle);
    campaignFragment.setSharedElementEnterTransition(createFragmentTransition());
    campaignFragment.setSharedElementReturnTransition(createFragmentTransition());
    // Hold keeps this screen visible underneath while the next screen's transition plays over it,
    // once this screen is itself replaced.
    campaignFragment.setExitTransition(new Hold());
    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    transaction.addSharedElement(linearLayout, transitionName);
    transaction.replace(R.id.main_frame, campaignFragment, fragmentTag);
    // The tag is also the back stack name, so navigateToTag can later pop back through this screen
    // by the same string.
    transaction.addToBackStack(fragmentTag);
    transaction.commit();
  }

  /**
   * Opens the new campaign and ad set form from the create campaign button. Like the new ad set
   * screen, the shared element name is fixed.
   */
  public void setCreateNewCampaignFragment(FrameLayout frameLayout, AdAccountModel adAccountModel) {
    newCampaignNAdSetFragment = new NewCampaignNAdSetFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(getString(R.string.keyAdAccModelSingle), adAccountModel);
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }
    newCampaignNAdSetFragment.setArguments(bundle);
    newCampaignNAdSetFragment.setSharedElementEnterTransition(createFragmentTransition());
    newCampaignNAdSetFragment.setSharedElementReturnTransition(createFragmentTransition());
    newCampaignNAdSetFragment.setExitTransition(new Hold());

    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    // Unlike the campaign screen, the name is a constant, so the entering screen's view has to
    // carry this exact string for the pairing to match.
    transaction.addSharedElement(frameLayout, "fragment_container_transform_createCampaign");
    transaction.replace(R.id.main_frame, newCampaignNAdSetFragment, "new_campaign_fragment_tag");
    transaction.addToBackStack("new_campaign_fragment_tag");
    transaction.commit();
  }

  /**
   * Opens the first split test step from the split test button. The account's campaigns go along,
   * because the split test screens pass them on to the end.
   */
  public void setSplitTestFragment(FrameLayout frameLayout, AdAccountModel adAccountModel, ArrayList<CampaignModel> campaignModels) {
    splitTestCreateFragment = new SplitTestCreateFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(getString(R.string.keyAdAccModelSingle), adAccountModel);
    bundle.putParcelableArrayList(getString(R.string.keyCampaignModelArrayList), campaignModels);
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }
    splitTestCreateFragment.setArguments(bundle);
    splitTestCreateFragment.setSharedElementEnterTransition(createFragmentTransition());
    splitTestCreateFragment.setSharedElementReturnTransition(createFragmentTransition());
    splitTestCreateFragment.setExitTransition(new Hold());

    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    // The split test screens share one constant name, matched the same way as the other fixed
    // names.
    transaction.addSharedElement(frameLayout, "fragment_container_transform_splitTest");
    transaction.replace(R.id.main_frame, splitTestCreateFragment, "split_test_create_fragment_tag");
    transaction.addToBackStack("split_test_create_fragment_tag");
    transaction.commit();
  }

  public void openNewAdSetFragment(FrameLayout frameLayout, String fragmentTag, AdAccountModel adAccountModel, CampaignModel selectedCampaignModel, String optimizationGoalFixed) {
    Log.e("Clicked", "New Campaign Button");
    newAdSetFragment = new NewAdSetFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(getString(R.string.keyAdAccModelSingle), adAccountModel);
    // Unlike the new campaign screen, this one receives the chosen campaign along with the
    // account.
    bundle.putParcelable(getString(R.string.keyCampaignModelSingle), selectedCampaignModel);
    bundle.putString(getString(R.string.isOptimizationGoalFixed), optimizationGoalFixed);
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }
    newAdSetFragment.setArguments(bundle);
    newAdSetFragment.setSharedElementEnterTransition(createFragmentTransition());
    newAdSetFragment.setSharedElementReturnTransition(createFragmentTransition());
    newAdSetFragment.setExitTransition(new Hold());

    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    transaction.addSharedElement(frameLayout, "fragment_container_transform_createAdSet");
    transaction.replace(R.id.main_frame, newAdSetFragment, fragmentTag);
    transaction.addToBackStack(fragmentTag);
    transaction.commit();
  }

  public void openLayeringFragment(FrameLayout frameLayout, String fragmentTag, CampaignModel selectedCampaignModel, AdSetModel selectedAdSetModel,
                                   AdAccountModel adAccountModel, int viaFragment, String campaignName, String adSetName,
                                   String adSetObjectiveSelected, Boolean cboOn, String budgetOption, String budget, String startDate, String endDate,
                                   String timeZone, String optOption, String statusOption, String genderOption, String ageMin,
                                   String ageMax, ArrayList<CountryModel> selectedCountryModels,
                                   String pixelOption, String customEvent, AppModel appModel, String objStore, String selectedPageModelID,
                                   Boolean isFrequencyCapEnabled, int intervalSelected, int frequencySelected) {
    layeringFragment = new LayeringFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(getString(R.string.keyAdAccModelSingle), adAccountModel);
    bundle.putParcelable(getString(R.string.keyCampaignModelSingle), selectedCampaignModel);
    bundle.putInt(getString(R.string.viaFragment), viaFragment);
    // viaFragment picks which inputs are sent: 3 sends only the selected ad set, 1 and 2 send
    // every form value below, and any other value sends neither. For example, with viaFragment 3,
    // campaignName and the other form strings are ignored.
    switch (viaFragment) {
      case 3: {
        bundle.putParcelable(getString(R.string.keyAdSetModelSingle), selectedAdSetModel);
        break;
      }
      case 2:
      case 1: {
        bundle.putString(getString(R.string.campaignName), campaignName);
        bundle.putString(getString(R.string.adSetName), adSetName);
        bundle.putString(getString(R.string.objectiveSelected), adSetObjectiveSelected);
        bundle.putBoolean(getString(R.string.cboOn), cboOn);
        bundle.putString(getString(R.string.budgetChosen), budgetOption);
        bundle.putString(getString(R.string.budget120), budget);
        bundle.putString(getString(R.string.startDate), startDate);
        bundle.putString(getString(R.string.endDate), endDate);
        bundle.putString(getString(R.string.timezone), timeZone);
        bundle.putString(getString(R.string.optimizationSelected), optOption);
        bundle.putString(getString(R.string.statusSelected), statusOption);
        bundle.putString(getString(R.string.genderSelected), genderOption);
        bundle.putString(getString(R.string.ageMin), ageMin);
        // Max Age
        bundle.putString(getString(R.string.ageMax), ageMax);
        bundle.putParcelableArrayList(getString(R.string.selectedCountryModelsArrayList), selectedCountryModels);
        bundle.putString(getString(R.string.pixelSelected), pixelOption);
        bundle.putString(getString(R.string.customEventSelected), customEvent);
        bundle.putParcelable(getString(R.string.appSelected), appModel);
        bundle.putString(getString(R.string.objectStoreSelected), objStore);
        bundle.putString(getString(R.string.pageSelected), selectedPageModelID);
        break;
      }
    }
    // The items and the frequency cap settings are added for every viaFragment value.
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }
    // Frequency cap
    bundle.putBoolean(getString(R.string.isFrequencyCapEnabled), isFrequencyCapEnabled);
    bundle.putInt(getString(R.string.intervalSelected), intervalSelected);
    bundle.putInt(getString(R.string.frequencySelected), frequencySelected);

    layeringFragment.setArguments(bundle);
    layeringFragment.setSharedElementEnterTransition(createFragmentTransition());
    layeringFragment.setSharedElementReturnTransition(createFragmentTransition());
    layeringFragment.setExitTransition(new Hold());

    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    // The constant name pairs the frameLayout with the layering screen's view of the same name.
    transaction.addSharedElement(frameLayout, "fragment_container_transform_layering");
    transaction.replace(R.id.main_frame, layeringFragment, fragmentTag);
    transaction.addToBackStack(fragmentTag);
    transaction.commit();
  }

  /**
   * Unlike the other open methods, the item lists come from the caller's parameters, not the
   * activity fields; only isPageModel is read from the activity.
   */
  public void openPreviewFragment(ImageView imageView, String bundleTag, String layersOption, ArrayList<InterestModel> interestModels, ArrayList<PagePlusInterestModel> pageInterestModels) {
    previewFragment = new PreviewFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(getString(R.string.isPageModel), isPageModel);
    bundle.putString(getString(R.string.layers), layersOption);
    if (isPageModel) {
      bundle.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pageInterestModels);
    } else {
      bundle.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interestModels);
    }

    String transitionName = imageView.getTransitionName();
    bundle.putString("fragment_container_transform", transitionName);
    ViewCompat.setTransitionName(imageView, transitionName);
    previewFragment.setArguments(bundle);
    previewFragment.setSharedElementEnterTransition(createFragmentTransition());
    previewFragment.setSharedElementReturnTransition(createFragmentTransition());
    previewFragment.setExitTransition(new Hold());

    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    transaction.setReorderingAllowed(true);
    transaction.addSharedElement(imageView, transitionName);
    // bundleTag serves as both the fragment tag and the back stack name.
    transaction.replace(R.id.main_frame, previewFragment, bundleTag);
    transaction.addToBackStack(bundleTag);
    transaction.commit();
  }

  @Override
  public void onBackPressed() {
    Log.e("BackStackCount:", String.valueOf(fragmentManager.getBackStackEntryCount()));
    // Pushed screens are popped one at a time. The account list has no back stack entry, so a
    // count of 0 means it is the only screen left.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      Log.e("Activity", "popping back stack");
      fragmentManager.popBackStack();
    } else {
      Log.e("Activity", "nothing on back stack, calling super");
      // Before leaving, the account list's adapter transitions are switched off and its
      // RecyclerView is detached from its adapter and layout manager, so rows stop running item
      // transitions during the exit.
      if (adAccountFragment.adapter != null) {
        adAccountFragment.adapter.transitionsEnabled = false;
        adAccountFragment.adapter.notifyDataSetChanged();
      }

      if(adAccountFragment.recycler_view!=null){
        adAccountFragment.recycler_view.setAdapter(null);
        adAccountFragment.recycler_view.setLayoutManager(null);
      }

      // Hands the press on to the dispatcher, which runs any registered callbacks or the default
      // back handling.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Shared transition
    final Window window = getWindow();
    // Window features must be requested before content is added, which is why the transitions are
    // set up before super.onCreate and setContentView.
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
    setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
    window.setSharedElementEnterTransition(createSharedTransition());
    window.setSharedElementReturnTransition(createSharedTransition());

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_to_adset);
    // Fills the four view fields and wires the refresh click handler through the binding class,
    // which needs setContentView to have run first.
    ButterKnife.bind(this, getWindow().getDecorView());

    activityReference = new WeakReference<>(this);

    // Both list types arrive under the same extra key. The boolean extra, defaulting to false,
    // decides which field gets the list, and a missing list extra leaves that field null.
    if (getIntent().getBooleanExtra(getString(R.string.isPageModel), false)) {
      isPageModel = true;
      pageInterestModels = getIntent().getParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet));
    } else {
      isPageModel = false;
      interestModels = getIntent().getParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet));
    }

    // After recreation the fragment manager has already restored the account fragment, so the
    // field is pointed at that instance instead of the fresh one made at construction.
    if (savedInstanceState != null) {
      Fragment restored = fragmentManager.findFragmentByTag("ad_acc_fragment_tag");
      if (restored instanceof AdAccountFragment) {
        adAccountFragment = (AdAccountFragment) restored;
      }
    }
    adAccountFragment.setSharedElementReturnTransition(createFragmentTransition());
    adAccountFragment.setExitTransition(new Hold());
    // Returning here keeps the restored fragment from being added a second time. The transitions
    // above are still set first, so the restored instance gets them as well.
    if (savedInstanceState != null) {
      return;
    }
    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
    // Added without addToBackStack, so it is the base screen that back presses never pop.
    transaction.add(R.id.main_frame, adAccountFragment, "ad_acc_fragment_tag");
    transaction.commit();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (connectivityReceiver != null) {
      // Paired with the registration in onResume, so the receiver listens only while the activity
      // is in the foreground.
      unregisterReceiver(connectivityReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each CONNECTIVITY_ACTION broadcast delivered while resumed calls updateOfflineState.
    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @OnClick(R.id.refresh_button_offline)
  public void setRefresh_button_offline() {
    // The loader is shown, the network is checked synchronously, and the button and loader are
    // restored within the same call, so the layout switch made by updateOfflineState is the
    // lasting effect.
    refresh_button_offline.setVisibility(View.GONE);
    loading_view_offline.setVisibility(View.VISIBLE);
    loading_view_offline.playAnimation();
    loading_view_offline.setRepeatCount(-1);
    updateOfflineState();
    refresh_button_offline.setVisibility(View.VISIBLE);
    if (loading_view_offline.isAnimating()) {
      loading_view_offline.cancelAnimation();
    }
    loading_view_offline.setVisibility(View.GONE);
  }
}
