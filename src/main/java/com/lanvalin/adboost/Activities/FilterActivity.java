/*
 * Filters and sorts a list of pages or a list of interests, choosing the mode in onCreate from a
 * boolean intent extra. onCreate shows a loading dialog and posts a FilterSetupRunnable to run 600
 * ms later. The apply handler reads the adapters that showTargetingList, showTopicList and
 * showCategoryList create, so those must run before apply. Apply removes entries outside the
 * chosen ranges or tied to unselected items, decides per section whether to store it in
 * PrefsHelper, sorts, and returns the list; cancel returns the last applied list, and clear resets
 * every stored filter for the current mode. The shared Boolean changed flags decide whether apply
 * returns a result or only shows a snackbar.
 */
package com.lanvalin.adboost.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lanvalin.adboost.Adapters.CategoryAdapter;
import com.lanvalin.adboost.Adapters.TargetingAdapter;
import com.lanvalin.adboost.Adapters.TopicAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.TTCModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseActivity;
import unnamed.FilterSetupRunnable;
import unnamed.FontLoader;
import unnamed.JsonMapper;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.PrefsHelper;
import com.google.android.material.transition.platform.MaterialArcMotion;
import androidx.core.content.ContextCompat;
import unnamed.TypeReference;
import unnamed.PageLikesRangeFilter;
import unnamed.InterestCategoryFilter;
import unnamed.PageTopicFilter;
import unnamed.InterestTopicFilter;
import unnamed.InterestAudienceDescComparator;
import unnamed.OverlapCounter;
import unnamed.PageTargetingFilter;
import unnamed.PageAudienceAscComparator;
import unnamed.PageLikesDescComparator;
import unnamed.PageAudienceRangeFilter;
import unnamed.InterestAudienceAscComparator;
import unnamed.PageLikesAscComparator;
import unnamed.ItemValuePredicate;
import unnamed.InterestTargetingFilter;
import unnamed.InterestAudienceRangeFilter;
import unnamed.NotApplicableItemPredicate;
import unnamed.UnselectedItemPredicate;
import unnamed.PageAudienceDescComparator;
import unnamed.PageCategoryFilter;

/**
 * Also listens to the sort spinner; a selection is only recorded here and takes effect when apply
 * runs applySort.
 */
