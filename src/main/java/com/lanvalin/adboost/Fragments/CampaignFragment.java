/*
 * Shows the campaigns of one ad account in a list, with a looping loading animation on first
 * display and an image in place of the list when there are no campaigns, and lets the user start a
 * new campaign or a split test. onCreateView reads the ad account, a transition name and the
 * interests from the arguments. onViewCreated starts the campaign fetch once per fragment instance
 * through AdAccountFetcher with a CampaignsFetchCallback; when the view is recreated later, it
 * reuses the campaigns field instead. Both buttons go through checkSubscriptionAndOpen, which
 * either hands off to a subscription check with a SubscriptionCheckCallback or calls
 * openCreateScreen directly. showCampaigns builds the adapter, restores scrollPosition and then
 * lets the postponed enter transition run.
 */
package com.lanvalin.adboost.Fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.CampaignAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.CampaignItemListener;
import unnamed.DismissProgressRunnable;
import unnamed.CampaignsFetchCallback;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.UserSessionManager;
import unnamed.Session;
import unnamed.AdAccountFetcher;
import unnamed.SubscriptionCheckCallback;
import androidx.core.content.ContextCompat;

public class CampaignFragment extends Fragment {

    /**
     * Set in onViewCreated and cast to AddToAdSetActivity in openCreateScreen, so the fragment
     * must be hosted by that activity.
     */
    public Activity activity;
    public ArrayList<CampaignModel> campaigns = new ArrayList<>();
    public AdAccountModel adAccount;
    public ProgressDialog loadingDialog;
    public CampaignAdapter adapter;
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pagePlusInterests = new ArrayList<>();
    /**
     * Only loadingStarted starts as false; pageModel stays null until arguments are read.
     * loadingStarted lives on the fragment instance, so it survives view recreation and keeps the
     * fetch from running twice.
     */
    public Boolean pageModel, loadingStarted = false;
    public FirebaseEventLogger analytics;
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * List position restored by showCampaigns; zero means no scroll and no loading dialog.
     */
    public int scrollPosition = 0;

    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.create_campaign_button)
    public FrameLayout create_campaign_button;
    @BindView(R.id.create_split_test_button)
    public FrameLayout create_split_test_button;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                  final ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_campaign,
                container, false);
        ButterKnife.bind(this, rootView);

        // Built from AddToAdSetActivity.getInstance() rather than this fragment's context, and it
        // must exist before onResume logs the screen event.
        analytics = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        if (getArguments() != null) {
            adAccount = getArguments().getParcelable(getString(R.string.keyAdAccModelSingle));

            // The transition name arrives in the arguments under this key and is put on
            // main_layout, so a shared-element transition can match it to the view it starts from.
            String YOUR_START_INDEX_TRANSITION = "fragment_container_transform";

            String b = getArguments().getString(YOUR_START_INDEX_TRANSITION);
            main_layout.setTransitionName(b);

            // Check if this is a Page model
            pageModel = getArguments().getBoolean(getString(R.string.isPageModel));

            if (pageModel) {
                // Page interests are copied field by field into plain InterestModel objects and
                // collected in a new this.interests, so the split-test check below counts them the same
                // way as ordinary interests.
                pagePlusInterests = getArguments().getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
                this.interests = new ArrayList<>();
                for (PagePlusInterestModel pagePlusInterest : pagePlusInterests) {
                    InterestModel in = new InterestModel();
                    in.setId(pagePlusInterest.getInterest_id());
                    in.setName(pagePlusInterest.getName());
                    in.setAudience_size_upper_bound(pagePlusInterest.getAudience_size_upper_bound());
                    in.setPath(pagePlusInterest.getPath());
                    in.setTopic(pagePlusInterest.getTopic());
                    in.setDisambiguation_category(pagePlusInterest.getDisambiguation_category());
                    in.setSelected(pagePlusInterest.getSelected());
                    this.interests.add(in);

                }
            } else {
                // Get Interests
                interests = getArguments().getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.Event_Screen_Campaign();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        activity = getActivity();

        // The split-test button is disabled while this method sets up the screen and is re-enabled
        // at its end.
        create_split_test_button.setClickable(false);

        if (!loadingStarted) {

            loadingStarted = true;

            // First Loading and Assets
            search_not_found_art.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            shimmer_loading.setVisibility(View.VISIBLE);

            // Start Loading
            shimmer_loading.playAnimation();
            // The repeat count is set to infinite, so the animation loops until the view is
            // hidden.
            shimmer_loading.setRepeatCount(ValueAnimator.INFINITE);

            AdAccountFetcher adAccountFetcher = new AdAccountFetcher(getContext());
            // Requires that the arguments carried an ad account, because adAccount is assigned
            // only when arguments exist.
            adAccountFetcher.fetchCampaigns(Session.getToken(), adAccount.getId(), new CampaignsFetchCallback(this));
        } else {

            // The enter transition is held until the list is ready. The empty branch releases it
            // at once, while showCampaigns releases it from its pre-draw listener.
            postponeEnterTransition();

            // Show search art when array is empty
            if (campaigns.isEmpty()) {
                recycler_view.setVisibility(View.GONE);
                search_not_found_art.setVisibility(View.VISIBLE);
                startPostponedEnterTransition();
            } else {
                recycler_view.setVisibility(View.VISIBLE);
                search_not_found_art.setVisibility(View.GONE);
                showCampaigns(campaigns);
            }
        }

        create_split_test_button.setClickable(true);
    }

    @OnClick(R.id.create_campaign_button)
    public void setCreate_campaign_button() {

        checkSubscriptionAndOpen(true, "create_campaign_button");
    }

    @OnClick(R.id.create_split_test_button)
    public void setCreate_split_test_button() {

        checkSubscriptionAndOpen(true, "create_split_test_button");
    }

    /**
     * The expiry test depends on whether an invoice was created: isPlanExpired without one,
     * isOldPeriodExpired with one. When expired, the callback gets isFromClick and the button key
     * so it can continue. Otherwise the screen opens directly, but only for a click.
     */
    public final void checkSubscriptionAndOpen(boolean isFromClick, String s) {

        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired())
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(this, isFromClick, s));
            else if (isFromClick) openCreateScreen(s);
        } else {
            if (UserSessionManager.isOldPeriodExpired())
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(this, isFromClick, s));
            else if (isFromClick) openCreateScreen(s);
        }
    }

    public final void openCreateScreen(String s) {

        // The key passed from the click handler picks the target. Any other string does nothing.
        switch (s) {

            case "create_campaign_button": {

                create_campaign_button.setClickable(true);
                analytics.Event_Create_New_Campaign_Button();

                ((AddToAdSetActivity) activity).setCreateNewCampaignFragment(create_campaign_button, adAccount);
                break;
            }
            case "create_split_test_button": {

                create_split_test_button.setClickable(true);

                // A split test needs between 2 and 40 interests. For example, 1 interest shows the
                // at-least-2 snackbar, 41 shows the max-40 snackbar, and 2 through 40 open the
                // split-test screen with the loaded campaigns.
                if (interests.size() > 1) {

                    if (interests.size() <= 40) {


                        analytics.Event_Split_Test_Button();
                        ((AddToAdSetActivity) activity).setSplitTestFragment(create_split_test_button, adAccount, campaigns);
                    } else
                        showSnackbar(getString(R.string.max_40));

                } else {

                    showSnackbar(getString(R.string.split_test_at_least_2));
                }
                break;

            }
        }
    }

    /**
     * The adapter uses the campaigns parameter, which shadows the field of the same name.
     */
    public void showCampaigns(ArrayList<CampaignModel> campaigns) {
        adapter = new CampaignAdapter(getActivity(), campaigns, adAccount,
                new CampaignItemListener(this));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recycler_view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Scroll to the stored position once the list is about to be drawn
                    @Override
                    public boolean onPreDraw() {

                        // For a stored position, the list smooth-scrolls there and the listener
                        // removes itself so this runs once. A non-cancelable dialog covers the
                        // scroll for scrollPosition × 10 ms, capped at 3000. For example, position
                        // 50 gives 500 ms and position 400 gives 3000 ms.
                        if (scrollPosition > 0) {

                            layoutManager.smoothScrollToPosition(recycler_view, new RecyclerView.State(),
                                    scrollPosition);
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Show loading while the list scrolls
                            loadingDialog = new ProgressDialog(activity, R.style.CalenderStyle);
                            loadingDialog.setCancelable(false);
                            loadingDialog.setMessage("Loading...");
                            loadingDialog.show();
                            new Handler().postDelayed(new DismissProgressRunnable(CampaignFragment.this), Math.min(scrollPosition * 10, 3000));
                        } else {
                            // With no position to restore, the listener removes itself and the
                            // postponed enter transition starts right away.
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            startPostponedEnterTransition();
                        }

                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
    }


    public final void showSnackbar(String message) {

        // The snackbar is anchored to the create-campaign button, so it appears above it. It gets
        // the theme background, the slide_up animation and a bold font on its text. It is then
        // passed to AppUiHelpers.applyColorAndShow with the white color.
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        int color = ContextCompat.getColor(activity, R.color.theme);
        snackbar.getView().setBackgroundColor(color);
        snackbar.setAnchorView(create_campaign_button);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface customFont = FontLoader.getFont(activity, R.font.montserrat_bold);
        textView.setTypeface(customFont);
        AppUiHelpers.applyColorAndShow(activity, R.color.white, textView, snackbar);
    }
}
