/*
 * Shows the session user's saved lists so that a batch of interests from the intent can be placed
 * in one of them, with a button to create a new list instead. onCreate reads a mode extra, which
 * picks the title art and, for modes 2 and 3, a source list. It then loads the items, turning page
 * models into InterestModel copies, and fills the recycler or shows empty-state art. Creating a
 * list must pass a subscription check, then name, lists-left and size checks, before a
 * confirmation dialog appears. A connectivity receiver, live between onResume and onPause, swaps
 * the full and offline layouts, and two helpers rewrite the JSON interests stored on the user's
 * lists.
 */
package com.lanvalin.adboost.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.lanvalin.adboost.Adapters.AddToListAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AdAccountSaver;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.ItemLogger;
import unnamed.JsonMapper;
import unnamed.AddToListListener;
import unnamed.NegativeClickListener;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.PositiveClickListener;
import unnamed.SubscriptionCheckCallback;
import unnamed.TypeReference;
import unnamed.UserSessionManager;
import com.google.android.material.transition.platform.MaterialArcMotion;

public class AddToListActivity extends BaseActivity {
    /**
     * Taken from UserSessionManager.currentUser in onCreate and used for the invoice check on the
     * create button; createNewList reads the session user again instead of using this field.
     */
    public UserModel user;

