/*
 * Runs interest search inside MainActivity. A tap goes through guardAction, which may refresh the
 * subscription first, then through handleAction. A search runs startSearch, which asks
 * AdAccountFetcher for interests and charges one search for any answer except an error. The full
 * result is kept in interestList, while the adapter may hold a filtered or sorted copy;
 * FilterActivity answers through onActivityResult, which swaps the adapter's list and rewrites the
 * subtitle. Selection lives on the InterestModel objects and is read back through the adapter for
 * the list and ad-set screens, and each new adapter receives the chosen translate language.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Adapters.InterestAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdAccountFetcher;
import unnamed.AdAccountSaver;
import unnamed.AppLogger;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.InterestClickHandler;
import unnamed.PrefsHelper;
import unnamed.SnackbarDismissListener;
import unnamed.SubscriptionCallback;
import unnamed.SuggestionCountListener;
import unnamed.UserSessionManager;

/**
 * The interest search tab of MainActivity, the interest twin of PageSearchFragment: a search
 * (one of the user's searches) lists the Graph API's interests; rows can be selected one by one or
 * all at once (the floating action button clears the selection), filtered and sorted in
 * FilterActivity, translated, opened for suggestions or in Google (InterestClickHandler), and the
 * selection goes to a list (AddToListActivity) or an ad set (AddToAdSetActivity). The translate
 * dropdown picks the language used for suggestions and translations.
 */
public class InterestSearchFragment extends Fragment {

    /**
     * The translate languages: the name shown, the Facebook locale (suggestions are asked for in
     * it) and the Google Translate code. English needs no translation.
     */
    public static final List<String> LANGUAGE_NAMES = Arrays.asList("English", "Spanish", "Portuguese", "French", "German",
            "Italian", "Dutch", "Russian", "Turkish", "Arabic", "Hindi", "Indonesian", "Japanese", "Korean",
            "Chinese (Simplified)", "Thai", "Vietnamese", "Polish");
    /**
     * The three lists are parallel: index i in LANGUAGE_NAMES, LANGUAGE_FB and LANGUAGE_GT is one
     * language. Index 0 must stay English, because setLanguage turns translation off only at
     * position 0, and a new language needs the same index in all three lists.
     */
    public static final List<String> LANGUAGE_FB = Arrays.asList("en_US", "es_LA", "pt_BR", "fr_FR", "de_DE",
            "it_IT", "nl_NL", "ru_RU", "tr_TR", "ar_AR", "hi_IN", "id_ID", "ja_JP", "ko_KR",
            "zh_CN", "th_TH", "vi_VN", "pl_PL");
    public static final List<String> LANGUAGE_GT = Arrays.asList("en", "es", "pt", "fr", "de",
            "it", "nl", "ru", "tr", "ar", "hi", "id", "ja", "ko",
            "zh-CN", "th", "vi", "pl");

