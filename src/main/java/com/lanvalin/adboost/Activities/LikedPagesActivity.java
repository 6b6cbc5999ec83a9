/*
 * Lists liked pages for one model passed in by the caller, and lets the user select them and send
 * the selection to an ad set or a saved list. onCreate reads the clicked model from the intent,
 * shows a looping loading animation and asks AdAccountFetcher for the liked pages, reporting key
 * errors to CrashReporter. Every button goes through runAfterSignInCheck, which either runs
 * handleButtonAction at once or first re-checks the subscription through a LikedPagesCallback
 * carrying the same action. A connectivity receiver, registered on resume and unregistered on
 * pause, swaps the content for an offline layout while the network is down.
 */
package com.lanvalin.adboost.Activities;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Adapters.LikedPageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import unnamed.AdAccountFetcher;
import unnamed.AppUiHelpers;
import unnamed.BaseActivity;
import com.google.android.material.transition.platform.MaterialArcMotion;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import unnamed.ErrorHandler;
import unnamed.PageLikeHandler;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.LikedPagesCallback;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.UserSessionManager;

public class LikedPagesActivity extends BaseActivity {

    @BindView(R.id.back_button)
    public FrameLayout back_button;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;

    @BindView(R.id.text_view)
    public TextView subtitle_tv;
    @BindView(R.id.countTv)
    public TextView countTv;
    @BindView(R.id.copy_add_to_list_layout)
    public LinearLayout copy_add_to_list_layout;
    @BindView(R.id.select_all_button)
    public Button select_all_button;
    @BindView(R.id.add_to_list_button)
    public Button add_to_list_button;
    @BindView(R.id.add_to_adset_button)
    public Button add_to_adset_button;
    @BindView(R.id.floating_action_button)
    public FloatingActionButton floatingActionButton;

    /**
     * Session user, reread from UserSessionManager in onCreate and on every resume.
     * runAfterSignInCheck needs it to be non-null.
     */
    public UserModel user;
    public LikedPageAdapter likedPageAdapter;
    /**
     * Pages behind the list. The select and clear actions only touch it when it is non-null, and
     * onCreate resets it to null before a new fetch.
     */
    public ArrayList<PagePlusInterestModel> pageList;
    public PagePlusInterestModel clickedModel;
    /**
     * Held weakly so this static handle does not keep a finished activity alive; it is set in
     * onCreate.
     */
    public static WeakReference<LikedPagesActivity> instance;

    public FirebaseEventLogger analyticsLogger;

    /**
     * Throws if no activity was ever created, since instance is then null. Returns null once the
     * activity has been collected.
     */
    public static LikedPagesActivity getInstance() {
        return instance.get();
    }

