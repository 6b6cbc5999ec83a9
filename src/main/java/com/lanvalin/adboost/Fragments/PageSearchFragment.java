/*
 * Drives a screen that searches for pages by typed text, lists the results and lets the user
 * select, filter, sort and pass them on to ad-set or list screens. Every button press goes through
 * guardAction, which may hand off to a subscription check, and then through handleAction, a switch
 * on the action name. A confirmed search reaches startSearch, which resets the views, logs the
 * event and runs AdAccountFetcher.searchPages, while checkSearchRateLimit picks the search
 * callback from a one-hour window and an hourly call count. pageList, pageAdapter, isUnfiltered
 * and userModel are shared by these paths, and screens that return a result update the list and
 * subtitle in onActivityResult. updatePageSearchCounters and updateHourCounters write search times
 * and counters to the user's Firestore document.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Adapters.PageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdAccountFetcher;
import unnamed.AdAccountSaver;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import unnamed.Analytics;
import androidx.core.content.ContextCompat;
import unnamed.CountersOnlyFailureListener;
import unnamed.CountersOnlySuccessListener;
import unnamed.DateUtils;
import unnamed.DayTimeCountersFailureListener;
import unnamed.DayTimeCountersSuccessListener;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.HourCountFailureListener;
import unnamed.HourCountSuccessListener;
import unnamed.FragmentErrorListener;
import unnamed.HourDayTimeCountersSuccessListener;
import unnamed.SearchErrorCallback;
import unnamed.SearchUpdateCallback;
import unnamed.SearchesLeftHandler;
import unnamed.HourTimeCountSuccessListener;
import unnamed.HourTimeCountersFailureListener;
import unnamed.HourTimeCountersSuccessListener;
import unnamed.NewHourSearchCallback;
import unnamed.PageSearchClickListener;
import unnamed.SameHourSearchCallback;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SnackbarDismissListener;
import unnamed.SubscriptionCheckCallback;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class PageSearchFragment extends Fragment{



    @BindView(R.id.recycler_view) public RecyclerView recycler_view;
    @BindView(R.id.add_to_adset_button) public Button add_to_adset_button;
    @BindView(R.id.add_to_list_button) public Button add_to_list_button;
    @BindView(R.id.select_all_button) public Button select_all_button;
    @BindView(R.id.filter_button) public FrameLayout filter_button;
    @BindView(R.id.search_edit_text) public EditText search_edit_text;
    @BindView(R.id.shimmer_loading) public LottieAnimationView shimmer_loading;
    @BindView(R.id.main_layout) public RelativeLayout main_layout;
    @BindView(R.id.top_layout) public LinearLayout top_layout;
    @BindView(R.id.copy_add_to_list_layout) public LinearLayout copy_add_to_list_layout;
    /**
     * subtitle_tv carries the search status and result counts: the searching text, the network
     * error text, or the found-count line built in onActivityResult.
     */
    @BindView(R.id.text_view) public TextView subtitle_tv;
    @BindView(R.id.search_art) public ImageView search_art;
    @BindView(R.id.search_inside_layout) public LinearLayout search_inside_layout;
    @BindView(R.id.search_not_found_art) public ImageView search_not_found_art;
    @BindView(R.id.search_button) public FrameLayout search_button;

    @BindView(R.id.floating_action_button) public FloatingActionButton floatingActionButton;
    @BindView(R.id.clear_button) public FrameLayout clear_button;
    /**
     * countTv shows how many pages select-all marked; the floating button path resets it to "0"
     * and hides it.
     */
    @BindView(R.id.countTv) public TextView countTv;
    /**
     * Must be non-null before the filter, add-to-ad-set or add-to-list actions run, since those
     * call it without a null check; updatePageList checks it and shows an error snackbar instead.
     */
    public PageAdapter pageAdapter;
    /**
     * Full, unfiltered result of the last search. startSearch sets it to null, so until it is
     * filled again select-all and deselect show an error snackbar and filtering shows its
     * validation message.
     */
    public ArrayList<PagePlusInterestModel> pageList;
    /**
     * Recomputed on each filter press; filtering is refused while any page is selected.
     */
    public Boolean anySelected = false;
    /**
     * onResume uses this to pick the filter button background: the plain one when true, the green
     * one when false.
     */
    public Boolean isUnfiltered = true;
    public AdAccountSaver firestoreHelper;
    public Activity activity;
    /**
     * Shared layout params for the search box. Width 0 with height -1 (MATCH_PARENT) leaves the
     * width to weight alone, which switches between 9.5 while the clear button shows and 11 while
     * it is hidden.
     */
    public LinearLayout.LayoutParams searchLayoutParams=new  LinearLayout.LayoutParams(0,-1);
    public UserModel userModel;
    /**
     * Holds the trimmed text from the last search-button press and is sent with the filter
     * analytics event; "NA" remains until the first press.
     */
    public String searchText = "NA";

    public FirebaseEventLogger FirebaseEventLogger;
    /**
     * onActivityResult compares the result code, not the request code, with this.
     * Activity.RESULT_CANCELED is also 0, so a cancelled screen lands in the same no-op case.
     */
    public static final int REQUEST_NONE = 0;
    public AlertDialog searchDialog;
    /**
     * startSearch calls this directly when a search completes with no pages, and passes it to
     * SearchesLeftHandler when pages are found.
     */
    public interface SearchCallback{
        void onSearchCounted(int page_count, int hour_call_count);
    }


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PageSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, binds the views and captures the session user, an AdAccountSaver, an
     * event logger and the host activity. showSnackbar, onResume and the action paths use activity
     * afterwards, several of them without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_page_search, container, false);
        // Binding has to happen before the view is returned, because the click and text-change
        // handlers and every bound field depend on it.
        ButterKnife.bind(this, view);
        // This is the session user at creation time; onResume reads UserSessionManager.currentUser
        // again, so a user replaced while the fragment was paused is picked up there.
        userModel = UserSessionManager.currentUser;
        firestoreHelper = new AdAccountSaver();
        FirebaseEventLogger = new FirebaseEventLogger(MainActivity.getInstance());
        activity =getActivity();
        return view;
    }

    @OnClick(R.id.search_button)
    public void setSearch_buttonClick() {
        // Hides the soft keyboard before the search checks run. The window token comes from the
        // focused view, so if nothing has focus the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view !=null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        String action  = "search_button";
        // Routed through guardAction like every other button, so the subscription state is checked
        // before any search dialog appears.
        guardAction(action);

    }

    /**
     * Runs the action at once unless the subscription period has ended. Users without a created
     * invoice are checked with isPlanExpired, the others with isOldPeriodExpired. When the check
     * reports expiry, the action name goes to SubscriptionCheckCallback together with this
     * fragment, and handleAction is not called here.
     */
    public final void guardAction(String action) {
        if (!userModel.isA_invoice_created()){
            if (UserSessionManager.isPlanExpired()){
                UserSessionManager.checkSubscription(MainActivity.getInstance(), true,false, new SubscriptionCheckCallback(this, action));
            }else {
                handleAction(action);
            }

        }else if (UserSessionManager.isOldPeriodExpired()){
            UserSessionManager.checkSubscription(MainActivity.getInstance(), true,false, new SubscriptionCheckCallback(this, action));
        }else {
            handleAction(action);
        }
    }
    /**
     * Dispatches on the action name set by the click handlers; an unknown name does nothing. Each
     * case first makes its button clickable again, then checks state and either acts or shows a
     * snackbar saying why not.
     */
    public final void handleAction(String action) {
        switch (action){
            case "search_button":{
                search_button.setClickable(true);
                String search_text = String.valueOf(search_edit_text.getText()).trim();
                searchText = search_text;
                // Read from the session user rather than the userModel field, so it reflects the
                // current session value even before onResume refreshes the field.
                int mSearchesLeft = UserSessionManager.currentUser.getSearches_left();
                // Zero or negative remaining searches clears the typed text and shows the limit
                // message. Otherwise empty text is rejected with a snackbar, and non-empty text
                // has to be confirmed first.
                if (mSearchesLeft>0){

                    if (!TextUtils.isEmpty(search_text)) {
                        AlertDialog.Builder appAlertDialogBuilder = new  AlertDialog.Builder(activity, R.style.CalenderStyle);
                        appAlertDialogBuilder.setTitle("Confirm Search?");
                        appAlertDialogBuilder.setIcon(R.drawable.plan_circle_icon);
                        appAlertDialogBuilder.setMessage("Due to complexity of this search, it might take 1 to 5 minutes. Do you wish to continue?");
                        appAlertDialogBuilder.setNegativeButton(R.string.no, null);
                        // Only the yes button continues, with PageSearchClickListener holding the
                        // trimmed text; the null negative listener means no just closes the
                        // dialog.
                        appAlertDialogBuilder.setPositiveButton(R.string.yes,new PageSearchClickListener(this,search_text));
                        searchDialog = appAlertDialogBuilder.create();
                        searchDialog.show();
                    }else
                        showSnackbar(getString(R.string.edit_text_empty));
                }else{
                    search_edit_text.getText().clear();
                    showSnackbar(getString(R.string.max_searches));
                }
                break;
            }
            case "clear_button":{
                clear_button.setClickable(true);
                search_edit_text.setText("");
                // setText("") also fires the text-change handler, which sets this same weight and
                // hides the clear button.
                searchLayoutParams.weight = 11f;
                search_inside_layout.setLayoutParams(searchLayoutParams);
                break;
            }
            case "filter_button":{
                filter_button.setClickable(true);
                // Needs pageAdapter to be set. It looks at the adapter's current list, which may
                // be a filtered one, and anyMatch stops at the first selected page.
                anySelected = pageAdapter.pages.stream().anyMatch(PagePlusInterestModel::getSelected);
                if (!anySelected) {

                    // Filtering needs at least two pages: a null or empty pageList gives the
                    // filter validation message, and exactly one page gives the one-item message.
                    if (pageList != null && pageList.size()>0) {

                        if (pageList.size()==1){
                            showSnackbar(getString(R.string.filter_one_item_validation));
                        }else {

                            if (activity != null) {
                                int searches_left = userModel.getSearches_left();
                                int clicks_left = userModel.getClicks_left();
                                // The same three values go into two separate Bundles, one for each
                                // event logger, both under the event name filter_button_pg.
                                Bundle bundle = new Bundle();
                                bundle.putString("search_text", searchText);
                                bundle.putInt("searches_left", searches_left);
                                bundle.putInt("clicks_left", clicks_left);
                                FirebaseEventLogger.analytics.logEvent("filter_button_pg", bundle);
                                Bundle adsBundle = new Bundle();
                                adsBundle.putString("search_text", searchText);
                                adsBundle.putInt("searches_left", searches_left);
                                adsBundle.putInt("clicks_left", clicks_left);
                                FirebaseEventLogger.facebookEvents.logger.logger.logEvent("filter_button_pg", adsBundle);
                                Intent goToFilterActivity = new Intent(activity, FilterActivity.class);
                                goToFilterActivity.putExtra(getString(R.string.isPageModel), true);
                                // Sends the full pageList, not the adapter's possibly filtered
                                // list, so the filter screen always starts from all search
                                // results.
                                goToFilterActivity.putParcelableArrayListExtra(getString(R.string.itemsToFilter), pageList);
                               // Request code 2 plays no part on return, because onActivityResult
                               // switches on the result code only.
                               startActivityForResult(goToFilterActivity,2, ActivityOptions.makeSceneTransitionAnimation(activity,
                                        filter_button, getString(R.string.transition_container)).toBundle());

                            }
                        }
                    }else
                        showSnackbar(getString(R.string.filter_validation));
                }else {
                    showSnackbar(getString(R.string.filter_item_selection_validation));
                }
                break;
            }
            case "select_all_button":{

                select_all_button.setClickable(true);
                // Select-all makes the floating button visible; pressing that button later clears
                // the selection.
                if (floatingActionButton.getVisibility()==View.GONE)
                    floatingActionButton.setVisibility(View.VISIBLE);
                if (pageList != null) {
                    // Marks every page in pageList, including ones the current filter hides, and
                    // updatePageList then shows the whole list again. With 30 results filtered
                    // down to 10, all 30 become selected and the counter reads 30.
                    for (PagePlusInterestModel model : pageList) {
                        if (!model.getSelected()) {
                            model.setSelected(true);
                        }
                    }
                    updatePageList(pageList);
                    countTv.setVisibility(View.VISIBLE);

                    countTv.setText(String.valueOf(pageList.size()));
                }
                else
                    showSnackbar(getString(R.string.something_went_wrong_short));
                break;

            }
            case "add_to_adset_button":{
                add_to_adset_button.setClickable(true);
                // Only selections of 1 to 400 pages go on. For example, 401 selected pages show
                // the 400-limit message and 0 shows the select-at-least-one message.
                ArrayList<PagePlusInterestModel> selectedPages = pageAdapter.getSelectedPages();
                if (selectedPages.size()>0) {
                    if (selectedPages.size()<=400) {
                        if (activity != null) {
                            FirebaseEventLogger.analytics.logEvent("add_to_adSet_button_pg", null);
                            FirebaseEventLogger.facebookEvents.logger.logger.logEvent("add_to_adSet_button_pg", null);
                            // The selected pages travel as a parcelable list extra with the
                            // page-model flag set, and the screen opens with a shared-element
                            // transition from the pressed button.
                            Intent goToAdSetActivity = new Intent(activity, AddToAdSetActivity.class);
                            goToAdSetActivity.putExtra(getString(R.string.isPageModel), true);
                            goToAdSetActivity.putParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet),selectedPages);
                            startActivity(goToAdSetActivity
                                    ,ActivityOptions.makeSceneTransitionAnimation(activity, add_to_adset_button,
                                            getString(R.string.transition_container)).toBundle());


                        }
                    } else {
                        showSnackbar(getString(R.string.max_400));
                    }
                }else
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                break;
            }
            case "add_to_list_button":{
                add_to_list_button.setClickable(true);
                ArrayList<PagePlusInterestModel> selectedPages = pageAdapter.getSelectedPages();
                if (selectedPages.size()>0) {

                    if (activity != null) {
                        FirebaseEventLogger.analytics.logEvent("add_to_list_button_pg", null);
                        FirebaseEventLogger.facebookEvents.logger.logger.logEvent("add_to_list_button_pg", null);
                        Intent goToAdSetActivity = new Intent(activity, AddToListActivity.class);
                        goToAdSetActivity.putExtra(getString(R.string.isPageModel), true);
                        // Mode 1 and request code 7 go along. When that screen returns result code
                        // 7, onActivityResult refreshes the lists fragment. No size limit applies
                        // here, unlike the ad-set path.
                        goToAdSetActivity.putExtra(getString(R.string.mode), 1);
                        goToAdSetActivity.putParcelableArrayListExtra(getString(R.string.itemsToAddToList), selectedPages);
                        startActivityForResult(goToAdSetActivity,7, ActivityOptions.makeSceneTransitionAnimation(activity,
                                add_to_list_button, getString(R.string.transition_container)).toBundle());

                    }

                }else
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                break;
            }

           case "floating_action_button":{
                floatingActionButton.setClickable(true);
                // Clears every selection in pageList, hides the floating button and resets the
                // counter to "0". startSearch also reaches this path through
                // setFloatingActionButton before a new search.
                floatingActionButton.setVisibility(View.GONE);
                if (pageList != null) {
                    for (PagePlusInterestModel model : pageList) {
                        model.setSelected(false);
                    }
                    updatePageList(pageList);
                    countTv.setText("0");
                    countTv.setVisibility(View.GONE);
                }
                else
                    showSnackbar(getString(R.string.something_went_wrong_short));
                break;
            }
        }
    }

    /**
     * Each click handler below only names its action and passes it to guardAction, so the
     * subscription check applies to every button.
     */
    @OnClick(R.id.clear_button)
    public void setClear_button() {

        String action  = "clear_button";
        guardAction(action);

    }
    @OnClick(R.id.select_all_button)
    public void setSelect_all_button() {

        String action  = "select_all_button";
        guardAction(action);

    }

    @OnClick(R.id.add_to_adset_button)
    public void setAdd_to_adset_button() {
        String action  = "add_to_adset_button";
        guardAction(action);


    }

    @OnClick(R.id.add_to_list_button)
    public void setAdd_to_list_button() {
        String action  = "add_to_list_button";
        guardAction(action);

    }

    @OnClick(R.id.filter_button)
    public void setFilter_button() {
        String action  = "filter_button";
        guardAction(action);

    }

    @OnClick(R.id.floating_action_button)
    public void setFloatingActionButton() {
        String action  = "floating_action_button";
        guardAction(action);

    }

    /**
     * Switches on resultCode. 3 shows the full pageList again, 4 applies the list returned under
     * "filteredListPages", 7 refreshes the lists fragment in MainActivity, and any other code,
     * including 0, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case REQUEST_NONE:
                break;
            case 3: {
                // Cases 3 and 4 call pageList.size() without a null check, so they depend on a
                // finished search having filled pageList.
                search_not_found_art.setVisibility(View.GONE);
                updatePageList(pageList);
                // The filter button background catches up with this flag in onResume, which runs
                // after the returning screen's result has been delivered.
                isUnfiltered = true;
                String count = getString(R.string.page_found_subtitle)+ " " + pageList.size();
                subtitle_tv.setText(count);
                break;
            }

            case 4: { // After apply filter
                if (data != null) {
                    ArrayList<PagePlusInterestModel> filteredList = data.getParcelableArrayListExtra("filteredListPages");
                    if (filteredList != null) {
                        updatePageList(filteredList);
                        String count;
                        // The returned list is compared with pageList to choose the subtitle. An
                        // empty list shows the not-found art with "Filtered: 0". A shorter one
                        // shows both counts, for example 50 results filtered to 12 give the
                        // subtitle text, " 50", then " | Filtered: 12".
                        if (filteredList.size() == 0) {
                            search_not_found_art.setVisibility(View.VISIBLE);
                            isUnfiltered = false;
                            count = getString(R.string.page_found_subtitle)+ " " + pageList.size() + " | Filtered: " + filteredList.size();
                        }else if (filteredList.size()<pageList.size()){
                            search_not_found_art.setVisibility(View.GONE);
                            isUnfiltered = false;
                            count = getString(R.string.page_found_subtitle)+ " " + pageList.size() + " | Filtered: " + filteredList.size();
                        }else if(filteredList.size()==pageList.size()){

                            if (!filteredList.get(0).getId().equals(pageList.get(0).getId())) {
                                search_not_found_art.setVisibility(View.GONE);
                                isUnfiltered = false;
                                StringBuilder builder = new StringBuilder().append(getString(R.string.page_found_subtitle)).append(" ");
                                count = AppUiHelpers.appendSizeAndSuffix(pageList, builder, " | Only Sorted");
                            }
                            else {
                                search_not_found_art.setVisibility(View.GONE);
                                isUnfiltered = true;
                                count = getString(R.string.page_found_subtitle)+ " " + pageList.size();
                            }

                        } else {
                            search_not_found_art.setVisibility(View.GONE);
                            isUnfiltered = true;
                            count = getString(R.string.page_found_subtitle)+ " " + pageList.size();
                        }
                        subtitle_tv.setText(count);
                    }
                }else
                    showSnackbar(getString(R.string.something_went_wrong_short));

                break;
            }
            case 7:{// return from save on lists
                // Requires the host activity to be MainActivity, otherwise the cast throws.
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.refreshListsFragment(false);
                break;
            }
        }
    }

    /**
     * Runs on every text change. Any text brings in the clear button with a shared-axis slide and
     * narrows the search box to weight 9.5; empty text hides the button and restores weight 11.
     */
    @OnTextChanged(value = R.id.search_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void setSearch_edit_text(CharSequence interest) {
        if (interest.length()>0){
            // beginDelayedTransition must come before the visibility and layout changes so that
            // those changes are animated; the boolean gives showing and hiding opposite slide
            // directions.
            TransitionManager.beginDelayedTransition(main_layout,new MaterialSharedAxis(MaterialSharedAxis.X, false));
            clear_button.setVisibility(View.VISIBLE);
            searchLayoutParams.weight = 9.5f;
            search_inside_layout.setLayoutParams(searchLayoutParams);
        }else {
            TransitionManager.beginDelayedTransition(main_layout,new MaterialSharedAxis(MaterialSharedAxis.X, true));
            clear_button.setVisibility(View.GONE);
            searchLayoutParams.weight = 11f;
            search_inside_layout.setLayoutParams(searchLayoutParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session user on each resume, then sets the filter button background from
        // isUnfiltered, which onActivityResult may have just changed.
        userModel = UserSessionManager.currentUser;
        if (isUnfiltered){
            filter_button.setBackground(ContextCompat.getDrawable(activity, R.drawable.squarebuttonbg));
        }else
            filter_button.setBackground( ContextCompat.getDrawable(activity, R.drawable.squarebuttonbggreen));

    }
    /**
     * Starts a page search for searchText and reports the counts through searchCallback. It first
     * logs the search with the current remaining searches and clicks, clears any selection, hides
     * results and actions, and shows a looping loading animation. The listener callbacks then
     * replace the loading view with error art, the not-found art or the found pages.
     */
    public final void startSearch(String searchText, SearchCallback searchCallback){
        subtitle_tv.setText(R.string.searching);
        int searches_left = userModel.getSearches_left();
        int clicks_left = userModel.getClicks_left();
        Bundle bundle = new Bundle();
        bundle.putString("search_text", searchText);
        bundle.putInt("searches_left", searches_left);
        bundle.putInt("clicks_left", clicks_left);
        FirebaseEventLogger.analytics.logEvent("page_search", bundle);
        Bundle adsBundle = new Bundle();
        adsBundle.putString("search_text", searchText);
        adsBundle.putInt("searches_left", searches_left);
        adsBundle.putInt("clicks_left", clicks_left);
        FirebaseEventLogger.facebookEvents.logger.logger.logEvent("page_search", adsBundle);
        // A visible floating button is treated as an active selection, and its click handler
        // clears it through guardAction before pageList is dropped.
        if (floatingActionButton.getVisibility()==View.VISIBLE){
            setFloatingActionButton();
        }
        if (filter_button.getVisibility() == View.VISIBLE){
            filter_button.setBackground(ContextCompat.getDrawable(activity, R.drawable.squarebuttonbg));
        }
        // pageList stays null while the search runs, so actions that need results show a message
        // instead of working on the previous results.
        pageList = null;
        search_art.setVisibility(View.GONE);
        search_not_found_art.setVisibility(View.GONE);
        filter_button.setVisibility(View.GONE);
        copy_add_to_list_layout.setVisibility(View.GONE);
        recycler_view.setVisibility(View.GONE);
        shimmer_loading.setVisibility(View.VISIBLE);
        shimmer_loading.playAnimation();
        // A repeat count of -1 is Lottie's infinite value, so the animation keeps running until a
        // callback cancels it.
        shimmer_loading.setRepeatCount(-1);

        try {
            // searchPages can throw NoSuchAlgorithmException or InvalidKeyException right away;
            // results and failures otherwise arrive through the listener below.
            new AdAccountFetcher(getContext()).searchPages(searchText, new AdAccountFetcher.PageSearchListener() {

                @Override
                public void onError(Exception e) {
                    subtitle_tv.setText(getString(R.string.networkErrorShort));
                    shimmer_loading.cancelAnimation();
                    shimmer_loading.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    search_art.setVisibility(View.VISIBLE);
                    search_button.setClickable(true);
                    showIndefiniteSnackbar(getString(R.string.networkError1hr));
                }

                @Override
                public void onSearchCompleted(int counter, int pageCallCount) {
                    String count = AppUiHelpers.startBuilder("0 ").append(getString(R.string.page_found_subtitle)).toString();
                    shimmer_loading.cancelAnimation();
                    MaterialSharedAxis slide = AppUiHelpers.hideWithSlide(shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                    TransitionManager.beginDelayedTransition(main_layout, slide);
                    subtitle_tv.setText(count);
                    copy_add_to_list_layout.setVisibility(View.GONE);
                    filter_button.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    search_not_found_art.setVisibility(View.VISIBLE);
                    searchCallback.onSearchCounted(counter, pageCallCount);
                    search_button.setClickable(true);

                }

                @Override
                public void onPagesFound(ArrayList pages, int counter, int pageCallCount) {
                    // The found pages fill the list (searches_left is already saved), then the
                    // counts go to searchCallback as above.
                    new SearchUpdateCallback(null, userModel, userModel.getSearches_left(),
                            new SearchesLeftHandler(PageSearchFragment.this, searchCallback::onSearchCounted),
                            pages, new int[]{counter}, new int[]{pageCallCount}).onSuccess();
                }
            });
        }catch (NoSuchAlgorithmException | InvalidKeyException e){
            // A synchronous failure is reported with the user id and with the search text as the
            // "content" custom key, the exception is recorded, and the search button is made
            // clickable again.
            AppUiHelpers.reportAndGet("Search Pages Hash Crash")
                    .setUserId(userModel.getFirebase_user_id());

            Analytics.getInstance().core.setCustomKey("content",searchText );

            Analytics.getInstance().recordException(e);
            search_button.setClickable(true);
            e.printStackTrace();
        }
    }
    /**
     * Decides how a search may start from the stored hourly window. The last window start is
     * parsed from userModel with formatter, and a malformed value throws ParseException to the
     * caller. If more than an hour has passed, the search starts with NewHourSearchCallback;
     * otherwise it starts with SameHourSearchCallback only while the hourly call count is under
     * 4500. onDemandInterest is the text searched, and search_text goes to the callbacks.
     */
    public final void checkSearchRateLimit(SimpleDateFormat formatter, UserModel userModel, Date curDate, String onDemandInterest, String search_text, boolean sponsoredLimit) throws ParseException {
        Date preDate = formatter.parse(userModel.getHour_page_search_time());
        // A null parse result is only logged, and no search starts.
        if(preDate!=null) {
            Date maxUseTime = DateUtils.addHours(preDate, 1);
            // after() is strict, so a current time exactly one hour after preDate still counts as
            // the same hour.
            if (curDate.after(maxUseTime)) {//hour passed since last use
                Log.e("After", curDate + " : " + maxUseTime+" : "+preDate);
                startSearch(onDemandInterest
                        , new NewHourSearchCallback(this, sponsoredLimit, userModel, search_text));
            } else {
                Log.e("Before", curDate + " : " + maxUseTime+" : "+preDate);
                if (userModel.getHour_page_call_count() < 4500) {//limit for hour not exceeded
                    startSearch(onDemandInterest, new SameHourSearchCallback(this, userModel, sponsoredLimit, search_text));
                } else {
                    // Minutes left come from integer division. With preDate 10:00 and curDate
                    // 10:35, maxUseTime is 11:00, the gap is 1,500,000 ms and the message says 25;
                    // 25 minutes 59 seconds would also show 25.
                    showIndefiniteSnackbar("FB's limit of page search reached for this hour. Try again after " + ((maxUseTime.getTime() - curDate.getTime()) / 1000) / 60 +
                            " minutes.");
                    search_button.setClickable(true);

                }
            }
        }else
            Log.e("Date is","Null");
    }
    /**
     * Points the adapter at the given list, the same object rather than a copy, and redraws every
     * row, so selection flags set on pageList items show up right away. Without an adapter only an
     * error snackbar appears.
     */
    public final void updatePageList(ArrayList<PagePlusInterestModel> filteredList) {

        if (pageAdapter!=null){
            pageAdapter.pages = filteredList;
            pageAdapter.notifyDataSetChanged();
            pageAdapter.notifyDataSetChanged();
        }else
            showSnackbar(getString(R.string.something_went_wrong_short));
    }

    /**
     * Builds a themed snackbar that stays until dismissed through its OK action. It is anchored
     * above the activity's bottom_navigation view, slides up and uses a bold font, and it needs
     * activity to be non-null.
     */
    public final void showIndefiniteSnackbar(String message) {
       Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));
        snackbar.setAction(R.string.ok, new SnackbarDismissListener(snackbar));
        Animation slideUp = AnimationUtils.loadAnimation(activity,R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, textView, snackbar);
    }
    /**
     * Same styling as showIndefiniteSnackbar, but short-lived and without an action button.
     */
    public final void showSnackbar(String with) {
        Snackbar snackbar = Snackbar.make(main_layout, with, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));
        Animation slideUp = AnimationUtils.loadAnimation(activity,R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, textView, snackbar);
    }
    /**
     * Writes the page-search counters to the user's Firestore document, adding the hour and day
     * window times only when they are non-null, which gives four update variants. The in-memory
     * userModel changes only in onSuccess, after Firestore confirms the write.
     */
    public final void updatePageSearchCounters(UserModel userModel, String hour_page_search_time, int updated_hour_page_call, String day_page_search_time, int day_page_search_call_count) {
        userModel.getFb_user_id();
        // onError logs whichever of the Firestore error code and message are present, prefixed
        // with the condition, and then records the exception; a null exception is ignored.
        AdAccountSaver.PageCountersListener listener = new AdAccountSaver.PageCountersListener() {
                    @Override
                    public void onError(Exception e, int condition) {
                        if (e !=null){
                            try {
                                // If e is not a FirebaseFirestoreException, the cast throws and
                                // the catch below logs from the message alone.
                                int errorCode = ((FirebaseFirestoreException) e).code.value;
                                String errorMessage = e.getMessage();
                                if (errorCode!=0 && errorMessage!=null)
                                    Analytics.getInstance().log("updateHourNDayPageTimeNCountersInFirestore Condition: "+condition+" onError,Code: "+errorCode+",Message: "+errorMessage);
                                else if (errorCode!=0)
                                    Analytics.getInstance().log("updateHourNDayPageTimeNCountersInFirestore Condition: "+condition+" onError,Code: "+errorCode);
                                else if (errorMessage!=null)
                                    Analytics.getInstance().log("updateHourNDayPageTimeNCountersInFirestore Condition: "+condition+" onError,Message: "+errorMessage);
                                else
                                    Analytics.getInstance().log("updateHourNDayPageTimeNCountersInFirestore Condition: "+condition+" onError");
                            }catch (Exception ex) {
                                if (e.getMessage()!=null && !e.getMessage().isEmpty()) {
                                    AppUiHelpers.logExceptionMessage(e, AppUiHelpers.joinToBuilder("updateHourNDayPageTimeNCountersInFirestore Condition: ", condition, " onError in catch,Message: "), Analytics.getInstance());
                                }else
                                    Analytics.getInstance().log("updateHourNDayPageTimeNCountersInFirestore Condition: "+condition+" onError in catch");
                            }
                            Analytics.getInstance().recordException(e);
                        }
                    }
                    @Override
                    public void onSuccess(int condition) {

                        // The condition decides which times are copied: 2 copies the day time, 3
                        // the hour time, 4 both, and any other value neither. Both counters are
                        // copied in every case.
                        switch (condition){
                            case 2:
                                userModel.setDay_page_search_time(day_page_search_time);
                                break;
                            case 3:{
                                userModel.setHour_page_search_time(hour_page_search_time);
                                break;
                            }
                            case 4: {
                                userModel.setDay_page_search_time(day_page_search_time);
                                userModel.setHour_page_search_time(hour_page_search_time);
                                break;
                            }
                        }

                        userModel.setHour_page_call_count(updated_hour_page_call);
                        userModel.setDay_page_search_call_count(day_page_search_call_count);

                    }

                };
        // Null times are left out of the update so the stored values stay as they are. For
        // example, a null hour time with a day time writes day_page_search_time and both counters.
        if (hour_page_search_time == null) {
            if (day_page_search_time == null) {
                firestoreHelper.firestore.collection("user").document(firestoreHelper.userId)
                        .update("hour_page_call_count", updated_hour_page_call, "day_page_search_call_count", day_page_search_call_count)
                        .addOnSuccessListener(new CountersOnlySuccessListener(listener)).addOnFailureListener(new CountersOnlyFailureListener(listener));
            } else {
                firestoreHelper.firestore.collection("user").document(firestoreHelper.userId)
                        .update("day_page_search_time", day_page_search_time, "hour_page_call_count", updated_hour_page_call,
                                "day_page_search_call_count", day_page_search_call_count)
                        .addOnSuccessListener(new DayTimeCountersSuccessListener(listener)).addOnFailureListener(new DayTimeCountersFailureListener(listener));
            }
        } else if (day_page_search_time == null) {
            firestoreHelper.firestore.collection("user").document(firestoreHelper.userId)
                    .update("hour_page_search_time", hour_page_search_time, "hour_page_call_count", updated_hour_page_call,
                            "day_page_search_call_count", day_page_search_call_count)
                    .addOnSuccessListener(new HourTimeCountersSuccessListener(listener)).addOnFailureListener(new HourTimeCountersFailureListener(listener));
        } else {
            firestoreHelper.firestore.collection("user").document(firestoreHelper.userId)
                    .update("hour_page_search_time", hour_page_search_time, "day_page_search_time", day_page_search_time,
                            "hour_page_call_count", updated_hour_page_call, "day_page_search_call_count", day_page_search_call_count)
                    .addOnSuccessListener(new HourDayTimeCountersSuccessListener(listener)).addOnFailureListener(new FragmentErrorListener(listener));
        }
    }
    /**
     * Writes the hourly call count, plus the hour window time when hourTime is non-null, to the
     * user's Firestore document. The listener here defines only error handling, logging code and
     * message the way updatePageSearchCounters does, and nothing in this method updates userModel.
     */
    public final void updateHourCounters(UserModel userModel, String hourTime, int newCallCount) {
        userModel.getFb_user_id();
        AdAccountSaver.HourCountersListener listener = new AdAccountSaver.HourCountersListener() {
                    @Override
                    public void onError(Exception e, boolean isBothUpdated) {
                        if (e!=null){
                            try {
                                // A non-Firestore exception makes this cast throw, and the catch
                                // below falls back to logging the message.
                                int errorCode = ((FirebaseFirestoreException) e).code.value;
                                String errorMessage = e.getMessage();
                                if (errorCode!=0 && errorMessage!=null)
                                    Analytics.getInstance().log("updateOnlyHourTimeAndCounters isBothUpdated: "+isBothUpdated+" onError,Code: "+errorCode+",Message: "+errorMessage);
                                else if (errorCode!=0)
                                    Analytics.getInstance().log("updateOnlyHourTimeAndCounters isBothUpdated: "+isBothUpdated+" onError,Code: "+errorCode);
                                else if (errorMessage!=null)
                                    Analytics.getInstance().log("updateOnlyHourTimeAndCounters isBothUpdated: "+isBothUpdated+" onError,Message: "+errorMessage);
                                else
                                    Analytics.getInstance().log("updateOnlyHourTimeAndCounters isBothUpdated: "+isBothUpdated+" onError");
                            }catch (Exception ex) {
                                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                                    AppUiHelpers.logExceptionMessage(e, new StringBuilder().append("updateOnlyHourTimeAndCounters isBothUpdated: ")
                                            .append(isBothUpdated).append(" onError in catch,Message: "), Analytics.getInstance());
                                }else
                                    Analytics.getInstance().log("updateOnlyHourTimeAndCounters isBothUpdated: "+isBothUpdated+" onError in catch");
                            }
                            Analytics.getInstance().recordException(e);
                        }
                    }
                };
        // With a null hourTime only hour_page_call_count is written, so the stored window start is
        // kept.
        if (hourTime == null) {
            firestoreHelper.firestore.collection("user").document(firestoreHelper.userId).update("hour_page_call_count", newCallCount)
                    .addOnSuccessListener(new HourCountSuccessListener(listener)).addOnFailureListener(new HourCountFailureListener(listener));
        } else {
            firestoreHelper.firestore.collection("user").document(firestoreHelper.userId)
                    .update("hour_page_search_time", hourTime, "hour_page_call_count", newCallCount)
                    .addOnSuccessListener(new HourTimeCountSuccessListener(listener)).addOnFailureListener(new SearchErrorCallback(listener));
        }
    }

}
