/*
 * Lets the user review their lists, change which ones are locked, and then either save the new
 * lock states or discard them. onCreate stores the user's lists in preferences as JSON.
 * handleAction and onBackPressed later read that snapshot back and compare it with the adapter's
 * lists through hasLockChanges to decide whether to ask for confirmation. Saving and toggling the
 * info panel both go through verifySubscription, which may recheck the subscription online or send
 * the user to VerificationActivity before handleAction runs. A connectivity receiver, registered
 * in onResume and unregistered in onPause, switches between the main and offline layouts through
 * checkConnection.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Adapters.ListSwapAdapter;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdAccountSaver;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.FontLoader;
import unnamed.JsonMapper;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.PrefsHelper;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.TypeReference;
import unnamed.UserSessionManager;

public class UnlockListsActivity extends BaseActivity {

    /**
     * Set in initGlobalVariables. Being a weak reference, it lets other code reach the current
     * screen without keeping a finished activity from being garbage collected.
     */
    public static WeakReference<UnlockListsActivity> unlockListsActivity;

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.alert_layout)
    public LinearLayout alert_layout;
    @BindView(R.id.hide_show)
    public TextView hide_show;
    @BindView(R.id.all_texts_layout)
    public LinearLayout all_texts_layout;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.confirm_button)
    public FrameLayout confirm_button;
    @BindView(R.id.total_lists)
    public TextView total_lists;
    @BindView(R.id.current_plan_allows)
    public TextView current_plan_allows;
    @BindView(R.id.choose_limit)
    public TextView choose_limit;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    public AdAccountSaver adAccountSaver;
    /**
     * The signed-in user, read from UserSessionManager.currentUser in initGlobalVariables and read
     * again on each onResume.
     */
    public UserModel u1;
    public ListSwapAdapter adapter;
    public LoadingDialog lDialog;
    public JsonMapper mapper;
    /**
     * The most recent confirm or discard dialog, kept so checkConnection can dismiss it when the
     * connection drops.
     */
    public AlertDialog alertDialog;
    /**
     * When true, onBackPressed skips the unsaved-change check and leaves at once; it starts false.
     */
    public boolean canSendTargetedAdsSpamWarnings = false;
    /**
     * The user's lists as they were at onCreate. When it is null, the header labels show zeros and
     * onBackPressed skips the change check.
     */
    public ArrayList<ListModel> list;


    /**
     * Calls checkConnection on every connectivity broadcast received while it is registered,
     * between onResume and onPause.
     */
    public final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkConnection();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Requested before super.onCreate and setContentView, as Android requires for window
        // features.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        window.setSharedElementEnterTransition(buildSharedElementTransition());
        window.setSharedElementReturnTransition(buildSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_list);
        // ButterKnife fills the @BindView fields and click handlers here; they are null before
        // this line.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // Must run before the lines below, which read u1 and use mapper.
        initGlobalVariables();

        search_not_found_art.setVisibility(View.GONE);
        shimmer_loading.setVisibility(View.VISIBLE);
        shimmer_loading.playAnimation();
        shimmer_loading.setRepeatCount(LottieDrawable.INFINITE);

        //--> Save current list for later comparison.
        list = u1.getLists();

        //--> Save a copy of current list to storage
        PrefsHelper.putString(this,"UnlockStartListJson", mapper.toJson(list));


        recycler_view.setVisibility(View.VISIBLE);
        String txtOne, txtTwo, txtThree;
        // getPlanLimit(false) gives the number of lists the plan allows. For example, with 7 lists
        // and a limit of 5, the labels read the total-list text plus 7, and the plan-allows and
        // choose-limit texts plus 5.
        int limit = UserSessionManager.getPlanLimit(false);
        if (list != null){
            txtOne = getString(R.string.your_total_list)+" "+list.size();
            txtTwo = getString(R.string.current_plan_allows)+" "+limit;
            txtThree = getString(R.string.choose_limit)+" "+limit;
        } else {
            txtOne = getString(R.string.your_total_adacc)+" "+0;
            txtTwo = getString(R.string.current_plan_allows)+" "+0;
            txtThree = getString(R.string.swap_limit)+" "+0;
        }

        total_lists.setText(txtOne);
        current_plan_allows.setText(txtTwo);
        choose_limit.setText(txtThree);


        // The adapter's callback disables the confirm button and calls verifySubscription with
        // getBestPlan false. On that path, handleAction("confirm_button") runs only after an
        // online check confirms the subscription, and handleAction makes the button clickable
        // again.
        adapter = new ListSwapAdapter(this, list, objects -> {
            confirm_button.setClickable(false);
            verifySubscription(false, "confirm_button");
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The loading animation is stopped and hidden once the adapter is attached, since the
        // lists are already in memory.
        shimmer_loading.cancelAnimation();
        shimmer_loading.setVisibility(View.GONE);

    }

    /**
     * Same transform as on the tutorial screen: main_layout morphs over 300 ms along an arc with a
     * transparent scrim and fill. It is called twice so enter and return each get their own
     * instance.
     */
    public final MaterialContainerTransform buildSharedElementTransition() {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform();
        materialContainerTransform.addTarget(R.id.main_layout);
        materialContainerTransform.setDuration(300L);
        // The scrim needs to be fully transparent for this case.
        materialContainerTransform.setScrimColor(Color.TRANSPARENT);
        materialContainerTransform.setContainerColor(Color.TRANSPARENT);
        materialContainerTransform.setPathMotion(new MaterialArcMotion());
        return materialContainerTransform;
    }

    @Override
    public void onResume() {
        // Each time the screen comes to the front, "screen_unlock_lists" is logged to Firebase and
        // to AdsEventTracker, the connectivity receiver is registered, and u1 is refreshed from
        // the session.
        super.onResume();
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);

        String name = "screen_unlock_lists";

        mFirebaseAnalytics.logEvent(name, null);

        eventTracker.logger.logger.logEvent(name, null);

        // Paired with unregisterReceiver in onPause. The pair must stay balanced, because
        // unregistering a receiver that is not registered throws.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        u1 = UserSessionManager.currentUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!(networkChangeReceiver == null)){
            unregisterReceiver(networkChangeReceiver);
        }
    }

    /**
     * The invoice flag decides which needs-check test applies. If a check is needed, the action
     * runs only when the user is subscribed; otherwise VerificationActivity opens with request code 119.
     * If no check is needed, the action runs only when getBestPlan is true.
     */
    public final void verifySubscription(boolean getBestPlan, String buttonClicked) {

        //--> Verify the subscription online when needed, otherwise run the action directly.
        if(!u1.isA_invoice_created()){
            // Without an invoice, the need for an online check is decided by isPlanExpired.
            if(UserSessionManager.isPlanExpired()) {

                // The result arrives in the callback. Subscribed users get the action; everyone
                // else is sent to VerificationActivity with request code 119 and a slide-left
                // transition.
                UserSessionManager.checkSubscription(this, false, false, new UserSessionManager.OnDataReceived() {
                    @Override
                    public void onDataReceived(boolean subscribed) {

                        if(subscribed){
                            //--> proceed
                            handleAction(buttonClicked);
                        } else {
                            //--> redirect to /prefs
                            startActivityForResult(new Intent(UnlockListsActivity.this, VerificationActivity.class), 119);
                            overridePendingTransition(R.anim.slide_left, R.anim.hold);
                        }

                    }
                });

            } else {
                // Of the callers shown, the button handlers pass true and the adapter callback
                // passes false, so that callback's request ends here without running the action.
                if(getBestPlan){
                    handleAction(buttonClicked);
                }
            }
        } else {

            // With an invoice, the old period end decides instead, through isOldPeriodExpired.
            if(UserSessionManager.isOldPeriodExpired()) {

                UserSessionManager.checkSubscription(this, false, false, new UserSessionManager.OnDataReceived() {
                    @Override
                    public void onDataReceived(boolean subscribed) {

                        if(subscribed){
                            //--> proceed
                            handleAction(buttonClicked);
                        } else {
                            //--> redirect to /prefs
                            startActivityForResult(new Intent(UnlockListsActivity.this, VerificationActivity.class), 119);
                            overridePendingTransition(R.anim.slide_left, R.anim.hold);
                        }

                    }
                });

            } else {
                if(getBestPlan){
                    handleAction(buttonClicked);
                }
            }
        }

    }

    /**
     * Returns true as soon as an item in list1 has an item with the same id in list2 whose lock
     * state differs. Ids found in only one list are ignored, and an empty list1 gives false. The
     * nested loops make the cost grow with the product of the two sizes. Example: snapshot [A
     * locked, B unlocked] against adapter [B locked, A locked] returns true when B is reached.
     */
    public final boolean hasLockChanges(ArrayList<ListModel> list1, ArrayList<ListModel> list2){
        boolean value = false;
        for(ListModel m1 : list1){
            for(ListModel m2 : list2){
                if(m2.getId().equals(m1.getId()) && !Objects.equals(m2.isLocked(), m1.isLocked())){
                    value = true;
                    break;
                }
            }
            // The inner break leaves only the inner loop; this check stops the outer loop too.
            if(value){
                break;
            }
        }

        return value;
    }

    /**
     * Runs the action named by buttonClicked once verifySubscription lets it through; any name
     * other than "hide_show" or "confirm_button" does nothing.
     */
    public final void handleAction(String buttonClicked) {
        switch (buttonClicked){
            case "hide_show":
                hide_show.setClickable(true);

                // When the panel is visible, it collapses: the shared-axis transition moves
                // forward on Y, the label becomes show, and the smaller alert background is used.
                // The else branch reverses all three.
                if(all_texts_layout.getVisibility() == View.VISIBLE){
                    TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.Y, true));
                    hide_show.setText(getString(R.string.show));
                    alert_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.alertboxbgsmall));
                    all_texts_layout.setVisibility(View.GONE);
                } else {
                    TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.Y, false));
                    hide_show.setText(getString(R.string.hide));
                    alert_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.alertboxbg));
                    all_texts_layout.setVisibility(View.VISIBLE);
                }

                break;
            case "confirm_button":

                // Undoes the setClickable(false) done by the adapter callback before the
                // comparison below.
                confirm_button.setClickable(true);

                //--> Gett latest list from disk
                ArrayList<ListModel> outerList = adapter.lists;
                // The snapshot saved in onCreate is the baseline; the adapter's lists hold the
                // user's edits.
                ArrayList<ListModel> outList = mapper.fromJson(PrefsHelper.getString(this, "UnlockStartListJson"), new TypeReference<ArrayList<ListModel>>() { }.type);

                if(hasLockChanges(outList, outerList)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                    builder.setTitle(getString(R.string.confirm_save));
                    builder.setIcon(R.drawable.alerticon);
                    builder.setMessage(R.string.save_message_one_time);
                    builder.setNegativeButton(R.string.no, null);
                    // On yes, each edited lock state is copied onto the user's list item with the
                    // same id. The first id match wins, and edited items with no match are
                    // skipped.
                    builder.setPositiveButton(R.string.yes, (v1, v2) -> {

                                List<ListModel> lists = u1.getLists();

                                for (ListModel m1 : outerList){
                                    for (ListModel m2 : lists){
                                        if(m1.getId().equals(m2.getId())){
                                            m2.setLocked(m1.isLocked());
                                            break;
                                        }
                                    }
                                }

                                // The cast holds because getLists is assigned to the ArrayList
                                // field list in onCreate.
                                ArrayList<ListModel> finalList = (ArrayList<ListModel>) lists;
                                // The new lock states are stored locally first.
                                // staticListUpdate(false) then starts the background update, and
                                // the screen closes without waiting for it.
                                UserSessionManager.updateLocal(finalList);

                                //--> Update User Data In background
                                adAccountSaver.staticListUpdate(false);

                                finish();
                            });

                    alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // With nothing to save, only a short snackbar is shown and the screen stays
                    // open.
                    showSnackbar(getString(R.string.no_changes));
                }


                break;
        }

    }

    /**
     * Shows full_layout when UserSessionManager reports a network and the offline layout
     * otherwise. Going offline also dismisses any confirm or discard dialog that is still showing.
     */
    public final void checkConnection() {
        if(UserSessionManager.isNetworkAvailable(this)){
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);
            //--> close any open dialog ( Aler Dialog )
            if(alertDialog != null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Short snackbar anchored to confirm_button so it appears above it, with the theme background,
     * a slide-up animation and white bold Montserrat text.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        snackbar.setAnchorView(confirm_button);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        snackbarText.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    @OnClick(R.id.confirm_button)
    public void setConfirm_button() {
        verifySubscription(true, "confirm_button");
    }

    @OnClick(R.id.hide_show)
    public void setHide_show() {
        verifySubscription(true, "hide_show");
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // The loader is shown, checkConnection runs on this thread, and the button comes back
        // right afterwards, so the loader is visible only for the length of that check.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);
        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);

        //--> verify
        checkConnection();

        refresh_button_offline.setVisibility(View.VISIBLE);
        if(loading_view_offline.isAnimating()){
            loading_view_offline.cancelAnimation();
        }
        loading_view_offline.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Unless this flag is set, unsaved lock changes open a discard dialog whose yes finishes
        // without saving; with no changes, the screen closes normally.
        if(!canSendTargetedAdsSpamWarnings){

            if(adapter != null && list != null && list.size() > 0){
                ArrayList<ListModel> outerList = adapter.lists;
                ArrayList<ListModel> outList = mapper.fromJson(PrefsHelper.getString(this, "UnlockStartListJson"), new TypeReference<ArrayList<ListModel>>() { }.type);

                if(hasLockChanges(outList, outerList)){

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                    builder.setTitle(getString(R.string.discard));
                    builder.setIcon(R.drawable.alerticon);
                    builder.setMessage(R.string.discard_message);
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, (v1, v2) -> finish());

                    alertDialog = builder.create();
                    alertDialog.show();

                } else {
                    //--> no changes. Continue
                    if (recycler_view != null){
                        // The adapter and layout manager are detached from the RecyclerView before
                        // the screen closes.
                        recycler_view.setAdapter(null);
                        recycler_view.setLayoutManager(null);
                    }
                    super.onBackPressed();
                }
            } else {
                // A null or empty list, or no adapter, leaves nothing to compare, so back goes
                // straight through.
                super.onBackPressed();
            }

        } else {
            if (recycler_view != null){
                recycler_view.setAdapter(null);
                recycler_view.setLayoutManager(null);
            }
            super.onBackPressed();
        }
    }

    /**
     * Sets the static weak reference, reads the session user, and creates the saver and JSON
     * mapper that the save path uses.
     */
    private void initGlobalVariables(){
        unlockListsActivity = new WeakReference<>(this);
        u1 = UserSessionManager.currentUser;
        adAccountSaver = new AdAccountSaver();
        mapper = new JsonMapper();
    }


}