    @BindView(R.id.text_view)
    public TextView subtitle_tv;
    @BindView(R.id.translate_layout)
    public LinearLayout translate_layout;
    @BindView(R.id.translate_dropdown)
    public Spinner translate_dropdown;
    @BindView(R.id.search_inside_layout)
    public LinearLayout search_inside_layout;
    @BindView(R.id.search_button)
    public FrameLayout search_button;
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;
    @BindView(R.id.clear_button)
    public FrameLayout clear_button;
    @BindView(R.id.filter_button)
    public FrameLayout filter_button;
    @BindView(R.id.add_to_adset_button)
    public Button add_to_adset_button;
    @BindView(R.id.select_all_button)
    public Button select_all_button;
    @BindView(R.id.add_to_list_button)
    public Button add_to_list_button;
    @BindView(R.id.search_art)
    public ImageView search_art;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.copy_add_to_list_layout)
    public LinearLayout copy_add_to_list_layout;
    @BindView(R.id.top_layout)
    public LinearLayout top_layout;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.floating_action_button)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.countTv)
    public TextView countTv;

    /**
     * The host activity, stored in onCreateView; snackbars, intents and preference writes all go
     * through it.
     */
    public Activity activity;
    public InterestAdapter interestAdapter;
    /**
     * The last search's result, unfiltered; null before any search and while one runs.
     */
    public ArrayList<InterestModel> interestList;
    /**
     * Recomputed from the adapter's rows on each filter tap.
     */
    public Boolean anySelected = false;
    /**
     * Set to false when a filter or sort comes back from FilterActivity, and back to true by a new
     * search or a cleared filter; onResume paints the filter button from it.
     */
    public Boolean isUnfiltered = true;
    /**
     * guardAction calls a method on this, so it needs a loaded user; it is re-read in onResume and
     * after a subscription change.
     */
    public UserModel userModel;
    public AdAccountFetcher fetcher;
    public FirebaseEventLogger firebaseLogger;
    /**
     * Stays "NA" until the search button is pressed, as on the page tab.
     */
    public String searchText = "NA";
    /**
     * The translate language: Facebook locale, Google Translate code, and whether translation
     * applies (not for English).
     */
    public String languageFb = LANGUAGE_FB.get(0);
    public String languageGt = LANGUAGE_GT.get(0);
    /**
     * False matches English, the default at position 0.
     */
    public boolean languageGtAvailable = false;
    /**
     * Width 0 with height MATCH_PARENT lets weight alone size the search box: 9.5 while the clear
     * button shows, 11 when it is hidden.
     */
    public LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(0, -1);

    public InterestSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interest_search, container, false);
        ButterKnife.bind(this, view);
        // Read from the session here and again in onResume, so changes to the current user are
        // picked up on return.
        userModel = UserSessionManager.currentUser;
        activity = getActivity();
        fetcher = new AdAccountFetcher(getContext());
        // Built on MainActivity's instance, not on this fragment's context.
        firebaseLogger = new FirebaseEventLogger(MainActivity.getInstance());

        ArrayAdapter<String> languages = new ArrayAdapter<>(activity, R.layout.spinner_item, LANGUAGE_NAMES);
        translate_dropdown.setAdapter(languages);
        translate_dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                setLanguage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    /**
     * Keeps the picked language and redraws the rows, whose translate button shows only while a
     * language other than English is picked.
     */
    public final void setLanguage(int position) {
        // One position indexes all three language lists at once.
        languageFb = LANGUAGE_FB.get(position);
        languageGt = LANGUAGE_GT.get(position);
        languageGtAvailable = position != 0;
        // There is no adapter before the first search. showInterests passes the stored language to
        // the adapter it builds, so the choice still applies.
        if (interestAdapter != null) {
            interestAdapter.searchQuery = languageGt;
            interestAdapter.translateEnabled = languageGtAvailable;
            interestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userModel = UserSessionManager.currentUser;
        // Green while a filter or sort is active.
        if (isUnfiltered) {
            filter_button.setBackground(ContextCompat.getDrawable(activity, R.drawable.squarebuttonbg));
        } else {
            filter_button.setBackground(ContextCompat.getDrawable(activity, R.drawable.squarebuttonbggreen));
        }
    }

    @OnClick(R.id.translate_layout)
    public void setTranslate_layout() {
        translate_dropdown.performClick();
    }

    @OnClick(R.id.search_button)
    public void setSearch_buttonClick() {
        // The keyboard is hidden only when a view has focus, because the window token comes from
        // that view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        guardAction("search_button");
    }

    /**
     * The clear button shows and the box narrows while there is text.
     */
    public void setSearch_edit_text(CharSequence interest) {
        // Both branches reuse the shared searchLayoutParams. The transition slides forward when
        // the clear button appears and backward when it goes.
        if (interest.length() > 0) {
            TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.X, false));
            clear_button.setVisibility(View.VISIBLE);
            searchLayoutParams.weight = 9.5f;
        } else {
            TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.X, true));
            clear_button.setVisibility(View.GONE);
            searchLayoutParams.weight = 11f;
        }
        search_inside_layout.setLayoutParams(searchLayoutParams);
    }

    @OnClick(R.id.clear_button)
    public void setClear_button() {
        guardAction("clear_button");
    }

    @OnClick(R.id.filter_button)
    public void setFilter_button() {
        guardAction("filter_button");
    }

    @OnClick(R.id.add_to_adset_button)
    public void setAdd_to_adset_button() {
        guardAction("add_to_adset_button");
    }

    @OnClick(R.id.select_all_button)
    public void setSelect_all_button() {
        guardAction("select_all_button");
    }

    @OnClick(R.id.add_to_list_button)
    public void setAdd_to_list_button() {
        guardAction("add_to_list_button");
    }

    @OnClick(R.id.floating_action_button)
    public void setFloatingActionButton() {
        guardAction("floating_action_button");
    }

    /**
     * Every button goes through here first, as on the page tab: when the plan period (or, with an
     * invoice, the old period) has ended, the subscription is checked again and the action runs
     * after the answer.
     */
    public final void guardAction(String action) {
        boolean expired = !userModel.isA_invoice_created() ? UserSessionManager.isPlanExpired() : UserSessionManager.isOldPeriodExpired();
        if (!expired) {
            handleAction(action);
            return;
        }
        // All three outcomes run the action, so a tap is only delayed, never dropped. userModel is
        // re-read only when the subscription changed or an invoice was created.
        UserSessionManager.checkSubscription(MainActivity.getInstance(), true, false, new SubscriptionCallback() {
            @Override
            public void onUpdated(boolean adAccReset, boolean listsReset) {
                userModel = UserSessionManager.currentUser;
                showSnackbar(getString(R.string.refreshed));
                handleAction(action);
            }

            @Override
            public void onInvoiceCreated() {
                userModel = UserSessionManager.currentUser;
                handleAction(action);
            }

            @Override
            public void onUnchanged() {
                handleAction(action);
            }
        });
    }

    public final void handleAction(String action) {
        switch (action) {
            case "search_button": {
                // Each case first makes its own button clickable again. For search, startSearch
                // then makes it unclickable until stopLoading.
                search_button.setClickable(true);
                String search_text = String.valueOf(search_edit_text.getText()).trim();
                // Stored before any check, so analytics bundles carry the last attempted text even
                // when the search is refused.
                searchText = search_text;
                // The limit is read from the session user, not from userModel. With 0 searches
                // left the box is cleared and nothing is fetched.
                if (UserSessionManager.currentUser.getSearches_left() > 0) {
                    if (!TextUtils.isEmpty(search_text)) {
                        startSearch(search_text);
                    } else {
                        showSnackbar(getString(R.string.edit_text_empty));
                    }
                } else {
                    search_edit_text.getText().clear();
                    showSnackbar(getString(R.string.max_searches));
                }
                break;
            }
            case "clear_button": {
                clear_button.setClickable(true);
                search_edit_text.setText("");
                // Width goes back to the weight used while the clear button is hidden.
                searchLayoutParams.weight = 11f;
                search_inside_layout.setLayoutParams(searchLayoutParams);
                break;
            }
            case "filter_button": {
                filter_button.setClickable(true);
                // Refused while rows are selected, so no selection goes into the filter screen.
                anySelected = interestAdapter != null && interestAdapter.interests.stream().anyMatch(InterestModel::getSelected);
                if (anySelected) {
                    showSnackbar(getString(R.string.filter_item_selection_validation));
                } else if (interestList == null || interestList.isEmpty()) {
                    showSnackbar(getString(R.string.filter_validation));
                } else if (interestList.size() == 1) {
                    showSnackbar(getString(R.string.filter_one_item_validation));
                } else if (activity != null) {
                    Bundle bundle = searchBundle();
                    firebaseLogger.analytics.logEvent("filter_button_in", bundle);
                    // A second bundle with the same values is built for the Facebook event.
                    firebaseLogger.facebookEvents.logger.logger.logEvent("filter_button_in", searchBundle());
                    Intent goToFilterActivity = new Intent(activity, FilterActivity.class);
                    goToFilterActivity.putExtra(getString(R.string.isPageModel), false);
                    // The whole result is sent, so each filter starts from it.
                    goToFilterActivity.putParcelableArrayListExtra(getString(R.string.itemsToFilter), interestList);
                    // Request code 1. For result codes 0 and 2, onActivityResult uses it to tell
                    // the filter's answer from the others.
                    startActivityForResult(goToFilterActivity, 1, ActivityOptions.makeSceneTransitionAnimation(activity,
                            filter_button, getString(R.string.transition_container)).toBundle());
                }
                break;
            }
            case "select_all_button": {
                select_all_button.setClickable(true);
                // Marks every row the adapter currently shows, which after a filter is the
                // filtered list, and sets the count to that size. Example: 120 found and 30 kept
                // by a filter, so select all shows 30.
                if (interestAdapter != null && interestAdapter.interests != null) {
                    floatingActionButton.setVisibility(View.VISIBLE);
                    for (InterestModel model : interestAdapter.interests) {
                        model.setSelected(true);
                    }
                    interestAdapter.notifyDataSetChanged();
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(String.valueOf(interestAdapter.interests.size()));
                } else {
                    showSnackbar(getString(R.string.something_went_wrong_short));
                }
                break;
            }
            case "add_to_adset_button": {
                add_to_adset_button.setClickable(true);
                ArrayList<InterestModel> selected = selectedInterests();
                if (selected.isEmpty()) {
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else if (selected.size() > 400) {
                    showSnackbar(getString(R.string.max_400));
                } else if (activity != null) {
                    firebaseLogger.analytics.logEvent("add_to_adSet_button_in", null);
                    firebaseLogger.facebookEvents.logger.logger.logEvent("add_to_adSet_button_in", null);
                    Intent goToAdSetActivity = new Intent(activity, AddToAdSetActivity.class);
                    goToAdSetActivity.putExtra(getString(R.string.isPageModel), false);
                    goToAdSetActivity.putParcelableArrayListExtra(getString(R.string.itemsToAddToAdSet), selected);
                    // Started without a result request, so nothing here reacts when the ad-set
                    // screen closes.
                    startActivity(goToAdSetActivity, ActivityOptions.makeSceneTransitionAnimation(activity, add_to_adset_button,
                            getString(R.string.transition_container)).toBundle());
                }
                break;
            }
            case "add_to_list_button": {
                add_to_list_button.setClickable(true);
                ArrayList<InterestModel> selected = selectedInterests();
                if (selected.isEmpty()) {
                    showSnackbar(getString(R.string.selectAtLeastOneInterest));
                } else if (activity != null) {
                    firebaseLogger.analytics.logEvent("add_to_list_button_in", null);
                    firebaseLogger.facebookEvents.logger.logger.logEvent("add_to_list_button_in", null);
                    Intent goToListActivity = new Intent(activity, AddToListActivity.class);
                    goToListActivity.putExtra(getString(R.string.isPageModel), false);
                    // Mode 1 and request code 7; a result code of 7 from this screen refreshes the
                    // lists tab.
                    goToListActivity.putExtra(getString(R.string.mode), 1);
                    goToListActivity.putParcelableArrayListExtra(getString(R.string.itemsToAddToList), selected);
                    startActivityForResult(goToListActivity, 7, ActivityOptions.makeSceneTransitionAnimation(activity,
                            add_to_list_button, getString(R.string.transition_container)).toBundle());
                }
                break;
            }
            // The reverse of select all: every selection is cleared and the count hidden.
            case "floating_action_button": {
                // startSearch also calls this case directly, skipping the subscription check, to
                // drop the old selection before a new search.
                floatingActionButton.setClickable(true);
                floatingActionButton.setVisibility(View.GONE);
                if (interestAdapter != null && interestAdapter.interests != null) {
                    for (InterestModel model : interestAdapter.interests) {
                        model.setSelected(false);
                    }
                    interestAdapter.notifyDataSetChanged();
                }
                countTv.setText("0");
                countTv.setVisibility(View.GONE);
                break;
            }
        }
    }

    public final ArrayList<InterestModel> selectedInterests() {
        // Without an adapter the result is an empty list, which callers treat as nothing selected.
        return interestAdapter != null ? interestAdapter.getSelectedInterests() : new ArrayList<>();
    }

    public final Bundle searchBundle() {
        // Values are taken at call time, so in startSearch searches_left is still the count from
        // before this search is charged.
        Bundle bundle = new Bundle();
        bundle.putString("search_text", searchText);
        bundle.putInt("searches_left", userModel.getSearches_left());
        bundle.putInt("clicks_left", userModel.getClicks_left());
        return bundle;
    }

    /**
     * Clears the screen for the search, asks the Graph API for interests and, whatever it finds,
     * takes one search from the user's searches_left.
     */
    public final void startSearch(String query) {
        subtitle_tv.setText(R.string.searching);
        firebaseLogger.analytics.logEvent("interest_search", searchBundle());
        firebaseLogger.facebookEvents.logger.logger.logEvent("interest_search", searchBundle());
        // The clear button shows only while rows are selected, so the selection is cleared just in
        // that case.
        if (floatingActionButton.getVisibility() == View.VISIBLE) {
            handleAction("floating_action_button");
        }
        filter_button.setBackground(ContextCompat.getDrawable(activity, R.drawable.squarebuttonbg));
        // A new search drops any filter state, so the button goes back to the plain background.
        isUnfiltered = true;
        // Null while the search runs, so a filter tap is refused until a result arrives.
        interestList = null;
        // Blocks repeat taps; stopLoading re-enables the button on every callback path.
        search_button.setClickable(false);
        search_art.setVisibility(View.GONE);
        search_not_found_art.setVisibility(View.GONE);
        filter_button.setVisibility(View.GONE);
        copy_add_to_list_layout.setVisibility(View.GONE);
        recycler_view.setVisibility(View.GONE);
        shimmer_loading.setVisibility(View.VISIBLE);
        shimmer_loading.playAnimation();
        // -1 repeats the loading animation until stopLoading cancels it.
        shimmer_loading.setRepeatCount(-1);

        fetcher.searchInterests(query, new AdAccountFetcher.InterestSearchListener() {
            @Override
            public void onInterestsFound(ArrayList<InterestModel> interests) {
                // A callback can arrive after the fragment is detached; getString and the views
                // would then fail, so the callback does nothing.
                if (!isAdded()) {
                    return;
                }
                for (InterestModel interest : interests) {
                    // Rows start unselected whatever their state on arrival.
                    interest.setSelected(false);
                }
                interestList = interests;
                // The filter preferences are reset from this result before the rows are shown.
                resetFilter(interests);
                stopLoading();
                showInterests(interests);
                subtitle_tv.setText(getString(R.string.interest_found_subtitle) + " " + interests.size());
                filter_button.setVisibility(View.VISIBLE);
                copy_add_to_list_layout.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.VISIBLE);
                // A search is charged for a found or an empty result, but not on onError.
                takeSearch();
            }

            @Override
            public void onNoResult() {
                if (!isAdded()) {
                    return;
                }
                stopLoading();
                subtitle_tv.setText("0 " + getString(R.string.interest_found_subtitle));
                // The previous rows stay hidden from startSearch and interestList stays null, so
                // filtering is refused.
                search_not_found_art.setVisibility(View.VISIBLE);
                takeSearch();
            }

            @Override
            public void onError(Exception e) {
                if (!isAdded()) {
                    return;
                }
                stopLoading();
                subtitle_tv.setText(getString(R.string.networkErrorShort));
                search_art.setVisibility(View.VISIBLE);
                // Indefinite, so the network message stays until OK is tapped.
                showIndefiniteSnackbar(getString(R.string.networkError));
            }
        });
    }

    /**
     * A new result starts the filter screen afresh, as on the page tab (SearchUpdateCallback):
     * sort, audience range and the saved targeting, topic and category lists go back to this
     * result's defaults.
     */
    public final void resetFilter(ArrayList<InterestModel> interests) {
        PrefsHelper.putInt(activity, "InSortPosition", 0);
        // The audience range starts at this result's minimum and maximum, so the filter's initial
        // range spans exactly these interests.
        PrefsHelper.putInt(activity, "InAudienceMaxValue", UserSessionManager.maxInterestAudience(interests));
        PrefsHelper.putInt(activity, "InAudienceMinValue", UserSessionManager.minInterestAudience(interests));
        // The saved filtered list is removed, while the targeting, topic and category lists are
        // set to empty strings with unchecked counts of zero.
        PrefsHelper.remove(activity, "filterInterestListJson");
        PrefsHelper.putString(activity, "InTargetingListJson", "");
        PrefsHelper.putInt(activity, "InTargetingUncheckCount", 0);
        PrefsHelper.putString(activity, "InTopicListJson", "");
        PrefsHelper.putInt(activity, "InTopicUncheckCount", 0);
        PrefsHelper.putString(activity, "InCategoryListJson", "");
        PrefsHelper.putInt(activity, "InCategoryUncheckCount", 0);
    }

    public final void stopLoading() {
        // The animation is stopped before the transition hides the view.
        shimmer_loading.cancelAnimation();
        TransitionManager.beginDelayedTransition(main_layout, new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        shimmer_loading.setVisibility(View.GONE);
        search_button.setClickable(true);
    }

    /**
     * Writes searches_left less one to the user document, then to the loaded user.
     */
    public final void takeSearch() {
        // Computed from the session count at call time; a search started with 1 left saves 0.
        // handleAction starts a search only when the count is above 0.
        int searchesLeft = UserSessionManager.currentUser.getSearches_left() - 1;
        new AdAccountSaver().saveInt("searches_left", searchesLeft, new AdAccountSaver.FirestoreSingleListener() {
            @Override
            public void onSuccess() {
                // The local count changes only after Firestore confirms the write; on failure it
                // stays as it was and the exception is recorded.
                UserSessionManager.currentUser.setSearches_left(searchesLeft);
            }

            @Override
            public void onFailure(Exception e) {
                AppLogger.getInstance().recordException(e);
            }
        });
    }

    /**
     * A new adapter for the rows; its listener keeps the selected count and the clear button in
     * step with the selection.
     */
    public final void showInterests(ArrayList<InterestModel> interests) {
        // Each search gets a new adapter, which drops the old adapter's selection state. The
        // current language is passed in, so the translate button matches the dropdown.
        interestAdapter = new InterestAdapter(activity, interests, languageGt, languageGtAvailable, new SuggestionCountListener() {
            @Override
            public void onItemSelected() {
                floatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelectionCleared() {
                countTv.setVisibility(View.GONE);
                floatingActionButton.setVisibility(View.GONE);
            }

            @Override
            public void onSelectionCountChanged(int count) {
                // The badge shows whatever count the adapter reports.
                countTv.setVisibility(View.VISIBLE);
                countTv.setText(String.valueOf(count));
            }
        }, new InterestClickHandler(this));
        // The layout manager is set on every search, together with the new adapter.
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(interestAdapter);
    }

    public final void updateInterestList(ArrayList<InterestModel> list) {
        if (interestAdapter != null) {
            // Only the list is swapped; the adapter keeps its language settings and listener.
            interestAdapter.interests = list;
            interestAdapter.notifyDataSetChanged();
        } else {
            showSnackbar(getString(R.string.something_went_wrong_short));
        }
    }

    /**
     * FilterActivity answers 1 with the filtered interests, 2 when no filter is kept and 0 after
     * its clear (the full result comes back for both); AddToListActivity's 7 refreshes the lists
     * tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on the result code. Only 0 and 2 also check the request code, because 0 is
        // also what a screen closed with back returns.
        switch (resultCode) {
            case 1: {
                // Null data or a missing extra is treated as a failure, as is a result that
                // arrives when no search result is held.
                ArrayList<InterestModel> filteredList = data != null ? data.getParcelableArrayListExtra("filteredListInterests") : null;
                if (filteredList == null || interestList == null) {
                    showSnackbar(getString(R.string.something_went_wrong_short));
                    break;
                }
                updateInterestList(filteredList);
                String count;
                // Fewer rows means filtered: 120 found and 30 kept gives "… 120 | Filtered: 30".
                // The same size with a different first id means only the order changed, and the
                // same size with the same first id counts as unfiltered.
                if (filteredList.size() < interestList.size()) {
                    isUnfiltered = false;
                    count = getString(R.string.interest_found_subtitle) + " " + interestList.size() + " | Filtered: " + filteredList.size();
                } else if (!filteredList.isEmpty() && !filteredList.get(0).getId().equals(interestList.get(0).getId())) {
                    isUnfiltered = false;
                    count = getString(R.string.interest_found_subtitle) + " " + interestList.size() + " | Only Sorted";
                } else {
                    isUnfiltered = true;
                    count = getString(R.string.interest_found_subtitle) + " " + interestList.size();
                }
                // The not-found art shows when the filter kept nothing.
                search_not_found_art.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
                subtitle_tv.setText(count);
                break;
            }
            case 0:
            case 2: {
                // The full result is restored only for the filter request; a cancelled list screen
                // (request 7) does nothing here.
                if (requestCode == 1 && interestList != null) {
                    search_not_found_art.setVisibility(View.GONE);
                    updateInterestList(interestList);
                    isUnfiltered = true;
                    subtitle_tv.setText(getString(R.string.interest_found_subtitle) + " " + interestList.size());
                }
                break;
            }
            case 7: {
                ((MainActivity) activity).refreshListsFragment(false);
                break;
            }
        }
    }

    /**
     * What InterestClickHandler shows when the user has no clicks left.
     */
    public final void showMessage(String message) {
        showSnackbar(message);
    }

    public final void showIndefiniteSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, new SnackbarDismissListener(snackbar));
        // style also shows the snackbar, so the indefinite one looks the same as the short ones.
        style(snackbar);
    }

    /**
     * Short snackbar above the bottom navigation, styled as on the page tab.
     */
    public final void showSnackbar(String message) {
        style(Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT));
    }

    private void style(Snackbar snackbar) {
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        // The anchor is looked up in the host activity, not in this fragment's view; both snackbar
        // kinds get this styling and are shown here.
        snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));
        Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        textView.setTextColor(activity.getColor(R.color.white));
        snackbar.show();
    }
}
