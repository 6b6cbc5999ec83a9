/*
 * Shows the interests stored in one saved list, passed in through the starting intent, and lets
 * the user select them and copy, move, delete or send them to an ad set. Every button click
 * becomes a string tag that runActionIfAllowed checks against the user's subscription state. While
 * that state is current, the tag goes straight to handleButtonAction; otherwise the check and the
 * tag are handed to UserSessionManager with an ActionCallback. onCreate configures window
 * transitions before creating content, then binds views, records a weak static instance and starts
 * a timed loading state. A connectivity receiver, registered in onResume and removed in onPause,
 * swaps the content for an offline layout while the network is unavailable.
 */
package com.lanvalin.adboost.Activities;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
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
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Adapters.ListDetailAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActionCallback;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DeleteConfirmListener;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.ShimmerHideRunnable;
import unnamed.UserSessionManager;

public class ListDetailActivity extends BaseActivity {
    /**
     * refreshAdapter hands a new list to this adapter and notifies it, and the move, copy, add and
     * delete actions read the current selection from it. When it is null, refreshAdapter shows a
     * generic error snackbar instead.
     */
    public ListDetailAdapter adapter;
    /**
     * Kept as a field so that updateConnectivityState can dismiss an open confirmation when the
     * device goes offline.
     */
    public AlertDialog deleteDialog;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.text_view)
    public TextView subtitle_tv;
    /**
     * handleButtonAction reads and changes the selection flags on these items. A null or empty
     * list makes most actions show a snackbar instead of proceeding.
     */
    public ArrayList<InterestModel> interests;
    public FirebaseEventLogger analyticsTracker;
    @BindView(R.id.delete_button)
    public Button delete_button;
    @BindView(R.id.button_layout)
    public LinearLayout button_layout;
    @BindView(R.id.button_layout2)
    public LinearLayout button_layout2;
    @BindView(R.id.select_all_button)
    public Button select_all_button;
    @BindView(R.id.copy_to_list_button)
    public Button copy_to_list_button;
    @BindView(R.id.add_to_adset_button)
    public Button add_to_adset_button;
    @BindView(R.id.move_to_list_button)
    public Button move_to_list_button;
    @BindView(R.id.list_not_found_art)
    public ImageView list_not_found_art;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.floating_action_button)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.back_button)
    public FrameLayout back_button;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.countTv)
    public TextView countTv;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    public ListModel listModel;
    /**
     * Set in onCreate. A weak reference does not keep a finished activity alive, so getInstance
     * can return null once it is collected.
     */
    public static WeakReference<ListDetailActivity> instance;
    /**
     * The handler and runnable are kept so that onBackPressed can cancel the delayed shimmer hide
     * before leaving.
     */
    public Handler handler;
    public Runnable hideShimmerRunnable;
    public LoadingDialog loadingDialog;
    /**
     * Any connectivity broadcast re-runs the online/offline check. The intent's contents are
     * ignored and the state is read fresh each time.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectivityState();
        }
    };

    /**
     * Precondition: onCreate must have run at least once. Before that, instance is null and this
     * call throws a NullPointerException.
     */
    public static ListDetailActivity getInstance() {
        return instance.get();
    }

    /**
     * Shows exactly one of full_layout and offline_layout. Going offline also dismisses an open
     * delete dialog, so no confirmation stays on screen over the offline layout.
     */
    public final void updateConnectivityState() {
        if (UserSessionManager.isNetworkAvailable(ListDetailActivity.this)) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
            return;
        }
        offline_layout.setVisibility(View.VISIBLE);
        full_layout.setVisibility(View.GONE);
        if (deleteDialog != null && deleteDialog.isShowing())
            deleteDialog.dismiss();
    }

    /**
     * Builds a new transform on each call. onCreate calls it twice, so the enter and return
     * transitions get separate objects: 300 ms, transparent containers, no scrim, and an arc path
     * for main_layout.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300L);
        pathTransition.setAllContainerColors(Color.TRANSPARENT);
        pathTransition.setScrimColor(0);
        pathTransition.setPathMotion(new MaterialArcMotion());
        return pathTransition;
    }

    /**
     * Hides the list and both button rows (INVISIBLE keeps their space) and loops the shimmer
     * animation. It also sets the subtitle; for a list named Fitness it reads "For Fitness", so
     * listModel must already be set. A visible FAB is routed through setFloatingActionButton,
     * which clears the selection. ShimmerHideRunnable is posted to a new Handler to run after 1000
     * ms.
     */
    public final void showLoadingState() {
        recycler_view.setVisibility(View.GONE);
        button_layout.setVisibility(View.INVISIBLE);
        button_layout2.setVisibility(View.INVISIBLE);
        shimmer_loading.setVisibility(View.VISIBLE);
        shimmer_loading.playAnimation();
        shimmer_loading.setRepeatCount(LottieDrawable.INFINITE);
        subtitle_tv.setText("For " + listModel.getName());
        if (floatingActionButton.getVisibility() == View.VISIBLE)
            setFloatingActionButton();
        handler = new Handler();
        hideShimmerRunnable = new ShimmerHideRunnable(this);
        handler.postDelayed(hideShimmerRunnable, 1000);
    }

    /**
     * Replaces the adapter's list reference with items rather than copying it, so later changes to
     * items are what the adapter shows after the next notify.
     */
    public final void refreshAdapter(ArrayList<InterestModel> items) {
        if (adapter != null) {
            adapter.interests = items;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } else
            showSnackbar(getString(R.string.something_went_wrong_short));
    }

    /**
     * The snackbar is anchored to back_button so it appears above it, and uses the theme colour, a
     * slide-up animation, bold Montserrat and white text.
     */
    public final void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(main_layout, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        snackbar.setAnchorView(back_button);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView snackTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackTextView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        snackTextView.setTextColor(this.getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Only resultCode is checked; requestCode is ignored. Codes 2, 3 and 7 pass result 1 back to
     * the caller. Code 4 also reloads this screen through showLoadingState. Any other code,
     * including RESULT_OK and RESULT_CANCELED, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 2:
            case 3:
            case 7:
                setResult(1);
                break;
            case 4:
                showLoadingState();
                setResult(1);
                break;
        }
    }

    /**
     * Detaches the adapter and layout manager from the list before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (recycler_view != null) {
            recycler_view.setAdapter(null);
            recycler_view.setLayoutManager(null);
        }
        // Cancels the pending shimmer hide so it does not run after back is pressed. Any exception
        // here is printed, and back navigation still proceeds.
        try {
            handler.removeCallbacks(hideShimmerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Transition setup has to happen before the content is created
        Window window = getWindow();
        // The activity-transitions feature must be requested before setContentView. The
        // shared-element callbacks and transitions are set before super.onCreate, as required.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());
        window.setSharedElementsUseOverlay(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists_details);
        // Fills every @BindView field from the decor view. It must follow setContentView, or the
        // ids would not be found.
        ButterKnife.bind(this,getWindow().getDecorView());
        instance = new WeakReference<>(this);
        analyticsTracker = new FirebaseEventLogger(this);
        // The starting intent must carry this extra. If it is absent, listModel is null and
        // showLoadingState, onResume and the analytics calls will throw.
        listModel = getIntent().getParcelableExtra(getString(R.string.itemClickedModel));
        showLoadingState();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is only active while the
        // activity is in the foreground.
        super.onPause();
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen on every resume, not just the first.
        analyticsTracker.logScreenListDetail(listModel.getName());
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // With shouldExecute false, no button action runs. Only the subscription check happens,
        // and it may hand off to checkSubscription when the period has expired.
        runActionIfAllowed(false, "");
    }

    @OnClick(R.id.add_to_adset_button)
    public void setAdd_to_adset_button() {
        // Each click handler sends a tag that must match a case label in handleButtonAction
        // exactly; an unmatched tag does nothing.
        runActionIfAllowed(true, "add_to_adset_button");
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }

    @OnClick(R.id.copy_to_list_button)
    public void setCopy_to_list_button() {
        runActionIfAllowed(true, "copy_to_list_button");
    }

    @OnClick(R.id.delete_button)
    public void setDelete_button() {
        runActionIfAllowed(true, "delete_button");
    }

    @OnClick(R.id.floating_action_button)
    public void setFloatingActionButton() {
        runActionIfAllowed(true, "floating_action_button");
    }

    /**
     * Each case first makes its button clickable again, then checks the list and selection before
     * acting. Move and copy start AddToListActivity for a result with request code 0; add to ad
     * set starts AddToAdSetActivity without one.
     */
    public final void handleButtonAction(String tag) {
        switch (tag) {
            // Clears every selection flag, hides the FAB and resets the counter to 0. With no list
            // loaded, it only shows an error snackbar, but the FAB is still hidden.
            case "floating_action_button":
                floatingActionButton.setClickable(true);
                floatingActionButton.setVisibility(View.GONE);
                if (interests != null) {
                    for (InterestModel l : interests) {
                        l.setSelected(false);
                    }
                    refreshAdapter(interests);
                    countTv.setText("0");
                    countTv.setVisibility(View.GONE);
                } else {
                    showSnackbar(getString(R.string.something_went_wrong_short));
                }
                break;
            case "move_to_list_button":
                move_to_list_button.setClickable(true);
                if (interests != null && !interests.isEmpty()) {
                    ArrayList<InterestModel> selectedInterests = adapter.getSelectedInterests();
                    if (selectedInterests.size() > 0) {
                        analyticsTracker.logListDetailMoveButton(listModel.getName());
                        Intent intent_to_move = new Intent(ListDetailActivity.this, AddToListActivity.class);
                        intent_to_move.putExtra(getString(R.string.isPageModel), false);
                        // Mode 3 here and mode 2 in the copy case are the only difference between
                        // the move and copy intents; both carry the source list and the selected
                        // items.
                        intent_to_move.putExtra(getString(R.string.mode), 3);
                        intent_to_move.putExtra(getString(R.string.from_list), listModel);
                        intent_to_move.putParcelableArrayListExtra(getString(R.string.itemsToAddToList), selectedInterests);
                        // The scene transition morphs from the pressed button, using the
                        // transition_container name that AddToListActivity is expected to share.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, move_to_list_button, getString(R.string.transition_container));
                        startActivityForResult(intent_to_move, 0, options.toBundle());
                    } else
                        showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else
                    showSnackbar(getString(R.string.list_is_empty));
                break;
            case "select_all_button":
                select_all_button.setClickable(true);
                if (interests != null && !interests.isEmpty()) {
                    // Selecting all makes the FAB visible, and the FAB click undoes the selection.
                    // The counter shows the list size, not the earlier count; for example, 12
                    // interests display "12".
                    if (floatingActionButton.getVisibility() == View.GONE)
                        floatingActionButton.setVisibility(View.VISIBLE);
                    if (interests != null) {
                        for (InterestModel l : interests) {
                            if (!l.getSelected()) {
                                l.setSelected(true);
                            }
                        }
                        refreshAdapter(interests);
                        countTv.setVisibility(View.VISIBLE);
                        String countStr = String.valueOf(interests.size());
                        countTv.setText(countStr);
                    } else
                        showSnackbar(getString(R.string.something_went_wrong_short));
                } else
                    showSnackbar(getString(R.string.list_is_empty));
                break;
            case "copy_to_list_button":
                copy_to_list_button.setClickable(true);
                if (interests != null && !interests.isEmpty()) {
                    ArrayList<InterestModel> selectedInterests = adapter.getSelectedInterests();
                    if (selectedInterests.size() > 0) {
                        analyticsTracker.logListDetailCopyButton(listModel.getName());
                        Intent intent_to_copy = new Intent(ListDetailActivity.this, AddToListActivity.class);
                        intent_to_copy.putExtra(getString(R.string.isPageModel), false);
                        intent_to_copy.putExtra(getString(R.string.mode), 2);
                        intent_to_copy.putExtra(getString(R.string.from_list), listModel);
                        intent_to_copy.putParcelableArrayListExtra(getString(R.string.itemsToAddToList), selectedInterests);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, copy_to_list_button, getString(R.string.transition_container));
                        startActivityForResult(intent_to_copy, 0, options.toBundle());
                    } else
                        showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else
                    showSnackbar(getString(R.string.list_is_empty));
                break;
            case "add_to_adset_button":
                add_to_adset_button.setClickable(true);
                if (interests != null && !interests.isEmpty()) {
                    ArrayList<InterestModel> selectedInterests = adapter.getSelectedInterests();
                    if (selectedInterests.size() > 0) {
                        // Allows 1 to 400 selected interests. For example, 401 selected shows the
                        // max_400 snackbar and nothing is started.
                        if (selectedInterests.size() <= 400) {
                            analyticsTracker.logAddToAdSetButtonListDetail(listModel.getName());
                            Intent intent_to_add = new Intent(ListDetailActivity.this, AddToAdSetActivity.class);
                            intent_to_add.putExtra(getString(R.string.isPageModel), false);
                            intent_to_add.putParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet), selectedInterests);
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, add_to_adset_button, getString(R.string.transition_container));
                            startActivity(intent_to_add, options.toBundle());
                        } else
                            showSnackbar(getString(R.string.max_400));
                    } else
                        showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else
                    showSnackbar(getString(R.string.list_is_empty));
                break;
            case "delete_button":
                delete_button.setClickable(true);
                if (interests != null && !interests.isEmpty()) {
                    ArrayList<InterestModel> selectedInterests = adapter.getSelectedInterests();
                    if (selectedInterests.size() > 0) {
                        analyticsTracker.logListDetailDeleteButton(listModel.getName());
                        // The message joins the prefix, the selection and the suffix into one
                        // question. The Yes button hands the same selected list to
                        // DeleteConfirmListener; No only closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                        builder.setTitle(R.string.deleteQ);
                        builder.setIcon(R.drawable.alerticon);
                        builder.setMessage(AppUiHelpers.appendSizeAndSuffix(selectedInterests, AppUiHelpers.newBuilderWith("Are you sure you want to delete "), " interests from the list?"));
                        builder.setNegativeButton(R.string.no, null);
                        builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(this, selectedInterests));
                        // Stored so that updateConnectivityState can dismiss it if connectivity
                        // drops.
                        deleteDialog=builder.create();
                        deleteDialog.show();
                    } else
                        showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else
                    showSnackbar(getString(R.string.list_is_empty));
                break;
        }
    }

    // Checks the subscription state first; the action runs directly only while it is still valid
    public final void runActionIfAllowed(boolean shouldExecute, String buttonTag) {
        // currentUser must be non-null. Users with a created invoice are checked with
        // isOldPeriodExpired, and the rest with isPlanExpired. When the check reports expiry,
        // ActionCallback carries shouldExecute and the tag to checkSubscription, so the button
        // action does not run here.
        if (UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(ListDetailActivity.this, false, true, new ActionCallback(this, shouldExecute, buttonTag));
            } else {
                if (shouldExecute)
                    handleButtonAction(buttonTag);
            }
        } else {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(ListDetailActivity.this, false, true, new ActionCallback(this, shouldExecute, buttonTag));
            } else {
                if (shouldExecute)
                    handleButtonAction(buttonTag);
            }
        }
    }

    @OnClick(R.id.move_to_list_button)
    public void setMove_to_list_button() {
        runActionIfAllowed(true, "move_to_list_button");
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // All of these steps run within this one call. The connectivity check is synchronous, and
        // when it returns, the button is shown again and the animation is stopped and hidden.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);
        updateConnectivityState();
        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();
        loading_view_offline.setVisibility(View.GONE);
    }

    @OnClick(R.id.select_all_button)
    public void setSelect_all_button() {
        runActionIfAllowed(true, "select_all_button");
    }

}