    /**
     * Each connectivity broadcast recomputes which of the full and offline layouts is shown.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectivityViews();
        }
    };

    @OnClick(R.id.add_to_adset_button)
    public void setAdd_to_adset_button() {
        // The button handlers pass true so the action runs once the subscription check allows it.
        // The string must match a case in handleButtonAction.
        runAfterSignInCheck(true, "add_to_adset_button");
    }

    @OnClick(R.id.add_to_list_button)
    public void setAdd_to_list_button() {
        runAfterSignInCheck(true, "add_to_list_button");
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }

    @OnClick(R.id.floating_action_button)
    public void setFloatingActionButton() {
        runAfterSignInCheck(true, "floating_action_button");
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {

        // The connectivity check runs synchronously, so the loader shown here is hidden again
        // before this method returns, and the button reappears either way.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(ValueAnimator.INFINITE);

        updateConnectivityViews();

        refresh_button_offline.setVisibility(View.VISIBLE);

        if (loading_view_offline.isAnimating()) {
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);

    }

    @OnClick(R.id.select_all_button)
    public void setSelect_all_button(){
        runAfterSignInCheck(true, "select_all_button");
    }

    /**
     * Dispatches on the action names passed by the click handlers; any other string matches no
     * case and does nothing.
     */
    public final void handleButtonAction(String string){

        switch (string){
            case "select_all_button":
            {
                select_all_button.setClickable(true);
                // The floating button acts as the clear-selection control, so it appears whenever
                // everything is selected.
                if (floatingActionButton.getVisibility() == View.GONE)
                    floatingActionButton.setVisibility(View.VISIBLE);
                if(pageList != null) {
                    // Marks every page selected, and the counter shows the full list size. For
                    // example, 12 pages with 3 already selected end with all 12 selected and the
                    // counter at 12.
                    for (PagePlusInterestModel m : pageList) {
                        if (!m.getSelected())
                            m.setSelected(true);
                    }
                    refreshAdapter(pageList);
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(String.valueOf(pageList.size()));
                }else {
                    showSnackbar(getString(R.string.something_went_wrong_short));
                }
            }
            break;
            case "floating_action_button": {
                // Clearing reverses select-all: the button hides, every page is deselected, and
                // the counter resets to 0 and is hidden.
                floatingActionButton.setClickable(true);
                floatingActionButton.setVisibility(View.GONE);
                if(pageList != null) {
                    for (PagePlusInterestModel m : pageList) {
                        m.setSelected(false);
                    }
                    refreshAdapter(pageList);
                    countTv.setText("0");
                    countTv.setVisibility(View.GONE);
                }else {
                    showSnackbar(getString(R.string.something_went_wrong_short));
                }
            }
            break;
            case "add_to_adset_button":
            {
                //get selected items
                add_to_adset_button.setClickable(true);
                ArrayList<PagePlusInterestModel> items = likedPageAdapter.getSelectedPages();
                // Between 1 and 400 selected pages are accepted. With 0, the select-at-least-one
                // message shows; 400 proceeds; 401 shows the 400-maximum message.
                if(items.size() > 0) {
                    if(items.size() <= 400) {
                        // The same event name goes to both analytics loggers before the ad set
                        // screen opens with the selected pages and a page-model flag.
                        analyticsLogger.analytics.logEvent("add_to_adSet_button_l", null);
                        analyticsLogger.facebookEvents.logger.logger.logEvent("add_to_adSet_button_l", null);
                        //go to next activity to add to adSet
                        Intent in = new Intent(LikedPagesActivity.this, AddToAdSetActivity.class);
                        in.putExtra(getString(R.string.isPageModel),true);
                        in.putParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet),items);
                        // The scene transition morphs from the tapped button, using the shared
                        // transition name from resources.
                        startActivity(in, ActivityOptions.makeSceneTransitionAnimation(LikedPagesActivity.this,add_to_adset_button, getString(R.string.transition_container)).toBundle());
                    }
                    else
                            showSnackbar(getString(R.string.max_400));
                }
                else {
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                }
            }
            break;
            case "add_to_list_button":
            {
                add_to_list_button.setClickable(true);
                //get selected items
                ArrayList<PagePlusInterestModel> items = likedPageAdapter.getSelectedPages();
                // Unlike the ad set path, there is no upper limit here: any non-empty selection
                // opens the list screen in mode 1.
                if(items.size() > 0) {
                    analyticsLogger.analytics.logEvent("add_to_list_button_l", null);
                    analyticsLogger.facebookEvents.logger.logger.logEvent("add_to_list_button_l", null);
                    //go to next activity to add to list
                    Intent in = new Intent(LikedPagesActivity.this, AddToListActivity.class);
                    in.putExtra(getString(R.string.isPageModel),true);
                    in.putExtra(getString(R.string.mode), 1);
                    in.putParcelableArrayListExtra(getString(R.string.itemsToAddToList),items);
                    // Started for a result with request code 7; onActivityResult reacts to a
                    // result code of 7.
                    startActivityForResult(in, 7, ActivityOptions.makeSceneTransitionAnimation(LikedPagesActivity.this,add_to_list_button, getString(R.string.transition_container)).toBundle());
                }
                else {
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                }
            }
            break;
        }
    }

    public final void updateConnectivityViews() {

        // Exactly one of the full and offline layouts is visible after each call.
        if(UserSessionManager.isNetworkAvailable(this)){
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        }else{
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
        }
    }

    // Re-checks the subscription when the billing period has ended, otherwise runs the action directly
    public final void runAfterSignInCheck(boolean execute, String buttonAction){
        // Users without a created invoice are checked against plan expiry, the others against
        // expiry of the old period. Apart from that, both paths behave the same.
        if(!user.isA_invoice_created()){
            if (UserSessionManager.isPlanExpired()) {
                // The callback is given execute and the action name, so the pending action is
                // handed to the check rather than run here.
                UserSessionManager.checkSubscription(this, false,false, new LikedPagesCallback(this, execute, buttonAction));
            } else {
                // With execute false, as from onResume, nothing runs while the plan is still
                // valid. The call then only triggers a recheck once the plan has expired.
                if (execute) {
                    handleButtonAction(buttonAction);
                }
            }
        }else{
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(this, false,false, new LikedPagesCallback(this, execute, buttonAction));
            } else {
                if (execute) {
                    handleButtonAction(buttonAction);
                }
            }
        }
    }

    /**
     * Same 300 ms arc-path container transform on main_layout as the coupon screen, with a fresh
     * instance per call.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300L);
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion());

        return pathTransition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode. A result code of 7 makes MainActivity
        // refresh its lists fragment, and anything else is ignored. MainActivity's instance must
        // still exist at that point.
        switch (resultCode){
            case 7:{
                MainActivity.getInstance().refreshListsFragment(false);
            }
            break;
            default:{

            }
            break;
        }
    }

    @Override
    public void onBackPressed() {

        // Detaches the adapter and layout manager before handing the back press to the dispatcher,
        // so the list holds neither of them afterwards.
        if(recycler_view != null) {
            recycler_view.setAdapter(null);
            recycler_view.setLayoutManager(null);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_pages);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Published for other classes through getInstance before the fetch is started.
        instance = new WeakReference<>(LikedPagesActivity.this);
        analyticsLogger = new FirebaseEventLogger(this);

        // The model the caller tapped; its id is the key for the liked-pages request.
        clickedModel = getIntent().getParcelableExtra(getString(R.string.itemClickedModel));
        Log.e("Current Selected Model:","id: " + clickedModel.getId() + ", name: " + clickedModel.getName() + ", selected: " + clickedModel.getSelected());
        final PagePlusInterestModel selectedModel = clickedModel;
        user = UserSessionManager.currentUser;
        subtitle_tv.setText(R.string.searching);

        if(selectedModel != null){

            // A visible floating button means a selection is showing, so it is cleared through the
            // same sign-in-checked path as a tap.
            if(floatingActionButton.getVisibility() == View.VISIBLE)
                setFloatingActionButton();
            if(pageList != null)
                pageList = null;
            search_not_found_art.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            // Hides the results and the not-found art, and loops the loading animation
            // indefinitely.
            shimmer_loading.setVisibility(View.VISIBLE);
            //start animation
            shimmer_loading.playAnimation();
            shimmer_loading.setRepeatCount(ValueAnimator.INFINITE);

            try {
                //call getPages
                new AdAccountFetcher(getApplicationContext()).getLikedPages(selectedModel.getId(),new PageLikeHandler(new ErrorHandler(LikedPagesActivity.this)));
            } catch(NoSuchAlgorithmException | InvalidKeyException security) {
                // Key or algorithm failures raised by getLikedPages are reported with the page id
                // and the Firebase user id as context.
                AppUiHelpers.reportAndGet("Liked Pages Call Hash Crash");
                CrashReporter.getInstance().core.setCustomKey("content", selectedModel.getId());
                CrashReporter.getInstance().setUserId(user.getFirebase_user_id());
                CrashReporter.getInstance().recordException(security);
                security.printStackTrace();
            }
        }else {
            showSnackbar(getString(R.string.something_went_wrong_short));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is unregistered once for each
        // resume.
        if(connectivityReceiver!=null) {
            this.unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view on every resume, to both analytics loggers.
        analyticsLogger.analytics.logEvent("screen_liked_pages", null);
        analyticsLogger.facebookEvents.logger.logger.logEvent("screen_liked_pages", null);

        // Registered on every resume and removed in onPause, so connectivity changes only update
        // the views while the screen is in the foreground.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(connectivityReceiver, filter);
        //check user
        user = UserSessionManager.currentUser;
        //check if user is invoice created
        runAfterSignInCheck(false, "");
    }

    /**
     * Swaps the adapter's list reference for the given list and redraws. If there is no adapter
     * yet, it only shows the generic error.
     */
    public final void refreshAdapter(final ArrayList<PagePlusInterestModel> likedPageList){
        if(likedPageAdapter != null) {
            likedPageAdapter.pages = likedPageList;
            likedPageAdapter.notifyDataSetChanged();
            likedPageAdapter.notifyDataSetChanged();
        }else {
            showSnackbar(getString(R.string.something_went_wrong_short));
        }
    }

    public final void showSnackbar(final String msg) {
        // Anchored to the back button, with the theme background, a slide-up animation and bold
        // white text. main_layout must already be bound.
        final Snackbar snackbar = Snackbar.make(main_layout, msg, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this,R.color.theme));
        snackbar.setAnchorView(back_button);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUpAnimation);
        TextView tv = snackbarView.findViewById(R.id.snackbar_text);
        tv.setTypeface(FontLoader.getFont(this,R.font.montserrat_bold));
        tv.setTextColor(getColor(R.color.white));
        snackbar.show();
    }
}