public class FilterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.button_layout)
    public LinearLayout button_layout;
    @BindView(R.id.page_likes_layout)
    public LinearLayout page_likes_layout;
    @BindView(R.id.start_text_audience_interest)
    public TextView start_text_audience_interest;
    @BindView(R.id.end_text_audience_interest)
    public TextView end_text_audience_interest;
    @BindView(R.id.start_text_audience_page)
    public TextView start_text_audience_page;
    @BindView(R.id.end_text_audience_page)
    public TextView end_text_audience_page;
    @BindView(R.id.start_text_page_likes)
    public TextView start_text_page_likes;
    @BindView(R.id.end_text_page_likes)
    public TextView end_text_page_likes;
    @BindView(R.id.sort_dropdown)
    public Spinner sort_dropdown;
    @BindView(R.id.audience_seek_bar_interest)
    public CrystalRangeSeekbar audience_seek_bar_interest;
    @BindView(R.id.audience_seek_bar_page)
    public CrystalRangeSeekbar audience_seek_bar_page;
    @BindView(R.id.page_seek_bar)
    public CrystalRangeSeekbar page_seek_bar;
    @BindView(R.id.recycler_view_targeting_interest)
    public RecyclerView recycler_view_targeting_interest;
    @BindView(R.id.recycler_view_targeting_page)
    public RecyclerView recycler_view_targeting_page;
    @BindView(R.id.recycler_view_topic_interest)
    public RecyclerView recycler_view_topic_interest;
    @BindView(R.id.recycler_view_topic_page)
    public RecyclerView recycler_view_topic_page;
    @BindView(R.id.recycler_view_category_interest)
    public RecyclerView recycler_view_category_interest;
    @BindView(R.id.recycler_view_category_page)
    public RecyclerView recycler_view_category_page;
    @BindView(R.id.apply_button)
    public Button apply_button;
    @BindView(R.id.cancel_button)
    public Button cancel_button;
    @BindView(R.id.clear_button)
    public Button clear_button;
    /**
     * Serialises the item lists and the filtered result to JSON strings kept in PrefsHelper, and
     * reads them back.
     */
    public JsonMapper gson;
    /**
     * Static weak reference to the latest created instance, so other classes can reach it without
     * keeping a destroyed activity alive.
     */
    public static WeakReference<FilterActivity> activityRef;
    public ArrayAdapter<String> sortAdapter;
    /**
     * Set once any of apply, cancel or clear has chosen a result, so onBackPressed does not fall
     * back to the cancel path and overwrite it.
     */
    public Boolean resultDelivered;
    /**
     * Apply compares these two, so a changed sort choice alone is enough to mark the list as
     * changed.
     */
    public int sortPosition, initialSortPosition;
    /**
     * The Default pair marks the full range; apply treats a min above its default or a max below
     * its default as an active filter.
     */
    public int interestAudienceMin, interestAudienceMax, interestAudienceMinDefault, interestAudienceMaxDefault;
    public int unusedInterestMinTemp, unusedInterestMaxTemp;
    public int pageAudienceMin, pageAudienceMax, pageAudienceMinDefault, pageAudienceMaxDefault;
    public int unusedPageMinTemp, unusedPageMaxTemp;
    public long pageLikesMin, pageLikesMax, pageLikesMinDefault, pageLikesMaxDefault;
    public long unusedLikesMinTemp, unusedLikesMaxTemp;
    /**
     * Boxed flags read with auto-unboxing, so each must hold a value before use; isPageModel gets
     * its value in onCreate.
     */
    public Boolean isPageModel, pageFilterChanged, interestFilterChanged,
            pageAudienceChanged, interestAudienceChanged, pageLikesChanged;
    /**
     * Working lists that the filters shrink in place and that apply returns in the result intent.
     */
    public ArrayList<InterestModel> interests;
    public ArrayList<PagePlusInterestModel> pages;
    public String[] interestSortOptions, pageSortOptions;
    public ArrayList<TTCModel> pageTargetingItems, interestTargetingItems, pageTopicItems, interestTopicItems,
            pageCategoryItems, interestCategoryItems;
    public TargetingAdapter targetingAdapter;
    public TopicAdapter topicAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Blocking dialog shown until the posted setup work runs; kept in a field so it can be reached
     * later.
     */
    public ProgressDialog loadingDialog;
    public Runnable delayedTask;
    public Handler handler;

    /**
     * Every Boolean flag is set to FALSE here because an unset Boolean field is null and unboxing
     * it in an if would throw.
     */
    public FilterActivity() {
        this.pageFilterChanged = Boolean.FALSE;
        this.interestFilterChanged = Boolean.FALSE;
        this.pageAudienceChanged = Boolean.FALSE;
        this.interestAudienceChanged = Boolean.FALSE;
        this.pageLikesChanged = Boolean.FALSE;
        this.resultDelivered = Boolean.FALSE;
        this.interests = new ArrayList<>();
        this.pages = new ArrayList<>();
        // The order of both option arrays is the position scheme applySort switches on: 0 and 1
        // are audience size, 2 and 3 exist only for pages and sort by page likes.
        this.interestSortOptions =
                new String[]{"Audience Size - Descending", "Audience Size - Ascending"};
        this.pageSortOptions =
                new String[]{
                        "Audience Size - Descending",
                        "Audience Size - Ascending",
                        "Page Likes - Descending",
                        "Page Likes - Ascending"};
        this.pageTargetingItems = new ArrayList<>();
        this.interestTargetingItems = new ArrayList<>();
        this.pageTopicItems = new ArrayList<>();
        this.interestTopicItems = new ArrayList<>();
        this.pageCategoryItems = new ArrayList<>();
        this.interestCategoryItems = new ArrayList<>();
    }

    /**
     * Lets an OverlapCounter visit each current item with the saved list and a shared counter; the
     * result is true when the counter ends above zero, and false for an empty current list.
     */
    public final boolean hasOverlap(ArrayList<TTCModel> savedData, ArrayList<TTCModel> prefsData) {
        // An AtomicInteger serves as a mutable counter the consumer can increment, which a
        // captured local int cannot be.
        AtomicInteger overlapCount = new AtomicInteger();
        savedData.forEach(new OverlapCounter(prefsData, overlapCount));
        return overlapCount.get() > 0;
    }

    /**
     * True when at least one item matches UnselectedItemPredicate; an empty list gives false.
     */
    public boolean hasUnselectedItem(ArrayList<TTCModel> items) {
        return items.stream().anyMatch(UnselectedItemPredicate.INSTANCE);
    }

    /**
     * The not-applicable label from resources gets its own predicate, built over this activity;
     * any other value is matched through ItemValuePredicate.
     */
    public boolean containsItem(ArrayList<TTCModel> items, String value) {
        if (value.equals(getString(R.string.NA))) {
            return items.stream().anyMatch(new NotApplicableItemPredicate(this));
        } else {
            return items.stream().anyMatch(new ItemValuePredicate(value));
        }
    }

    /**
     * Builds a fresh container transform on each call, so the enter and return transitions get
     * separate instances.
     */
    public final MaterialContainerTransform createSharedTransition() {
        MaterialContainerTransform pathTransition = new MaterialContainerTransform();
        pathTransition.addTarget(R.id.main_layout);
        pathTransition.setDuration(300L);
        // Container and scrim colors of 0 are fully transparent as ARGB ints, so only the morphing
        // bounds of main_layout show during the 300 ms arc motion.
        pathTransition.setAllContainerColors(0);
        pathTransition.setScrimColor(0);
        pathTransition.setPathMotion(new MaterialArcMotion());
        return pathTransition;
    }

    /**
     * Drops entries the range predicate (given this activity) matches and stores the current min
     * and max for the active mode.
     */
    public final void saveAudienceFilter() {
        if (this.isPageModel) {
            this.pages.removeIf(new PageAudienceRangeFilter(this));
            PrefsHelper.putInt(this, "PAudienceMinValue", this.pageAudienceMin);
            PrefsHelper.putInt(this, "PAudienceMaxValue", this.pageAudienceMax);
            // The list is filtered and the range stored even when the changed flag is false, but
            // only a set flag marks the mode as changed and so leads to a result.
            if (this.pageAudienceChanged) {
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }
            return;
        }
        this.interests.removeIf(new InterestAudienceRangeFilter(this));
        PrefsHelper.putInt(this, "InAudienceMinValue", this.interestAudienceMin);
        PrefsHelper.putInt(this, "InAudienceMaxValue", this.interestAudienceMax);
        if (this.interestAudienceChanged) {
            this.interestFilterChanged = Boolean.TRUE;
        }
    }

    /**
     * Each unselected category removes the matching entries; with updatePref false the list is
     * filtered but nothing is stored and the changed flag is untouched.
     */
    public final void saveCategoryFilter(ArrayList<TTCModel> categoryItems, boolean updatePref) {
        if (this.isPageModel) {
            for (TTCModel item : categoryItems) {
                if (!item.getSelected()) {
                    this.pages.removeIf(new PageCategoryFilter(item));
                }
            }
            if (updatePref) {
                // The full item list is stored with its unchecked count, which apply later
                // compares with the adapter's count to spot a new selection.
                PrefsHelper.putString(this, "PCategoryListJson", this.gson.toJson(categoryItems));
                PrefsHelper.putInt(this, "PCategoryUncheckCount", this.categoryAdapter.uncheckedCount);
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }
            return;
        }
        for (TTCModel item : categoryItems) {
            if (!item.getSelected()) {
                this.interests.removeIf(new InterestCategoryFilter(item));
            }
        }
        if (updatePref) {
            PrefsHelper.putString(this, "InCategoryListJson", this.gson.toJson(categoryItems));
            PrefsHelper.putInt(this, "InCategoryUncheckCount", this.categoryAdapter.uncheckedCount);
            this.interestFilterChanged = Boolean.TRUE;
        }
    }

    /**
     * Switches on sortPosition; every handled position stores it under the mode's key and sets the
     * changed flag, so a sort choice alone lets apply return a result.
     */
    public final void applySort() {
        int i2 = this.sortPosition;
        // Positions 0 and 1 fall through below and pick the page or interest comparator by mode;
        // any position above 3 does nothing.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    // Positions 2 and 3 sort pages without checking the mode, as only the page
                    // option array offers them.
                    if (i2 == 3) {
                        this.pages.sort(PageLikesAscComparator.INSTANCE);
                        PrefsHelper.putInt(this, "PSortPosition", this.sortPosition);
                        this.pageFilterChanged = Boolean.TRUE;
                        return;
                    }
                    return;
                }
                this.pages.sort(PageLikesDescComparator.INSTANCE);
                PrefsHelper.putInt(this, "PSortPosition", this.sortPosition);
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }

            // Position 1 is audience size ascending for the active mode.
            if (this.isPageModel) {
                this.pages.sort(PageAudienceAscComparator.INSTANCE);
                PrefsHelper.putInt(this, "PSortPosition", this.sortPosition);
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }
            this.interests.sort(InterestAudienceAscComparator.INSTANCE);
            PrefsHelper.putInt(this, "InSortPosition", this.sortPosition);
            this.interestFilterChanged = Boolean.TRUE;
            return;
        }
        // Position 0 is audience size descending for the active mode.
        if (this.isPageModel) {
            this.pages.sort(PageAudienceDescComparator.INSTANCE);
            PrefsHelper.putInt(this, "PSortPosition", this.sortPosition);
            this.pageFilterChanged = Boolean.TRUE;
            return;
        }
        this.interests.sort(InterestAudienceDescComparator.INSTANCE);
        PrefsHelper.putInt(this, "InSortPosition", this.sortPosition);
        this.interestFilterChanged = Boolean.TRUE;
    }

    /**
     * Same pattern as saveCategoryFilter, for targeting items and the targeting adapter's
     * unselected count.
     */
    public final void saveTargetingFilter(ArrayList<TTCModel> targetingItems, boolean updatePref) {
        if (this.isPageModel) {
            for (TTCModel item : targetingItems) {
                if (!item.getSelected()) {
                    this.pages.removeIf(new PageTargetingFilter(item));
                }
            }
            if (updatePref) {
                PrefsHelper.putString(this, "PTargetingListJson", this.gson.toJson(targetingItems));
                PrefsHelper.putInt(this, "PTargetingUncheckCount", this.targetingAdapter.unselectedCount);
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }
            return;
        }
        for (TTCModel item : targetingItems) {
            if (!item.getSelected()) {
                this.interests.removeIf(new InterestTargetingFilter(item));
            }
        }
        if (updatePref) {
            PrefsHelper.putString(this, "InTargetingListJson", this.gson.toJson(targetingItems));
            PrefsHelper.putInt(this, "InTargetingUncheckCount", this.targetingAdapter.unselectedCount);
            this.interestFilterChanged = Boolean.TRUE;
        }
    }

    /**
     * Same pattern for topic items and the topic adapter's unselected count.
     */
    public final void saveTopicFilter(ArrayList<TTCModel> topicItems, boolean updatePref) {
        if (this.isPageModel) {
            for (TTCModel item : topicItems) {
                if (!item.getSelected()) {
                    this.pages.removeIf(new PageTopicFilter(item));
                }
            }
            if (updatePref) {
                PrefsHelper.putString(this, "PTopicListJson", this.gson.toJson(topicItems));
                PrefsHelper.putInt(this, "PTopicUncheckCount", this.topicAdapter.unselectedCount);
                this.pageFilterChanged = Boolean.TRUE;
                return;
            }
            return;
        }
        for (TTCModel item : topicItems) {
            if (!item.getSelected()) {
                this.interests.removeIf(new InterestTopicFilter(item));
            }
        }
        if (updatePref) {
            PrefsHelper.putString(this, "InTopicListJson", this.gson.toJson(topicItems));
            PrefsHelper.putInt(this, "InTopicUncheckCount", this.topicAdapter.unselectedCount);
            this.interestFilterChanged = Boolean.TRUE;
        }
    }

    /**
     * Shows only the recycler for the current mode and replaces categoryAdapter, which apply reads
     * both for its items and for its unchecked count.
     */
    public final void showCategoryList(ArrayList<TTCModel> items) {
        if (this.isPageModel) {
            this.recycler_view_category_interest.setVisibility(View.GONE);
            this.recycler_view_category_page.setVisibility(View.VISIBLE);
            this.categoryAdapter = new CategoryAdapter(this, items);
            this.recycler_view_category_page.setAdapter(categoryAdapter);
            this.recycler_view_category_page.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            this.recycler_view_category_interest.setVisibility(View.VISIBLE);
            this.recycler_view_category_page.setVisibility(View.GONE);
            this.categoryAdapter = new CategoryAdapter(this, items);
            this.recycler_view_category_interest.setAdapter(categoryAdapter);
            this.recycler_view_category_interest.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        this.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showCategoryList for targeting; apply reads the targetingAdapter created here.
     */
    public final void showTargetingList(ArrayList<TTCModel> items) {
        if (this.isPageModel) {
            this.recycler_view_targeting_interest.setVisibility(View.GONE);
            this.recycler_view_targeting_page.setVisibility(View.VISIBLE);
            this.targetingAdapter = new TargetingAdapter(this, items);
            this.recycler_view_targeting_page.setAdapter(targetingAdapter);
            this.recycler_view_targeting_page.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            this.recycler_view_targeting_interest.setVisibility(View.VISIBLE);
            this.recycler_view_targeting_page.setVisibility(View.GONE);
            this.targetingAdapter = new TargetingAdapter(this, items);
            this.recycler_view_targeting_interest.setAdapter(targetingAdapter);
            this.recycler_view_targeting_interest.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        this.targetingAdapter.notifyDataSetChanged();
    }

    /**
     * Same as showCategoryList for topics; apply reads the topicAdapter created here.
     */
    public final void showTopicList(ArrayList<TTCModel> items) {
        if (this.isPageModel) {
            this.recycler_view_topic_interest.setVisibility(View.GONE);
            this.recycler_view_topic_page.setVisibility(View.VISIBLE);
            this.topicAdapter = new TopicAdapter(this, items);
            this.recycler_view_topic_page.setAdapter(topicAdapter);
            this.recycler_view_topic_page.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            this.recycler_view_topic_interest.setVisibility(View.VISIBLE);
            this.recycler_view_topic_page.setVisibility(View.GONE);
            this.topicAdapter = new TopicAdapter(this, items);
            this.recycler_view_topic_interest.setAdapter(topicAdapter);
            this.recycler_view_topic_interest.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        this.topicAdapter.notifyDataSetChanged();
    }

    /**
     * Short themed message used by apply when nothing changed; the text is restyled through the
     * snackbar's own text view.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(this.main_layout, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));

        // Keep the snackbar above the button row
        snackbar.setAnchorView(this.button_layout);
        // Replaces the default entry animation with the slide-up animation from resources.
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        TextView textView =
                (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));

        textView.setTextColor(getColor(R.color.white));
        snackbar.show();
    }

    /**
     * setCancel_button calls back into this method; by then it has set resultDelivered, so the
     * nested call skips the cancel branch and only dispatches the back press.
     */
    @Override
    public void onBackPressed() {
        // Leaving without an explicit result behaves like cancel
        if (!this.resultDelivered) {
            setCancel_button();
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Transition setup comes before super.onCreate and setContentView, since window features must
     * be requested before content is added.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Window win = getWindow();
        win.requestFeature(13);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        win.setSharedElementEnterTransition(createSharedTransition());
        win.setSharedElementReturnTransition(createSharedTransition());
        super.onCreate(bundle);
        setContentView(R.layout.activity_filter);
        // Binds the annotated view fields; every view field is null until this runs.
        ButterKnife.bind(this, getWindow().getDecorView());
        FilterActivity.activityRef = new WeakReference<>(this);
        this.gson = new JsonMapper();
        this.sort_dropdown.setOnItemSelectedListener(this);
        // Mode switch for the whole screen, read from an extra keyed by a string resource; without
        // the extra the screen filters interests.
        this.isPageModel =
                getIntent().getBooleanExtra(
                        getString(R.string.isPageModel), false);
        ProgressDialog dialog = new ProgressDialog(this,
                R.style.CalenderStyle);
        this.loadingDialog = dialog;
        // Not cancelable, so the user cannot dismiss it before the delayed setup has run.
        dialog.setCancelable(false);
        this.loadingDialog.setMessage("Loading...");
        this.loadingDialog.show();
        this.handler = new Handler();
        this.delayedTask = new FilterSetupRunnable(this);
        // The setup runnable runs on the handler 600 ms after creation.
        this.handler.postDelayed(this.delayedTask, 600L);
    }

    /**
     * Only records the position for the sort spinner; the list is sorted later by applySort.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (adapterView.getId() == R.id.sort_dropdown) {
            this.sortPosition = i;
            Log.e("Sort Selected",i+"");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Works per mode in a fixed order: ranges, then targeting, topic and category, then sort, then
     * result, so the sort sees the already filtered list.
     */
    @OnClick(R.id.apply_button)

    public void setApply_button() {
        if (this.isPageModel) {
            // Runs when the user moved the audience range or when it is narrower than its
            // defaults, for example min 100 against a default of 0.
            if (pageAudienceChanged || pageAudienceMin > pageAudienceMinDefault || pageAudienceMax < pageAudienceMaxDefault) {
                saveAudienceFilter();
            }

            // Page likes range exists only in page mode; filtered list and both bounds are stored,
            // but only the changed flag marks the mode changed.
            if (pageLikesChanged || pageLikesMin > pageLikesMinDefault || pageLikesMax < pageLikesMaxDefault) {
                pages.removeIf(new PageLikesRangeFilter(this));
                PrefsHelper.putLong(this, "PageLikeMinValue", pageLikesMin);
                PrefsHelper.putLong(this, "PageLikeMaxValue", pageLikesMax);
                if (this.pageLikesChanged) pageFilterChanged = Boolean.TRUE;
            }

            // Targeting filters
            ArrayList<TTCModel> targetingItems = targetingAdapter.items;
            String targetingPrefKey = "PTargetingListJson";
            ArrayList<TTCModel> targetingSaved = new ArrayList<>();
            String targetingJson = PrefsHelper.getString(this, targetingPrefKey);
            // An empty stored string leaves the saved list empty, which skips the overlap test
            // below.
            if (!targetingJson.equals("")) {
                targetingSaved = gson.fromJson(targetingJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            // Three cases: a stored unchecked count differing from the adapter's (say 2 stored, 3
            // now) stores and marks changed; else a non-empty saved list with overlap stores and
            // marks changed; else any unselected item only filters the list.
            if (PrefsHelper.getInt(this, "PTargetingUncheckCount") != targetingAdapter.unselectedCount) {
                saveTargetingFilter(targetingItems, true);
            } else if (targetingSaved.size() > 0 && hasOverlap(targetingItems, targetingSaved)) {
                saveTargetingFilter(targetingItems, true);
            } else if (hasUnselectedItem(targetingItems)) {
                saveTargetingFilter(targetingItems, false);
            }

            // Topic filters
            ArrayList<TTCModel> topicItems = topicAdapter.items;
            String topicPrefKey = "PTopicListJson";
            ArrayList<TTCModel> topicSaved = new ArrayList<>();
            String topicJson = PrefsHelper.getString(this, topicPrefKey);
            if (!topicJson.equals("")) {
                topicSaved = gson.fromJson(topicJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            if (PrefsHelper.getInt(this, "PTopicUncheckCount") != topicAdapter.unselectedCount) {
                saveTopicFilter(topicItems, true);
            } else if (topicSaved.size() > 0 && hasOverlap(topicItems, topicSaved)) {
                saveTopicFilter(topicItems, true);
            } else if (hasUnselectedItem(topicItems)) {
                saveTopicFilter(topicItems, false);
            }

            // Category filters
            ArrayList<TTCModel> categoryItems = categoryAdapter.items;
            String categoryPrefKey = "PCategoryListJson";
            ArrayList<TTCModel> categorySaved = new ArrayList<>();
            String categoryJson = PrefsHelper.getString(this, categoryPrefKey);
            if (!categoryJson.equals("")) {
                categorySaved = gson.fromJson(categoryJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            if (PrefsHelper.getInt(this, "PCategoryUncheckCount") != categoryAdapter.uncheckedCount) {
                saveCategoryFilter(categoryItems, true);
            } else if (categorySaved.size() > 0 && hasOverlap(categoryItems, categorySaved)) {
                saveCategoryFilter(categoryItems, true);
            } else if (hasUnselectedItem(categoryItems)) {
                saveCategoryFilter(categoryItems, false);
            }

            // Re-sorts whenever filters changed, or when only the sort choice moved, e.g. initial
            // 0 and chosen 2 sorts by likes descending and sets pageFilterChanged.
            if (pageFilterChanged) {
                applySort();
            } else if (this.sortPosition != this.initialSortPosition) {
                applySort();
            }

            // Stores the filtered list so a later cancel can return it, then closes with result 4;
            // with no change a snackbar is shown and the screen stays open.
            if (pageFilterChanged) {
                resultDelivered = Boolean.TRUE;
                Intent resultIntent = new Intent();
                PrefsHelper.putString(this, "filterPageListJson", this.gson.toJson(pages));
                resultIntent.putParcelableArrayListExtra("filteredListPages", pages);
                setResult(4, resultIntent);
                onBackPressed();
            } else {
                showSnackbar(getString(R.string.filter_apply_button_validation));
            }
        } else {
            // Interests (not a Page model)
            if (interestAudienceChanged || interestAudienceMin > interestAudienceMinDefault || interestAudienceMax < interestAudienceMaxDefault) {
                saveAudienceFilter();
            }

            // Targeting filters
            ArrayList<TTCModel> targetingItems = targetingAdapter.items;
            String targetingPrefKey = "InTargetingListJson";
            ArrayList<TTCModel> targetingSaved = new ArrayList<>();
            String targetingJson = PrefsHelper.getString(this, targetingPrefKey);
            if (!targetingJson.equals("")) {
                targetingSaved = gson.fromJson(targetingJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            if (PrefsHelper.getInt(this, "InTargetingUncheckCount") != targetingAdapter.unselectedCount) {
                saveTargetingFilter(targetingItems, true);
            } else if (targetingSaved.size() > 0 && hasOverlap(targetingItems, targetingSaved)) {
                saveTargetingFilter(targetingItems, true);
            } else if (hasUnselectedItem(targetingItems)) {
                saveTargetingFilter(targetingItems, false);
            }

            // Topic filters
            ArrayList<TTCModel> topicItems = topicAdapter.items;
            String topicPrefKey = "InTopicListJson";
            ArrayList<TTCModel> topicSaved = new ArrayList<>();
            String topicJson = PrefsHelper.getString(this, topicPrefKey);
            if (!topicJson.equals("")) {
                topicSaved = gson.fromJson(topicJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            if (PrefsHelper.getInt(this, "InTopicUncheckCount") != topicAdapter.unselectedCount) {
                saveTopicFilter(topicItems, true);
            } else if (topicSaved.size() > 0 && hasOverlap(topicItems, topicSaved)) {
                saveTopicFilter(topicItems, true);
            } else if (hasUnselectedItem(topicItems)) {
                saveTopicFilter(topicItems, false);
            }

            // Category filters
            ArrayList<TTCModel> categoryItems = categoryAdapter.items;
            String categoryPrefKey = "InCategoryListJson";
            ArrayList<TTCModel> categorySaved = new ArrayList<>();
            String categoryJson = PrefsHelper.getString(this, categoryPrefKey);
            if (!categoryJson.equals("")) {
                categorySaved = gson.fromJson(categoryJson, new TypeReference<ArrayList<TTCModel>>() {
                }.type);
            }

            if (PrefsHelper.getInt(this, "InCategoryUncheckCount") != categoryAdapter.uncheckedCount) {
                saveCategoryFilter(categoryItems, true);
            } else if (categorySaved.size() > 0 && hasOverlap(categoryItems, categorySaved)) {
                saveCategoryFilter(categoryItems, true);
            } else if (hasUnselectedItem(categoryItems)) {
                saveCategoryFilter(categoryItems, false);
            }

            // Same sorting rule as page mode, driven by interestFilterChanged.
            if (interestFilterChanged) {
                applySort();
            } else if (this.sortPosition != this.initialSortPosition) {
                applySort();
            }

            // Stores the interest list for a later cancel and closes with result 1; with no change
            // only the snackbar is shown.
            if (interestFilterChanged) {
                resultDelivered = Boolean.TRUE;
                Intent resultIntent = new Intent();
                PrefsHelper.putString(this, "filterInterestListJson", this.gson.toJson(interests));
                resultIntent.putParcelableArrayListExtra("filteredListInterests", interests);
                setResult(1, resultIntent);
                onBackPressed();
            } else {
                showSnackbar(getString(R.string.filter_apply_button_validation));
            }
        }
    }

    /**
     * Returns the last applied list from preferences under the same codes apply uses (4 pages, 1
     * interests), or 5 and 2 without data when nothing was stored.
     */
    @OnClick(R.id.cancel_button)
    public void setCancel_button() {
        this.resultDelivered = Boolean.TRUE;
        Intent resultIntent = new Intent();
        if (this.isPageModel) {
            Type pageListType = new TypeReference<ArrayList<PagePlusInterestModel>>() {
            }.type;
            String json = PrefsHelper.getString(this, "filterPageListJson");
            // An empty stored string means no filter was applied yet, so no list is attached.
            if (json.isEmpty()) {
                setResult(5);
            } else {
                ArrayList<PagePlusInterestModel> filteredList = gson.fromJson(json, pageListType);
                resultIntent.putParcelableArrayListExtra("filteredListPages", filteredList);
                setResult(4, resultIntent);
            }
        } else {
            Type interestListType = new TypeReference<ArrayList<InterestModel>>() {
            }.type;
            String json = PrefsHelper.getString(this, "filterInterestListJson");
            if (json.isEmpty()) {
                setResult(2);
            } else {
                ArrayList<InterestModel> filteredList = gson.fromJson(json, interestListType);
                resultIntent.putParcelableArrayListExtra("filteredListInterests", filteredList);
                setResult(1, resultIntent);
            }
        }
        onBackPressed();
    }

    /**
     * Resets the stored sort to 0, the ranges to their defaults and the unchecked counts to 0, and
     * removes every stored list for the current mode.
     */
    @OnClick(R.id.clear_button)
    public void setClear_button() {
        this.resultDelivered = Boolean.TRUE;
        if (this.isPageModel) {
            // Sort, audience & page likes
            PrefsHelper.putInt(this, "PSortPosition", 0);
            PrefsHelper.putInt(this, "PAudienceMinValue", this.pageAudienceMinDefault);
            PrefsHelper.putInt(this, "PAudienceMaxValue", this.pageAudienceMaxDefault);
            PrefsHelper.putLong(this, "PageLikeMinValue", this.pageLikesMinDefault);
            PrefsHelper.putLong(this, "PageLikeMaxValue", this.pageLikesMaxDefault);

            // Filter list
            PrefsHelper.remove(this, "filterPageListJson");

            // Targeting
            PrefsHelper.remove(this, "PTargetingListJson");
            PrefsHelper.putInt(this, "PTargetingUncheckCount", 0);

            // Topic
            PrefsHelper.remove(this, "PTopicListJson");
            PrefsHelper.putInt(this, "PTopicUncheckCount", 0);

            // Category
            PrefsHelper.remove(this, "PCategoryListJson");
            PrefsHelper.putInt(this, "PCategoryUncheckCount", 0);

            // Result 3 for pages and 0 for interests, both with no intent data.
            setResult(3);
        } else {
            // Sort & Audience
            PrefsHelper.putInt(this, "InSortPosition", 0);
            PrefsHelper.putInt(this, "InAudienceMinValue", this.interestAudienceMinDefault);
            PrefsHelper.putInt(this, "InAudienceMaxValue", this.interestAudienceMaxDefault);

            // Filter list
            PrefsHelper.remove(this, "filterInterestListJson");

            // Targeting
            PrefsHelper.remove(this, "InTargetingListJson");
            PrefsHelper.putInt(this, "InTargetingUncheckCount", 0);

            // Topic
            PrefsHelper.remove(this, "InTopicListJson");
            PrefsHelper.putInt(this, "InTopicUncheckCount", 0);

            // Category
            PrefsHelper.remove(this, "InCategoryListJson");
            PrefsHelper.putInt(this, "InCategoryUncheckCount", 0);

            setResult(0);
        }
        // resultDelivered is already set, so this back press closes without running cancel.
        onBackPressed();
    }
}