    /**
     * Confirmation dialog built by createNewList, kept so that updateOnlineState can dismiss it
     * when the device goes offline.
     */
    public AlertDialog dialog;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.list_create_button)
    public FrameLayout list_create_button;
    @BindView(R.id.list_create_edit_text)
    public EditText list_create_edit_text;
    @BindView(R.id.title_image)
    public ImageView title_image;
    @BindView(R.id.list_not_found_art)
    public ImageView list_not_found_art;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;

    public FirebaseEventLogger analytics;
    /**
     * Every connectivity broadcast reruns updateOnlineState; it only receives while registered,
     * from onResume to onPause.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            updateOnlineState();
        }
    };

    public LoadingDialog loadingDialog;
    public AdAccountSaver helper;
    public JsonMapper gson;
    /**
     * Read from the intent with a default of 1; values other than 1, 2 or 3 leave the title image
     * unchanged and fromList null.
     */
    public int mode;
    /**
     * Static but weak, so it points at the newest instance created without keeping a finished
     * activity from being collected.
     */
    public static WeakReference<AddToListActivity> activityRef;
    public AddToListAdapter adapter;
    /**
     * The interests to place; for page models this holds converted copies, not the parcelled
     * objects themselves.
     */
    public ArrayList<InterestModel> itemsToAdd = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pageItemsToAdd = new ArrayList<>();
    /**
     * Boxed, but assigned from getBooleanExtra with a false default, so it is non-null after
     * onCreate.
     */
    public Boolean isPageModel;
    /**
     * The list the items come from; set only in modes 2 and 3, and required by
     * removeInterestsFromLists.
     */
    public ListModel fromList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window transition features must be requested before setContentView adds content,
        // otherwise requestFeature throws.
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // The entering side needs the container-transform callback so that
        // MaterialContainerTransform can capture the shared element's views.
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // Each call builds its own MaterialContainerTransform, so enter and return never share one instance.
        window.setSharedElementEnterTransition(buildSharedElementTransition());
        window.setSharedElementReturnTransition(buildSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_list);
        // Fills every @BindView field; this must come before any use of title_image or the other
        // views below.
        ButterKnife.bind(this, getWindow().getDecorView());
        activityRef = new WeakReference<>(this);

        gson = new JsonMapper();
        user = UserSessionManager.currentUser;
        helper = new AdAccountSaver();


        //Firebase Analytics
        analytics = new FirebaseEventLogger(this);

        mode = getIntent().getIntExtra(getString(R.string.mode), 1);
        switch (mode) {
            case 1:
                title_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.addtolists));
                break;
            case 2:
                fromList = getIntent().getParcelableExtra(getString(R.string.from_list));
                title_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.copytolists));
                break;
            case 3:
                fromList = getIntent().getParcelableExtra(getString(R.string.from_list));
                title_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.movetolists));
                break;
        }

        isPageModel = getIntent().getBooleanExtra(getString(R.string.isPageModel), false);
        if (isPageModel) {
            // Each page model is copied field by field into a fresh InterestModel, with
            // interest_id becoming id, so the rest of the screen works with a single type.
            pageItemsToAdd = getIntent().getParcelableArrayListExtra(getString(R.string.itemsToAddToList));
            for (PagePlusInterestModel i : pageItemsToAdd) {
                InterestModel temp = new InterestModel();

                temp.setId(i.getInterest_id());
                temp.setName(i.getName());
                temp.setAudience_size_upper_bound(i.getAudience_size_upper_bound());
                temp.setPath(i.getPath());
                temp.setTopic(i.getTopic());
                temp.setDisambiguation_category(i.getDisambiguation_category());
                temp.setSelected(i.getSelected());

                itemsToAdd.add(temp);
            }
        } else {
            itemsToAdd = getIntent().getParcelableArrayListExtra(getString(R.string.itemsToAddToList));
        }
        itemsToAdd.forEach(ItemLogger.INSTANCE);

        // Runs after itemsToAdd is filled; the adapter built there receives this activity.
        showListsOrEmptyState();

    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logAddToListScreen();

        // Paired with the unregister in onPause, so the receiver is not registered twice across
        // resume cycles.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onBackPressed() {
        // Detaching the adapter and layout manager drops the recycler's hold on the adapter, which
        // was built with this activity, before back navigation goes to the dispatcher.
        if (recycler_view != null) {
            recycler_view.setAdapter(null);
            recycler_view.setLayoutManager(null);
        }
        getOnBackPressedDispatcher().onBackPressed();

    }

    @OnClick(R.id.list_create_button)
    public void setList_create_button() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputMethodManager
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }

        // Users without an invoice are gated by isPlanExpired and those with one by
        // isOldPeriodExpired. An expired result starts a subscription check carrying the
        // "list_create_button" source; otherwise the list is created directly.
        if (!this.user.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(this, false, true, new SubscriptionCheckCallback(this, true, "list_create_button"));
            } else {
                createNewList("list_create_button");
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(this, false, true, new SubscriptionCheckCallback(this, true, "list_create_button"));
            } else {
                createNewList("list_create_button");
            }
        }

    }

    public final void createNewList(String analyticsSource) {
        // Only the "list_create_button" source is handled; any other string falls through and does
        // nothing.
        switch (analyticsSource) {
            case "list_create_button":
                list_create_button.setClickable(true);
                list_create_button.setClickable(false);

                // Re-read from the session rather than taken from the field, and shadows that
                // field for the rest of the case.
                UserModel user = UserSessionManager.currentUser;
                // Trimmed, so a name made only of spaces counts as empty below.
                String listName = String.valueOf(list_create_edit_text.getText()).trim();

                //Analytics
                analytics.logCreateListButton(listName, user.getLists_left());

                int listsLeft = user.getLists_left();
                // With no lists left, the name is cleared and the max-lists message is shown; zero
                // and negative counts both take that path.
                if (listsLeft > 0) {
                    if (TextUtils.isEmpty(listName)) {
                        showSnackbar(getString(R.string.edit_text_empty));
                    } else {
                        // A new list holds at most 10 items. Exactly 10 passes, while 12 gives
                        // "Cannot add 12 items to new list. Max List Size is 10" and no dialog.
                        if (itemsToAdd.size() > 10) {
                            showSnackbar(AppUiHelpers.newBuilderWith("Cannot add ").append(itemsToAdd.size()).append(" items to new list. Max List Size is 10").toString());
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CalenderStyle);
                            builder.setTitle(R.string.create_list_add);
                            builder.setIcon(R.drawable.plan_circle_icon);
                            builder.setMessage(R.string.create_new_list_and_add);
                            builder.setNegativeButton(R.string.no, new NegativeClickListener(this));
                            // The positive listener receives this activity and the session user;
                            // the dialog is kept in the field so that going offline can close it.
                            builder.setPositiveButton(R.string.yes, new PositiveClickListener(this, user));

                            dialog = builder.create();
                            dialog.show();
                        }
                    }
                } else {
                    list_create_edit_text.getText().clear();
                    showSnackbar(getString(R.string.max_lists));
                }
                // Reached on every path through the case, including those that only show a
                // snackbar, so the button is clickable again afterwards.
                list_create_button.setClickable(true);

                break;
        }
    }

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // updateOnlineState runs synchronously on this thread, so the button is restored and the
        // animation stopped and hidden within this same call.
        refresh_button_offline.setVisibility(View.GONE);
        loading_view_offline.setVisibility(View.VISIBLE);

        loading_view_offline.playAnimation();
        loading_view_offline.setRepeatCount(LottieDrawable.INFINITE);

        updateOnlineState();

        refresh_button_offline.setVisibility(View.VISIBLE);
        if (loading_view_offline.isAnimating())
            loading_view_offline.cancelAnimation();

        loading_view_offline.setVisibility(View.GONE);

    }

    public final void updateOnlineState() {
        // Offline hides full_layout behind offline_layout and closes any confirmation dialog still
        // showing; online restores full_layout.
        if (UserSessionManager.isNetworkAvailable(this)) {
            full_layout.setVisibility(View.VISIBLE);
            offline_layout.setVisibility(View.GONE);
        } else {
            offline_layout.setVisibility(View.VISIBLE);
            full_layout.setVisibility(View.GONE);

            if (this.dialog != null && this.dialog.isShowing())
                this.dialog.dismiss();
        }
    }

    //Logic
    public final void showListsOrEmptyState() {
        // Null and empty lists both lead to the empty-state art.
        ArrayList<ListModel> tempLists = UserSessionManager.currentUser.getLists();
        if (tempLists != null && !tempLists.isEmpty()) {
            Log.e("init after removeIf", String.valueOf(tempLists.size()));

            recycler_view.setVisibility(View.VISIBLE);
            list_not_found_art.setVisibility(View.GONE);

            showListsInRecycler(tempLists);
        } else {
            recycler_view.setVisibility(View.GONE);
            list_not_found_art.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses fromList's JSON interests, drops those whose id matches an item to remove, and writes
     * the result onto every entry of lists whose id equals fromList's. The lists argument is
     * changed in place and returned. fromList must be set, so this needs mode 2 or 3. Example:
     * source [A, B, C] minus [B] stores [A, C]; removing all three stores "".
     */
    public final ArrayList<ListModel> removeInterestsFromLists(ArrayList<ListModel> lists,
                                                               ArrayList<InterestModel> itemsToRemove) {
        ArrayList<InterestModel> fromListInterests = gson.fromJson(fromList.getInterests(), new TypeReference<ArrayList<InterestModel>>() {
        }.type);
        // Matched by interest id (the items arrive as parcelled copies). Items not in the list
        // are ignored.
        fromListInterests.removeIf(i -> itemsToRemove.stream().anyMatch(r -> r.getId().equals(i.getId())));
        // An emptied list is stored as an empty string rather than as an empty JSON array.
        String updatedJson = fromListInterests.isEmpty() ? "" : gson.toJson(fromListInterests);

        for (ListModel list : lists) {
            if (list.getId().equals(fromList.getId())) {
                list.setInterests(updatedJson);
            }
        }

        return lists;
    }

    /**
     * Appends itemsToMerge to the target's parsed interests without checking for duplicates, so
     * [A] merged with [A, B] becomes [A, A, B]; a null or empty parse takes the items alone. The
     * JSON is written onto the session user's list with the same id, and those session lists are
     * returned, not the argument.
     */
    public final ArrayList<ListModel> mergeInterestsIntoList(ListModel list,
                                                             ArrayList<InterestModel> itemsToMerge) {
        ArrayList<InterestModel> targetInterests = gson.fromJson(list.getInterests(), new TypeReference<ArrayList<InterestModel>>() {
        }.type);
        String mergedJson;

        if (targetInterests == null || targetInterests.isEmpty()) {
            mergedJson = gson.toJson(itemsToMerge);
        } else {
            targetInterests.addAll(itemsToMerge);
            mergedJson = gson.toJson(targetInterests);
        }

        ArrayList<ListModel> lists = UserSessionManager.currentUser.getLists();
        for (ListModel existingList : lists) {
            if (existingList.getId().equals(list.getId())) {
                existingList.setInterests(mergedJson);
            }
        }

        return lists;
    }

    public final void showListsInRecycler(ArrayList<ListModel> tempLists) {
        list_not_found_art.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);

        // A new adapter is built on every call, from this activity, the given lists and an
        // AddToListListener instance.
        adapter = new AddToListAdapter(this, tempLists, new AddToListListener() {
        });
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter.notifyDataSetChanged();
    }

    //Animation
    public final MaterialContainerTransform buildSharedElementTransition() {
        // Targets only main_layout, with a 300 ms duration. Container and scrim colour 0 is fully
        // transparent ARGB, so only the morphing content shows, and the arc motion curves the
        // element's path.
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.addTarget(R.id.main_layout);
        transition.setDuration(300);
        transition.setContainerColor(0);
        transition.setScrimColor(0);
        transition.setPathMotion(new MaterialArcMotion());
        return transition;
    }

    //Snackbars
    public final void showSnackbar(String message) {
        // Anchored to main_layout with a long duration, then restyled with the theme background, a
        // slide-up animation and white bold text; BlockedActivity styles its snackbar the same
        // way.
        Snackbar snackbar = Snackbar
                .make(main_layout, message, Snackbar.LENGTH_LONG);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));

        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(bottomUp);

        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));

        snackbar.show();
    }

}
