/*
 * Shows suggested interests for one interest passed in by intent, and lets the user select them
 * and send the selection to an ad-set screen or a list screen. onCreate sets up shared-element
 * transitions, reads the intent extras and calls searchInterest. searchInterest queues a Graph API
 * search request, and its listeners and callback drive the loading, empty and error views. Every
 * button press goes through runWhenOnline, which may first start a subscription check, and then
 * performAction picks a branch from the button's name string. The interests list is shared with
 * the adapter: select-all and clear rewrite every item's selected flag and push the same list
 * back. A connectivity receiver, registered in onResume and unregistered in onPause, swaps the
 * full layout for an offline layout.
 */
package com.lanvalin.adboost.Activities;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.lanvalin.adboost.Adapters.SuggestionAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import unnamed.FirebaseEventLogger;
import unnamed.SuggestionActionCallback;
import unnamed.AppUiHelpers;
import unnamed.SuggestionResponseListener;
import unnamed.AdAccountSaver;
import unnamed.FontLoader;
import unnamed.UserSessionManager;
import unnamed.BaseActivity;
import unnamed.Session;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SuggestionErrorListener;
import unnamed.AdAccountFetcher;
import unnamed.GraphJsonRequest;
import unnamed.Analytics;
import com.google.android.material.transition.platform.MaterialArcMotion;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public class SuggestionActivity extends BaseActivity {
    /**
     * Static weak reference, set in onCreate, so other classes can reach the live screen through
     * getInstance without keeping a finished activity in memory.
     */
    public static WeakReference<SuggestionActivity> activityRef = null;
    @BindView(R.id.add_to_adset_button)
    public Button add_to_adset_button;
    @BindView(R.id.add_to_list_button)
    public Button add_to_list_button;
    /**
     * Current suggestion results, shared by reference with the adapter through setAdapterItems.
     * searchInterest sets it to null at the start of every search. While it is null, the
     * select-all and clear actions show an error snackbar instead of acting.
     */
    public ArrayList<InterestModel> interests;
    @BindView(R.id.back_button)
    public FrameLayout back_button;
    @BindView(R.id.copy_add_to_list_layout)
    public LinearLayout copy_add_to_list_layout;
    @BindView(R.id.countTv)
    public TextView countTv;
    @BindView(R.id.full_layout)
    public RelativeLayout full_layout;
    @BindView(R.id.loading_view_offline)
    public LottieAnimationView loading_view_offline;
    public FirebaseEventLogger mFirebaseEventLogger;
    public boolean mGtSupport;
    public String mLanguageFb;
    public String mLanguageGt;
    /**
     * Interest picked on the previous screen, read from the intent; its name is the search term
     * sent to the Graph API.
     */
    public InterestModel mModel;
    /**
     * setAdapterItems checks this for null, and the add-to-ad-set and add-to-list actions read the
     * current selection from it.
     */
    public SuggestionAdapter mSuggestionAdapter;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.offline_layout)
    public LinearLayout offline_layout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.refresh_button_offline)
    public Button refresh_button_offline;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.select_all_button)
    public Button select_all_button;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.text_view)
    public TextView subtitle_tv;
    /**
     * True when the screen was opened from list details. It decides how onActivityResult passes on
     * a finished add-to-list result.
     */
    public boolean viaListDetails = false;

    /**
     * Returns the instance stored by the most recent onCreate. get() yields null once that
     * activity has been garbage collected.
     */
    public static SuggestionActivity getInstance() {
        return activityRef.get();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window = getWindow();
        // The window feature request and the shared-element transitions come before super.onCreate
        // and setContentView, because Android accepts window feature requests only before content
        // is added.
        getWindow().requestFeature(13);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // Enter and return each get their own transform object from createSharedTransition, so
        // neither shares state with the other.
        window.setSharedElementEnterTransition(createSharedTransition());
        window.setSharedElementReturnTransition(createSharedTransition());
        window.setSharedElementsUseOverlay(false);
        super.onCreate(bundle);
        setContentView(R.layout.activity_suggestions);
        // Binding through the decor view runs SuggestionActivity_ViewBinding, which fills the
        // @BindView fields and wires the @OnClick handlers. Every later line that touches a view
        // depends on this having run first.
        ButterKnife.bind(this, getWindow().getDecorView());
        activityRef = new WeakReference<>(this);
        this.mFirebaseEventLogger = new FirebaseEventLogger(this);
        this.mModel = (InterestModel) getIntent().getParcelableExtra(getString(R.string.itemClickedModel));
        this.viaListDetails = getIntent().getBooleanExtra("isViaListDetails", false);
        this.mLanguageFb = getIntent().getStringExtra("languageFB");
        this.mLanguageGt = getIntent().getStringExtra("languageGT");
        this.mGtSupport = getIntent().getBooleanExtra("languageGTAvailable", false);
        StringBuilder builder = AppUiHelpers.newBuilderWith("id: ");
        builder.append(this.mModel.getId());
        builder.append(", name: ");
        builder.append(this.mModel.getName());
        builder.append(", selected: ");
        builder.append(this.mModel.getSelected());
        Log.e("Current Selected Model:", builder.toString());
        // URLEncoder.encode is the only source of UnsupportedEncodingException in searchInterest.
        // If it throws, the failure goes to Analytics and the screen keeps whatever loading state
        // searchInterest had already set.
        try {
            searchInterest(this.mModel);
        } catch (UnsupportedEncodingException e) {
            Analytics.getInstance().log("SuggActivity's init Catch");
            Analytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only result code 7 is handled. Add-to-list is started with request code 7. When
        // viaListDetails is true, the caller gets result 4; otherwise MainActivity's lists
        // fragment is refreshed directly.
        if (i2 != 7) {
            return;
        }
        if (this.viaListDetails) {
            setResult(4);
        } else {
            MainActivity.getInstance().refreshListsFragment(false);
        }
    }

    @OnClick(R.id.back_button)
    public void setBack_button() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The list's adapter and layout manager are detached before the dispatcher handles the
        // back press.
        if (this.recycler_view != null) {
            this.recycler_view.setAdapter(null);
            this.recycler_view.setLayoutManager(null);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registerReceiver call in onResume. Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered, so the
        // two calls must stay matched.
        BroadcastReceiver broadcastReceiver = this.connectivityReceiver;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseEventLogger logger = this.mFirebaseEventLogger;
        logger.analytics.logEvent("screen_suggestion", null);
        logger.facebookEvents.logger.logger.logEvent("screen_suggestion", null);
        // Registering here rather than in onCreate means connectivity changes update the layout
        // only while the screen is in the foreground.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // With false and an empty name, no button action runs here. The call can only start a
        // subscription check, if one is due, each time the screen is shown.
        runWhenOnline(false, "");
    }

    /**
     * Builds the container transform used for shared-element enter and return: it targets only
     * main_layout, lasts 300 ms and moves along an arc path.
     */
    public final MaterialContainerTransform createSharedTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300);
        pathTransition.setScrimColor(0);
        pathTransition.setFadeMode(0);
        pathTransition.setPathMotion(new MaterialArcMotion());
        return pathTransition;
    }

    /**
     * Resets the results and shows the loading animation, then queues one asynchronous search
     * request. The request's listeners report back through the callback defined here. A null model
     * only shows a short error snackbar.
     */
    public final void searchInterest(InterestModel interestModel) throws UnsupportedEncodingException {
        if (interestModel != null) {
            // If the floating button is showing, the previous selection is cleared through the
            // same path as a tap on it, before interests is reset. Because that path goes through
            // runWhenOnline, the clear can wait on a subscription check.
            if (this.floatingActionButton.getVisibility() == 0) {
                setFloatingActionButton();
            }
            this.interests = null;
            this.search_not_found_art.setVisibility(View.GONE);
            this.recycler_view.setVisibility(View.GONE);
            this.shimmer_loading.setVisibility(View.VISIBLE);
            this.shimmer_loading.playAnimation();
            this.shimmer_loading.setRepeatCount(-1);
            AdAccountFetcher fetcher = new AdAccountFetcher(getApplicationContext());
            Session session = Session.getInstance();
            String name = interestModel.getName();
            // Handles only the empty and failure outcomes; results themselves are handled by
            // SuggestionResponseListener.
            AdAccountFetcher.SearchCallback callback = new AdAccountFetcher.SearchCallback() {
                public void onNoResults() {
                    // The subtitle becomes "0 " followed by the interest_found_subtitle text.
                    StringBuilder builder = AppUiHelpers.newBuilderWith("0 ");
                    builder.append(SuggestionActivity.this.getString(R.string.interest_found_subtitle));
                    SuggestionActivity.this.subtitle_tv.setText(builder.toString());
                    SuggestionActivity.this.shimmer_loading.cancelAnimation();
                    SuggestionActivity.this.shimmer_loading.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE hides the copy and add-to-list row but keeps its
                    // space, so the layout below does not shift.
                    SuggestionActivity.this.copy_add_to_list_layout.setVisibility(View.INVISIBLE);
                    // The delayed transition must start before the visibility changes so that
                    // swapping the list for the not-found art is animated along the X axis.
                    MaterialSharedAxis slideVisibility = new MaterialSharedAxis(MaterialSharedAxis.X, true);
                    TransitionManager.beginDelayedTransition(SuggestionActivity.this.main_layout, slideVisibility);
                    SuggestionActivity.this.recycler_view.setVisibility(View.GONE);
                    SuggestionActivity.this.search_not_found_art.setVisibility(View.VISIBLE);
                }

                // Hides the loading animation and the list and shows a networkError snackbar. The
                // not-found art stays hidden, as set at the start of the search.
                public void onError(Exception exc) {
                    SuggestionActivity.this.shimmer_loading.cancelAnimation();
                    SuggestionActivity.this.shimmer_loading.setVisibility(View.GONE);
                    SuggestionActivity.this.recycler_view.setVisibility(View.GONE);
                    SuggestionActivity suggestionActivity = SuggestionActivity.this;
                    suggestionActivity.showSnackbar(suggestionActivity.getString(R.string.networkError));
                }
            };
            // The name is URL-encoded and wrapped in %22, the encoded double quote, inside a
            // bracketed interest_list. For example, the name Yoga gives
            // interest_list=[%22Yoga%22]. The locale is appended without encoding.
            String str = "https://graph.facebook.com/v12.0/search?type=adinterestsuggestion&interest_list=[%22";
            StringBuilder builder = AppUiHelpers.newBuilderWith(str);
            builder.append(URLEncoder.encode(name, "UTF-8"));
            builder.append("%22]&limit=10000&locale=");
            builder.append(this.mLanguageFb);
            String url = builder.toString();
            Log.e("Fb Sugg", "url: " + url);
            AdAccountSaver adAccountSaver = new AdAccountSaver();
            // Success goes to SuggestionResponseListener with the locale and a new AdAccountSaver;
            // failure goes to SuggestionErrorListener with the search name. Both hold the same
            // callback. The request has no body and uses the shared Session.
            GraphJsonRequest request = new GraphJsonRequest(fetcher, 0, url, null, new SuggestionResponseListener(fetcher, this.mLanguageFb, adAccountSaver, callback), new SuggestionErrorListener(fetcher, name, callback), session);
            // DefaultRetryPolicy(500000, 0, 1.0f) means one attempt with a 500 000 ms (500 s)
            // timeout and no retries, so the backoff multiplier has no effect.
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
            fetcher.requestQueue.add(request);
            return;
        }
        showSnackbar(getString(R.string.something_went_wrong_short));
    }

    public final void updateConnectionView() {
        // Shows exactly one of the two layouts: full_layout when a network is available,
        // offline_layout otherwise.
        if (UserSessionManager.isNetworkAvailable(this)) {
            this.full_layout.setVisibility(View.VISIBLE);
            this.offline_layout.setVisibility(View.GONE);
            return;
        }
        this.offline_layout.setVisibility(View.VISIBLE);
        this.full_layout.setVisibility(View.GONE);
    }

    // Runs the action directly, or after a subscription check when one is due.
    public final void runWhenOnline(boolean z, String str) {
        // Which expiry test applies depends on whether the current user has an invoice created:
        // without one, isPlanExpired decides; with one, isOldPeriodExpired decides. When a check
        // is due, z and the action name go to SuggestionActionCallback. Otherwise the action runs
        // at once, and only if z is true.
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                String str2 = str;
                UserSessionManager.checkSubscription(this, false, false, new SuggestionActionCallback(this, z, str2));
            } else if (z) {
                performAction(str);
            }
        } else if (UserSessionManager.isOldPeriodExpired()) {
            String str3 = str;
            UserSessionManager.checkSubscription(this, false, false, new SuggestionActionCallback(this, z, str3));
        } else if (z) {
            performAction(str);
        }
    }

    public final void performAction(String str) {
        char c;
        // Matches the name by hash and then by equals. Any other name leaves c at 65535, which
        // matches none of the branches below, so nothing happens.
        switch (str.hashCode()) {
            case 2029596339:
                if (str.equals("select_all_button")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -935659080:
                if (str.equals("add_to_adset_button")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 267858317:
                if (str.equals("add_to_list_button")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -1838369566:
                if (str.equals("floating_action_button")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Select all marks every result selected and pushes the list back to the adapter. The
        // floating button, whose action clears every selection, is shown once everything is
        // selected. For example, 25 results make the count read "25".
        if (c == 0) {
            this.select_all_button.setClickable(true);
            if (this.floatingActionButton.getVisibility() == 8) {
                this.floatingActionButton.setVisibility(View.VISIBLE);
            }
            ArrayList<InterestModel> arrayList = this.interests;
            if (arrayList != null) {
                Iterator<InterestModel> it = arrayList.iterator();
                while (it.hasNext()) {
                    InterestModel next = it.next();
                    if (!next.getSelected()) {
                        next.setSelected(true);
                    }
                }
                setAdapterItems(this.interests);
                this.countTv.setVisibility(View.VISIBLE);
                this.countTv.setText(String.valueOf(this.interests.size()));
            } else {
                showSnackbar(getString(R.string.something_went_wrong_short));
            }
        } else if (c == 1) {
            this.add_to_adset_button.setClickable(true);
            ArrayList<InterestModel> selectedItems = this.mSuggestionAdapter.getSelectedItems();
            if (selectedItems.size() > 0) {
                if (selectedItems.size() <= 400) {
                    FirebaseEventLogger logger = this.mFirebaseEventLogger;
                    logger.analytics.logEvent("add_to_adSet_button_s", null);
                    logger.facebookEvents.logger.logger.logEvent("add_to_adSet_button_s", null);
                    Intent intent = new Intent(this, AddToAdSetActivity.class);
                    intent.putExtra(getString(R.string.isPageModel), false);
                    intent.putParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet), selectedItems);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, this.add_to_adset_button, getString(R.string.transition_container)).toBundle());
                    return;
                }
                showSnackbar(getString(R.string.max_400));
                return;
            }
            showSnackbar(getString(R.string.selectAtLeastOneInterest));
        } else if (c != 2) {
            // Clear hides the floating button, sets every item's selected flag to false, refreshes
            // the adapter, and resets the count to "0" before hiding it.
            if (c == 3) {
                this.floatingActionButton.setClickable(true);
                this.floatingActionButton.setVisibility(View.GONE);
                ArrayList<InterestModel> arrayList2 = this.interests;
                if (arrayList2 != null) {
                    Iterator<InterestModel> it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        it2.next().setSelected(Boolean.valueOf(false));
                    }
                    setAdapterItems(this.interests);
                    this.countTv.setText("0");
                    this.countTv.setVisibility(View.GONE);
                    return;
                }
                showSnackbar(getString(R.string.something_went_wrong_short));
            }
        } else {
            // Add to list has no upper limit on the selection. It starts AddToListActivity in mode
            // 1 for result with request code 7, which onActivityResult handles.
            this.add_to_list_button.setClickable(true);
            ArrayList<InterestModel> selectedItems2 = this.mSuggestionAdapter.getSelectedItems();
            if (selectedItems2.size() > 0) {
                FirebaseEventLogger logger = this.mFirebaseEventLogger;
                logger.analytics.logEvent("add_to_list_button_s", null);
                logger.facebookEvents.logger.logger.logEvent("add_to_list_button_s", null);
                Intent intent2 = new Intent(this, AddToListActivity.class);
                intent2.putExtra(getString(R.string.isPageModel), false);
                intent2.putExtra(getString(R.string.mode), 1);
                intent2.putParcelableArrayListExtra(getString(R.string.itemsToAddToList), selectedItems2);
                startActivityForResult(intent2, 7, ActivityOptions.makeSceneTransitionAnimation(this, this.add_to_list_button, getString(R.string.transition_container)).toBundle());
                return;
            }
            showSnackbar(getString(R.string.selectAtLeastOneInterest));
        }
    }

    /**
     * The adapter receives the same list instance, so flag changes made in performAction reach the
     * rows after notifyDataSetChanged. A null adapter only shows an error snackbar.
     */
    public final void setAdapterItems(ArrayList<InterestModel> arrayList) {
        SuggestionAdapter suggestionAdapter = this.mSuggestionAdapter;
        if (suggestionAdapter != null) {
            suggestionAdapter.items = arrayList;
            suggestionAdapter.notifyDataSetChanged();
            this.mSuggestionAdapter.notifyDataSetChanged();
            return;
        }
        showSnackbar(getString(R.string.something_went_wrong_short));
    }

    /**
     * Shows a short snackbar on main_layout, anchored to the back button, with the theme
     * background, the slide_up animation and bold white text.
     */
    public final void showSnackbar(String str) {
        Snackbar snackbar = Snackbar.make(this.main_layout, str, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        snackbar.setAnchorView(this.back_button);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(loadAnimation);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Each click handler passes z = true and a name that must equal one of the strings matched in
     * performAction, or the tap does nothing.
     */
    @OnClick(R.id.add_to_adset_button)
    public void setAdd_to_adset_button() {
        runWhenOnline(true, "add_to_adset_button");
    }

    @OnClick(R.id.add_to_list_button)
    public void setAdd_to_list_button() {
        runWhenOnline(true, "add_to_list_button");
    }

    @OnClick(R.id.floating_action_button)
    public void setFloatingActionButton() {
        runWhenOnline(true, "floating_action_button");
    }

    @OnClick(R.id.select_all_button)
    public void setSelect_all_button() {
        runWhenOnline(true, "select_all_button");
    }

    /**
     * Created together with the instance, so it already exists when onResume registers it. Each
     * connectivity broadcast re-runs updateConnectionView.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SuggestionActivity.this.updateConnectionView();
        }
    };
    @BindView(R.id.floating_action_button)
    public FloatingActionButton floatingActionButton;

    @OnClick(R.id.refresh_button_offline)
    public void setRefresh_button_offline() {
        // updateConnectionView runs synchronously, so the button is restored and the loading
        // animation stopped and hidden again before this method returns.
        this.refresh_button_offline.setVisibility(View.GONE);
        this.loading_view_offline.setVisibility(View.VISIBLE);
        this.loading_view_offline.playAnimation();
        this.loading_view_offline.setRepeatCount(-1);
        updateConnectionView();
        this.refresh_button_offline.setVisibility(View.VISIBLE);
        if (this.loading_view_offline.isAnimating()) {
            this.loading_view_offline.cancelAnimation();
        }
        this.loading_view_offline.setVisibility(View.GONE);
    }
}
