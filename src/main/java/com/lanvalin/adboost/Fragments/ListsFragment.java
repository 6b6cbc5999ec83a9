/*
 * Shows the signed-in user's saved lists and lets them create new ones. On view creation it reads
 * the lists from UserSessionManager.currentUser and either shows the empty-state art or fills a
 * RecyclerView. Tapping the create button first checks the subscription state; if still valid, it
 * sends the trimmed name to AdAccountSaver.createList with a CreateListCallback. When
 * pendingScrollPosition is above zero, the first pre-draw after showing the lists scrolls to that
 * entry, opens its ad-accounts screen after a delay and pulses its make-more button. onCreateView
 * must run before the other steps, since it binds the views and creates the API and analytics
 * objects they use.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.lanvalin.adboost.Activities.MainActivity;
import unnamed.ShowAdAccountsActivity;
import unnamed.SubscriptionCheckCallback;
import com.lanvalin.adboost.Adapters.ListFragmentAdapter;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.AdAccountSaver;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.CreateListCallback;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.ListActionListener;
import unnamed.UserSessionManager;

public class ListsFragment extends Fragment {
    /**
     * Compared against pendingScrollPosition in showLists. Only positions strictly above it take
     * the scroll-and-open path, so position 0 is never opened automatically.
     */
    public static final int ZERO = 0;

    @BindView(com.lanvalin.adboost.R.id.list_create_button)
    public FrameLayout list_create_button;

    @BindView(com.lanvalin.adboost.R.id.list_create_edit_text)
    public EditText list_create_edit_text;

    @BindView(com.lanvalin.adboost.R.id.recycler_view)
    public RecyclerView recycler_view;

    @BindView(com.lanvalin.adboost.R.id.list_not_found_art)
    public ImageView list_not_found_art;

    @BindView(com.lanvalin.adboost.R.id.main_layout)
    public RelativeLayout main_layout;

    /**
     * Created anew in createList for each request that passes validation. CreateListCallback
     * receives this fragment, so it can reach the dialog through this field.
     */
    public LoadingDialog loadingDialog;
    public AdAccountSaver listApi;
    /**
     * Set in onViewCreated. Keyboard hiding, dialogs and snackbars all use it, so those paths need
     * onViewCreated to have run.
     */
    public Activity activity;
    public ListFragmentAdapter adapter;
    /**
     * Adapter index of a list to open automatically. It is read only inside showLists' pre-draw
     * listener, so it must be set before showLists runs to have any effect.
     */
    public int pendingScrollPosition = 0;
    public ProgressDialog progressDialog;
    public AlertDialog fragmentHelper;
    public FirebaseEventLogger analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and the @OnClick handler from the inflated
        // view, and nothing below works before it. The analytics logger is built from
        // MainActivity's shared instance, not from this fragment's context.
        View v = inflater.inflate(com.lanvalin.adboost.R.layout.fragment_lists, container, false);
        ButterKnife.bind(this, v);
        listApi = new AdAccountSaver();
        analytics = new FirebaseEventLogger(MainActivity.getInstance());
        return v;
    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        // Stored before refreshLists so that showLists' delayed work and later click handlers have
        // an activity to use.
        activity = getActivity();
        refreshLists();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the keyboard if a view has focus, then picks the expiry test by invoice state. Users
     * without an invoice are checked with isPlanExpired, and users with one are checked with
     * isOldPeriodExpired. An expired result goes to checkSubscription with a
     * SubscriptionCheckCallback for this fragment; otherwise createList runs directly.
     */
    @OnClick(com.lanvalin.adboost.R.id.list_create_button)
    public void setList_create_button() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(MainActivity.getInstance(), true, false, new SubscriptionCheckCallback(this));
            } else {
                createList();
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(MainActivity.getInstance(), true, false, new SubscriptionCheckCallback(this));
            } else {
                createList();
            }
        }
    }

    public final void createList() {
        list_create_button.setClickable(true);
        // The button is unclickable only while this synchronous body runs. It is re-enabled at the
        // end on every path, before the asynchronous createList reply arrives.
        list_create_button.setClickable(false);
        UserModel currentUser = UserSessionManager.currentUser;
        String list_name = String.valueOf(list_create_edit_text.getText()).trim();
        // Every attempt is logged, including one rejected for quota or an empty name. The log gets
        // the name, or "NA" if blank, plus lists_left as text; input "  Trips  " is logged and
        // sent as "Trips".
        if (TextUtils.isEmpty(list_name)) {
            analytics.logCreateListButton("NA", String.valueOf(UserSessionManager.currentUser.getLists_left()));
        } else {
            analytics.logCreateListButton(list_name, String.valueOf(UserSessionManager.currentUser.getLists_left()));
        }
        // Any lists_left of 0 or below clears the typed name and shows the max_lists message
        // without calling the API.
        if (currentUser.getLists_left() > 0) {
            if (TextUtils.isEmpty(list_name)) {
                showSnackbar(getString(com.lanvalin.adboost.R.string.edit_text_empty));
            } else {
                // A fresh loading dialog is shown for each request. The callback gets the fragment
                // and the user, and the third createList argument is always null here.
                loadingDialog = new LoadingDialog(activity, 10, false);
                loadingDialog.show();
                listApi.createList(currentUser.getFb_user_id(), list_name, null, new CreateListCallback(this, currentUser));
            }
        } else {
            list_create_edit_text.getText().clear();
            showSnackbar(getString(com.lanvalin.adboost.R.string.max_lists));
        }
        list_create_button.setClickable(true);
    }

    public void refreshLists() {
        final ArrayList<ListModel> lists = UserSessionManager.currentUser.getLists();
        // A null or empty list shows the not-found art and hides the RecyclerView. Otherwise
        // showLists builds an adapter over the same ArrayList instance the user model holds.
        if (lists == null || lists.isEmpty()) {
            recycler_view.setVisibility(View.GONE);
            list_not_found_art.setVisibility(View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            list_not_found_art.setVisibility(View.GONE);
            showLists(lists);
        }
    }


    /**
     * Sets visibility itself, so it works when called directly as well as from refreshLists. Each
     * call replaces the adapter and the layout manager, and the ListActionListener passed is an
     * empty anonymous implementation.
     */
    public final void showLists(final ArrayList<ListModel> lists) {
        list_not_found_art.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        adapter = new ListFragmentAdapter(getActivity(), lists, new ListActionListener() {});
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Once the list is laid out, scroll to the pending position if there is one
        recycler_view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on both branches, so this runs once per showLists
                // call. Returning true lets the frame draw.
                if (pendingScrollPosition > ZERO) {
                    layoutManager.smoothScrollToPosition(recycler_view, new RecyclerView.State(), pendingScrollPosition);
                    recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                    progressDialog = new ProgressDialog(activity, com.lanvalin.adboost.R.style.CalenderStyle);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    final Handler handler = new Handler();
                    // The no-argument Handler uses the UI thread's looper, where onPreDraw runs.
                    // The delay is Math.min(pendingScrollPosition * 10, 3000) ms, so position 5
                    // waits 50 ms and position 400 is capped at 3000 ms.
                    handler.postDelayed(() -> {
                        progressDialog.dismiss();
                        // lists.get requires pendingScrollPosition to be below lists.size(). It
                        // reads the same list object that was given to the adapter.
                        ListModel listMakeMore = lists.get(pendingScrollPosition);
                        ShowAdAccountsActivity.startActivity(activity, listMakeMore, false, 1);
                        // The loop compares the index among currently attached rows, not the
                        // adapter position, with pendingScrollPosition and stops at the first
                        // match. If fewer rows are attached, no button pulses.
                        for (int i = 0; i < recycler_view.getChildCount(); i++) {
                            if (i == pendingScrollPosition) {
                                View childView = recycler_view.getChildAt(i);
                                TextView list_make_more_button = childView.findViewById(com.lanvalin.adboost.R.id.list_make_more_button);
                                Animation animPulse = AnimationUtils.loadAnimation(activity,
                                        com.lanvalin.adboost.R.anim.pulse);
                                list_make_more_button.startAnimation(animPulse);
                                break;
                            }
                        }
                        showSnackbar(getString(com.lanvalin.adboost.R.string.you_don_t_have_ad_accounts));
                    }, Math.min(pendingScrollPosition * 10, 3000));
                } else {
                    recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // With no pending position, the postponed enter transition starts once the
                    // list is about to draw.
                    startPostponedEnterTransition();
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 reloads the lists from the user model. Any other result leaves the
        // current adapter in place.
        if (resultCode == 1) {
            refreshLists();
        }
    }

    /**
     * Gives the snackbar the theme background, anchors it to the activity's bottom_navigation
     * view, sets a slide-up animation and sets the montserrat_bold font on its text. It needs
     * main_layout bound and activity set. It is not shown in this method but is passed, with the
     * white colour, to AppUiHelpers.setColorAndDismissSnackbar.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, com.lanvalin.adboost.R.color.theme));
        snackbar.setAnchorView(activity.findViewById(com.lanvalin.adboost.R.id.bottom_navigation));
        Animation animSlideUp = AnimationUtils.loadAnimation(activity, com.lanvalin.adboost.R.anim.slide_up);
        snackbar.getView().setAnimation(animSlideUp);

        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(com.lanvalin.adboost.R.id.snackbar_text);

        snackbarTextView.setTypeface(FontLoader.getFont(activity, com.lanvalin.adboost.R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, com.lanvalin.adboost.R.color.white, snackbarTextView, snackbar);

    }
}
