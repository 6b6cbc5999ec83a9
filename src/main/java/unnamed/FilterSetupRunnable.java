/*
 * Sets up the filter screen in one of two modes chosen by isPageModel. Page mode has audience and
 * likes range bars; interest mode has a single audience bar. Each mode reads its items from the
 * launching intent, computes full min and max ranges, sets the bars and labels to them and
 * attaches listeners. It then restores any saved range from preferences, and either shows saved
 * JSON lists or builds targeting, topic and category lists from the items. All state is written
 * into fields of the shared activity, which every listener built here also receives; the sort
 * dropdown and the loading dialog are handled last.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialSharedAxis;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.TTCModel;
import com.lanvalin.adboost.R;

public final class FilterSetupRunnable implements Runnable {
    /**
     * The activity whose views and fields run() reads and writes; this runnable keeps no state of
     * its own.
     */
    public final FilterActivity activity;

    public FilterSetupRunnable(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The two branches mirror each other and differ in preference keys, item types and the
        // number of bars they set up.
        if (this.activity.isPageModel) {
            // beginDelayedTransition has to start before the visibility changes below so that it
            // captures and animates them.
            TransitionManager.beginDelayedTransition(this.activity.main_layout, new MaterialSharedAxis(MaterialSharedAxis.X, true));
            // Page mode hides the interest audience bar and its two labels, and shows the page
            // audience bar, its labels and the likes section.
            this.activity.audience_seek_bar_interest.setVisibility(View.GONE);
            this.activity.start_text_audience_interest.setVisibility(View.GONE);
            this.activity.end_text_audience_interest.setVisibility(View.GONE);
            this.activity.audience_seek_bar_page.setVisibility(View.VISIBLE);
            this.activity.start_text_audience_page.setVisibility(View.VISIBLE);
            this.activity.end_text_audience_page.setVisibility(View.VISIBLE);
            this.activity.page_likes_layout.setVisibility(View.VISIBLE);
            // The item list comes from the intent extra keyed by the itemsToFilter string
            // resource, the same key that interest mode reads; every range and list below is
            // derived from it.
            this.activity.pages = this.activity.getIntent().getParcelableArrayListExtra(this.activity.getString(R.string.itemsToFilter));
            // The adapter is only created here; it is attached to the dropdown after both
            // branches, at the end of run().
            this.activity.sortAdapter = new ArrayAdapter<String>(this.activity.getBaseContext(), R.layout.spinner_item, this.activity.pageSortOptions);
            // Each default is a min or max over the loaded pages, and each current value starts
            // equal to its default so an untouched filter spans all items.
            this.activity.pageAudienceMaxDefault = UserSessionManager.maxPageAudience(this.activity.pages);
            this.activity.pageAudienceMax = this.activity.pageAudienceMaxDefault;
            this.activity.pageAudienceMinDefault = UserSessionManager.minPageAudience(this.activity.pages);
            this.activity.pageAudienceMin = this.activity.pageAudienceMinDefault;
            // The likes bounds come from the pages' fan counts rather than their audience values.
            this.activity.pageLikesMaxDefault = UserSessionManager.maxPageFanCount(this.activity.pages);
            this.activity.pageLikesMax = this.activity.pageLikesMaxDefault;
            this.activity.pageLikesMinDefault = UserSessionManager.minPageFanCount(this.activity.pages);
            this.activity.pageLikesMin = this.activity.pageLikesMinDefault;
            // Full range of the loaded pages
            CrystalRangeSeekbar audienceSeekBar = this.activity.audience_seek_bar_page;
            // The four max fields take the maximum and the four min fields the minimum, so both
            // ends start at the full range. The restore branches below keep the same split.
            float fullAudienceMax = this.activity.pageAudienceMaxDefault;
            audienceSeekBar.maxValue = fullAudienceMax;
            audienceSeekBar.absoluteMaxValue = fullAudienceMax;
            audienceSeekBar.maxStartValue = fullAudienceMax;
            audienceSeekBar.absoluteMaxStartValue = fullAudienceMax;
            float fullAudienceMin = this.activity.pageAudienceMinDefault;
            audienceSeekBar.minValue = fullAudienceMin;
            audienceSeekBar.absoluteMinValue = fullAudienceMin;
            audienceSeekBar.minStartValue = fullAudienceMin;
            audienceSeekBar.absoluteMinStartValue = fullAudienceMin;
            // apply() runs only after all eight fields hold their values, here and in every branch
            // below that calls it.
            audienceSeekBar.apply();
            // Each label is the number, then " (", then whatever formatTimeAppend adds with ")" as
            // its last argument; every label in this method follows that pattern.
            this.activity.start_text_audience_page.setText(AppUiHelpers.formatTimeAppend(this.activity.pageAudienceMinDefault, new StringBuilder().append(this.activity.pageAudienceMinDefault).append(" ("), ")"));
            this.activity.end_text_audience_page.setText(AppUiHelpers.formatTimeAppend(this.activity.pageAudienceMaxDefault, new StringBuilder().append(this.activity.pageAudienceMaxDefault).append(" ("), ")"));
            // The likes bar gets the same eight-field full-range setup, taken from the fan count
            // defaults.
            CrystalRangeSeekbar likesSeekBar = this.activity.page_seek_bar;
            float fullLikesMax = this.activity.pageLikesMaxDefault;
            likesSeekBar.maxValue = fullLikesMax;
            likesSeekBar.absoluteMaxValue = fullLikesMax;
            likesSeekBar.maxStartValue = fullLikesMax;
            likesSeekBar.absoluteMaxStartValue = fullLikesMax;
            float fullLikesMin = this.activity.pageLikesMinDefault;
            likesSeekBar.minValue = fullLikesMin;
            likesSeekBar.absoluteMinValue = fullLikesMin;
            likesSeekBar.minStartValue = fullLikesMin;
            likesSeekBar.absoluteMinStartValue = fullLikesMin;
            // Without this apply() the likes bar would not take its full range before the restore
            // branches below run.
            likesSeekBar.apply();
            this.activity.start_text_page_likes.setText(AppUiHelpers.formatTimeAppend(this.activity.pageLikesMinDefault, new StringBuilder().append(this.activity.pageLikesMinDefault).append(" ("), ")"));
            this.activity.end_text_page_likes.setText(AppUiHelpers.formatTimeAppend(this.activity.pageLikesMaxDefault, new StringBuilder().append(this.activity.pageLikesMaxDefault).append(" ("), ")"));
            // Listeners are attached only after both bars have been applied with their full range,
            // and each one is given the activity itself.
            this.activity.audience_seek_bar_page.setOnRangeSeekbarChangeListener(new PageAudienceChangeListener(this.activity));
            this.activity.audience_seek_bar_page.setOnRangeSeekbarFinalValueListener(new PageAudienceFinalValueListener(this.activity));
            this.activity.page_seek_bar.setOnRangeSeekbarChangeListener(new PageLikesChangeListener(this.activity));
            this.activity.page_seek_bar.setOnRangeSeekbarFinalValueListener(new PageLikesFinalValueListener(this.activity));
            // Saved values are read under page-mode keys that start with P; interest mode uses
            // separate keys that start with In.
            this.activity.unusedPageMinTemp = PrefsHelper.getInt(this.activity, "PAudienceMinValue");
            this.activity.unusedPageMaxTemp = PrefsHelper.getInt(this.activity, "PAudienceMaxValue");
            // The likes pair is read as long values and the audience pair as int values, matching
            // the types of their defaults.
            this.activity.unusedLikesMinTemp = PrefsHelper.getLong(this.activity, "PageLikeMinValue");
            this.activity.unusedLikesMaxTemp = PrefsHelper.getLong(this.activity, "PageLikeMaxValue");
            // The saved sort position is applied to the dropdown at the end of run(), and only
            // when it is not 0.
            this.activity.initialSortPosition = PrefsHelper.getInt(this.activity, "PSortPosition");
            // Labels for both saved ends are built before the branch decides which ones it uses:
            // str is shown when the min is restored and str2 when the max is.
            String str = AppUiHelpers.formatTimeAppend(this.activity.unusedPageMinTemp, new StringBuilder().append(this.activity.unusedPageMinTemp).append(" ("), ")");
            String str2 = AppUiHelpers.formatTimeAppend(this.activity.unusedPageMaxTemp, new StringBuilder().append(this.activity.unusedPageMaxTemp).append(" ("), ")");
            // Local copies of the saved min and its default are compared below, while the max side
            // reads the activity fields directly.
            int savedAudienceMin = this.activity.unusedPageMinTemp;
            int audienceMinDefault = this.activity.pageAudienceMinDefault;
            // Restores the saved range; an end left at its default keeps the default
            if (savedAudienceMin != audienceMinDefault && this.activity.unusedPageMaxTemp != this.activity.pageAudienceMaxDefault) {
                // Example: defaults are 100 to 5000 and the saved range is 300 to 2000. minValue
                // and absoluteMinValue stay 100, the min start values become 300, maxValue and
                // absoluteMaxValue stay 5000, and the max start values become 2000.
                // pageAudienceMin and pageAudienceMax become 300 and 2000.
                audienceSeekBar.absoluteMinValue = audienceSeekBar.minValue = audienceMinDefault;
                audienceSeekBar.absoluteMinStartValue = audienceSeekBar.minStartValue = savedAudienceMin;
                audienceSeekBar.absoluteMaxValue = audienceSeekBar.maxValue = this.activity.pageAudienceMaxDefault;
                audienceSeekBar.absoluteMaxStartValue = audienceSeekBar.maxStartValue = this.activity.unusedPageMaxTemp;
                audienceSeekBar.apply();
                this.activity.start_text_audience_page.setText(str);
                this.activity.end_text_audience_page.setText(str2);
                // The current min and max follow the restored start values, not the bounds, so
                // they match where the thumbs sit.
                this.activity.pageAudienceMin = this.activity.unusedPageMinTemp;
                this.activity.pageAudienceMax = this.activity.unusedPageMaxTemp;
            } else if (savedAudienceMin != audienceMinDefault) {
                audienceSeekBar.absoluteMinValue = audienceSeekBar.minValue = audienceMinDefault;
                audienceSeekBar.absoluteMinStartValue = audienceSeekBar.minStartValue = savedAudienceMin;
                float defaultMax = this.activity.pageAudienceMaxDefault;
                audienceSeekBar.maxValue = defaultMax;
                audienceSeekBar.absoluteMaxValue = defaultMax;
                audienceSeekBar.maxStartValue = defaultMax;
                audienceSeekBar.absoluteMaxStartValue = defaultMax;
                // This branch has no apply() call of its own; the bar is passed to applyAndNewBuilder,
                // whose builder starts the label.
                String maxText = AppUiHelpers.formatTimeAppend(this.activity.pageAudienceMaxDefault, AppUiHelpers.applyAndNewBuilder(audienceSeekBar).append(this.activity.pageAudienceMaxDefault).append(" ("), ")");
                this.activity.start_text_audience_page.setText(str);
                this.activity.end_text_audience_page.setText(maxText);
                this.activity.pageAudienceMin = this.activity.unusedPageMinTemp;
                // The current max stays at its default because only the min was restored.
                this.activity.pageAudienceMax = this.activity.pageAudienceMaxDefault;
            } else if (this.activity.unusedPageMaxTemp != this.activity.pageAudienceMaxDefault) {
                float defaultMin = audienceMinDefault;
                audienceSeekBar.minValue = defaultMin;
                audienceSeekBar.absoluteMinValue = defaultMin;
                audienceSeekBar.minStartValue = defaultMin;
                audienceSeekBar.absoluteMinStartValue = defaultMin;
                // The max bounds stay at the default while only the max start values take the
                // saved value, so the thumb can still be dragged back out to the full range.
                audienceSeekBar.absoluteMaxValue = audienceSeekBar.maxValue = this.activity.pageAudienceMaxDefault;
                audienceSeekBar.absoluteMaxStartValue = audienceSeekBar.maxStartValue = this.activity.unusedPageMaxTemp;
                String minText = AppUiHelpers.formatTimeAppend(this.activity.pageAudienceMinDefault, AppUiHelpers.applyAndNewBuilder(audienceSeekBar).append(this.activity.pageAudienceMinDefault).append(" ("), ")");
                this.activity.start_text_audience_page.setText(minText);
                this.activity.end_text_audience_page.setText(str2);
                this.activity.pageAudienceMin = this.activity.pageAudienceMinDefault;
                this.activity.pageAudienceMax = this.activity.unusedPageMaxTemp;
            }
            // When both saved audience values equal their defaults, no branch above runs and the
            // full range set earlier stays. The likes range then follows the same three cases,
            // using long saved values and the labels str3 and str4.
            String str3 = AppUiHelpers.formatTimeAppend(this.activity.unusedLikesMinTemp, new StringBuilder().append(this.activity.unusedLikesMinTemp).append(" ("), ")");
            String str4 = AppUiHelpers.formatTimeAppend(this.activity.unusedLikesMaxTemp, new StringBuilder().append(this.activity.unusedLikesMaxTemp).append(" ("), ")");
            // The likes saved and default values are long, while the bar fields are float, so each
            // assignment below widens them to float.
            long savedLikesMin = this.activity.unusedLikesMinTemp;
            long likesMinDefault = this.activity.pageLikesMinDefault;
            // Example: a min default of 0 with a saved 500 to max default skips this branch and
            // takes the next one, because the saved max equals its default.
            if (savedLikesMin != likesMinDefault && this.activity.unusedLikesMaxTemp != this.activity.pageLikesMaxDefault) {
                likesSeekBar.absoluteMinValue = likesSeekBar.minValue = likesMinDefault;
                likesSeekBar.absoluteMinStartValue = likesSeekBar.minStartValue = savedLikesMin;
                likesSeekBar.absoluteMaxValue = likesSeekBar.maxValue = this.activity.pageLikesMaxDefault;
                likesSeekBar.absoluteMaxStartValue = likesSeekBar.maxStartValue = this.activity.unusedLikesMaxTemp;
                likesSeekBar.apply();
                this.activity.start_text_page_likes.setText(str3);
                this.activity.end_text_page_likes.setText(str4);
                this.activity.pageLikesMin = this.activity.unusedLikesMinTemp;
                this.activity.pageLikesMax = this.activity.unusedLikesMaxTemp;
            } else if (savedLikesMin != likesMinDefault) {
                likesSeekBar.absoluteMinValue = likesSeekBar.minValue = likesMinDefault;
                likesSeekBar.absoluteMinStartValue = likesSeekBar.minStartValue = savedLikesMin;
                float defaultMax = this.activity.pageLikesMaxDefault;
                likesSeekBar.maxValue = defaultMax;
                likesSeekBar.absoluteMaxValue = defaultMax;
                likesSeekBar.maxStartValue = defaultMax;
                likesSeekBar.absoluteMaxStartValue = defaultMax;
                String maxText = AppUiHelpers.formatTimeAppend(this.activity.pageLikesMaxDefault, AppUiHelpers.applyAndNewBuilder(likesSeekBar).append(this.activity.pageLikesMaxDefault).append(" ("), ")");
                this.activity.start_text_page_likes.setText(str3);
                this.activity.end_text_page_likes.setText(maxText);
                this.activity.pageLikesMin = this.activity.unusedLikesMinTemp;
                this.activity.pageLikesMax = this.activity.pageLikesMaxDefault;
            } else if (this.activity.unusedLikesMaxTemp != this.activity.pageLikesMaxDefault) {
                float defaultMin = likesMinDefault;
                likesSeekBar.minValue = defaultMin;
                likesSeekBar.absoluteMinValue = defaultMin;
                likesSeekBar.minStartValue = defaultMin;
                likesSeekBar.absoluteMinStartValue = defaultMin;
                likesSeekBar.absoluteMaxValue = likesSeekBar.maxValue = this.activity.pageLikesMaxDefault;
                likesSeekBar.absoluteMaxStartValue = likesSeekBar.maxStartValue = this.activity.unusedLikesMaxTemp;
                String minText = AppUiHelpers.formatTimeAppend(this.activity.pageLikesMinDefault, AppUiHelpers.applyAndNewBuilder(likesSeekBar).append(this.activity.pageLikesMinDefault).append(" ("), ")");
                this.activity.start_text_page_likes.setText(minText);
                this.activity.end_text_page_likes.setText(str4);
                this.activity.pageLikesMin = this.activity.pageLikesMinDefault;
                this.activity.pageLikesMax = this.activity.unusedLikesMaxTemp;
            }
            // A non-empty saved JSON string takes the place of building the list: it is parsed
            // with the activity's Gson into the type held by TargetingListType and passed straight
            // to showTargetingList, so pageTargetingItems is not filled here.
            String string = PrefsHelper.getString(this.activity, "PTargetingListJson");
            // isEmpty() is called directly on the returned string, so it must not be null here.
            if (!string.isEmpty()) {
                String str5 = string;
                this.activity.showTargetingList(this.activity.gson.fromJson(str5, new TargetingListType(this.activity).type));
            } else {
                // Makes one item per distinct joinValues result, each added selected with count 1.
                // A repeated value is not added again; PathCountConsumer is run over the whole
                // list instead. For values A, B, A the list ends with A and B, and the second A
                // goes to the selector.
                for (PagePlusInterestModel page : this.activity.pages) {
                    // joinValues combines each page's path and name into the value that items are
                    // created from and checked against with containsItem.
                    String joinValues = UserSessionManager.joinValues(page.getPath(), page.getName());
                    // The empty case is split off only to skip containsItem; both add branches
                    // build the item the same way. Items are appended to whatever the list already
                    // holds, and nothing here clears it.
                    if (this.activity.pageTargetingItems.size() == 0) {
                        // New items start selected with a count of 1.
                        TTCModel createModelWithPath = AppUiHelpers.createModelWithPath(joinValues);
                        createModelWithPath.setSelected(true);
                        createModelWithPath.setCount(1);
                        this.activity.pageTargetingItems.add(createModelWithPath);
                    } else if (this.activity.containsItem(this.activity.pageTargetingItems, joinValues)) {
                        // The consumer is built with the repeated value and visited over every
                        // item in the list, not only the matching one.
                        this.activity.pageTargetingItems.forEach(new PathCountConsumer(joinValues));
                    } else {
                        TTCModel createModelWithPath2 = AppUiHelpers.createModelWithPath(joinValues);
                        createModelWithPath2.setSelected(true);
                        createModelWithPath2.setCount(1);
                        this.activity.pageTargetingItems.add(createModelWithPath2);
                    }
                }
                // If pages is empty the loop adds nothing, and showTargetingList receives the list
                // exactly as it already was.
                this.activity.showTargetingList(this.activity.pageTargetingItems);
            }
            // Topics follow the same saved-JSON-or-build pattern under their own key; orNa is
            // applied to each page's topic before it becomes the item value.
            String string2 = PrefsHelper.getString(this.activity, "PTopicListJson");
            if (!string2.isEmpty()) {
                String str6 = string2;
                this.activity.showTopicList(this.activity.gson.fromJson(str6, new TopicListType(this.activity).type));
            } else {
                // A repeated topic value goes through PathCountConsumer just as a repeated
                // targeting value does.
                for (PagePlusInterestModel page2 : this.activity.pages) {
                    String orNa = UserSessionManager.orNa(page2.getTopic());
                    if (this.activity.pageTopicItems.size() == 0) {
                        TTCModel createModelWithPath3 = AppUiHelpers.createModelWithPath(orNa);
                        createModelWithPath3.setSelected(true);
                        createModelWithPath3.setCount(1);
                        this.activity.pageTopicItems.add(createModelWithPath3);
                    } else if (this.activity.containsItem(this.activity.pageTopicItems, orNa)) {
                        this.activity.pageTopicItems.forEach(new PathCountConsumer(orNa));
                    } else {
                        TTCModel createModelWithPath4 = AppUiHelpers.createModelWithPath(orNa);
                        createModelWithPath4.setSelected(true);
                        createModelWithPath4.setCount(1);
                        this.activity.pageTopicItems.add(createModelWithPath4);
                    }
                }
                this.activity.showTopicList(this.activity.pageTopicItems);
            }
            // Categories repeat the pattern, using each page's disambiguation category passed
            // through orNa as the item value.
            String string3 = PrefsHelper.getString(this.activity, "PCategoryListJson");
            if (!string3.isEmpty()) {
                String str7 = string3;
                this.activity.showCategoryList(this.activity.gson.fromJson(str7, new CategoryListType(this.activity).type));
            } else {
                // Category items are appended to pageCategoryItems, a separate list from the
                // targeting and topic lists.
                for (PagePlusInterestModel page3 : this.activity.pages) {
                    String orNa2 = UserSessionManager.orNa(page3.getDisambiguation_category());
                    if (this.activity.pageCategoryItems.size() == 0) {
                        TTCModel createModelWithPath5 = AppUiHelpers.createModelWithPath(orNa2);
                        createModelWithPath5.setSelected(true);
                        createModelWithPath5.setCount(1);
                        this.activity.pageCategoryItems.add(createModelWithPath5);
                    } else if (this.activity.containsItem(this.activity.pageCategoryItems, orNa2)) {
                        this.activity.pageCategoryItems.forEach(new PathCountConsumer(orNa2));
                    } else {
                        TTCModel createModelWithPath6 = AppUiHelpers.createModelWithPath(orNa2);
                        createModelWithPath6.setSelected(true);
                        createModelWithPath6.setCount(1);
                        this.activity.pageCategoryItems.add(createModelWithPath6);
                    }
                }
                this.activity.showCategoryList(this.activity.pageCategoryItems);
            }
        } else {
            // Interest mode starts the same transition, swaps the visibility of the two audience
            // bars and hides the page likes section.
            TransitionManager.beginDelayedTransition(this.activity.main_layout, new MaterialSharedAxis(MaterialSharedAxis.X, true));
            this.activity.audience_seek_bar_interest.setVisibility(View.VISIBLE);
            this.activity.start_text_audience_interest.setVisibility(View.VISIBLE);
            this.activity.end_text_audience_interest.setVisibility(View.VISIBLE);
            this.activity.audience_seek_bar_page.setVisibility(View.GONE);
            this.activity.start_text_audience_page.setVisibility(View.GONE);
            this.activity.end_text_audience_page.setVisibility(View.GONE);
            this.activity.page_likes_layout.setVisibility(View.GONE);
            // The same intent extra is read, this time into interests, and the sort adapter uses
            // interestSortOptions.
            this.activity.interests = this.activity.getIntent().getParcelableArrayListExtra(this.activity.getString(R.string.itemsToFilter));
            this.activity.sortAdapter = new ArrayAdapter<String>(this.activity.getBaseContext(), R.layout.spinner_item, this.activity.interestSortOptions);
            // This mode has only an audience range, so only the interest audience defaults and
            // current values are set.
            this.activity.interestAudienceMaxDefault = UserSessionManager.maxInterestAudience(this.activity.interests);
            this.activity.interestAudienceMax = this.activity.interestAudienceMaxDefault;
            this.activity.interestAudienceMinDefault = UserSessionManager.minInterestAudience(this.activity.interests);
            this.activity.interestAudienceMin = this.activity.interestAudienceMinDefault;
            // Full range of the loaded interests
            CrystalRangeSeekbar interestSeekBar = this.activity.audience_seek_bar_interest;
            // The interest bar gets the same eight-field full-range setup before its single
            // apply().
            float fullInterestMax = this.activity.interestAudienceMaxDefault;
            interestSeekBar.maxValue = fullInterestMax;
            interestSeekBar.absoluteMaxValue = fullInterestMax;
            interestSeekBar.maxStartValue = fullInterestMax;
            interestSeekBar.absoluteMaxStartValue = fullInterestMax;
            float fullInterestMin = this.activity.interestAudienceMinDefault;
            interestSeekBar.minValue = fullInterestMin;
            interestSeekBar.absoluteMinValue = fullInterestMin;
            interestSeekBar.minStartValue = fullInterestMin;
            interestSeekBar.absoluteMinStartValue = fullInterestMin;
            interestSeekBar.apply();
            this.activity.start_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(this.activity.interestAudienceMinDefault, new StringBuilder().append(this.activity.interestAudienceMinDefault).append(" ("), ")"));
            this.activity.end_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(this.activity.interestAudienceMaxDefault, new StringBuilder().append(this.activity.interestAudienceMaxDefault).append(" ("), ")"));
            // Listeners are set after the initial apply(), just as in page mode.
            this.activity.audience_seek_bar_interest.setOnRangeSeekbarChangeListener(new InterestAudienceChangeListener(this.activity));
            this.activity.audience_seek_bar_interest.setOnRangeSeekbarFinalValueListener(new InterestAudienceFinalValueListener(this.activity));
            // Interest mode reads its own keys that start with In and has no likes values to
            // restore.
            this.activity.unusedInterestMinTemp = PrefsHelper.getInt(this.activity, "InAudienceMinValue");
            this.activity.unusedInterestMaxTemp = PrefsHelper.getInt(this.activity, "InAudienceMaxValue");
            this.activity.initialSortPosition = PrefsHelper.getInt(this.activity, "InSortPosition");
            // Both saved-end labels are built before the branch chooses which of them to show.
            String str2222 = AppUiHelpers.formatTimeAppend(this.activity.unusedInterestMinTemp, new StringBuilder().append(this.activity.unusedInterestMinTemp).append(" ("), ")");
            String str52 = AppUiHelpers.formatTimeAppend(this.activity.unusedInterestMaxTemp, new StringBuilder().append(this.activity.unusedInterestMaxTemp).append(" ("), ")");
            int savedInterestMin = this.activity.unusedInterestMinTemp;
            int interestMinDefault = this.activity.interestAudienceMinDefault;
            // Restores the saved range; an end left at its default keeps the default
            if (savedInterestMin != interestMinDefault && this.activity.unusedInterestMaxTemp != this.activity.interestAudienceMaxDefault) {
                // Example: defaults 1000 to 80000 and saved 2000 to 50000 keep the bounds at 1000
                // and 80000, start the thumbs at 2000 and 50000, and set interestAudienceMin and
                // interestAudienceMax to those same values.
                interestSeekBar.absoluteMinValue = interestSeekBar.minValue = interestMinDefault;
                interestSeekBar.absoluteMinStartValue = interestSeekBar.minStartValue = savedInterestMin;
                interestSeekBar.absoluteMaxValue = interestSeekBar.maxValue = this.activity.interestAudienceMaxDefault;
                interestSeekBar.absoluteMaxStartValue = interestSeekBar.maxStartValue = this.activity.unusedInterestMaxTemp;
                interestSeekBar.apply();
                this.activity.start_text_audience_interest.setText(str2222);
                this.activity.end_text_audience_interest.setText(str52);
                this.activity.interestAudienceMin = this.activity.unusedInterestMinTemp;
                this.activity.interestAudienceMax = this.activity.unusedInterestMaxTemp;
            } else if (savedInterestMin != interestMinDefault) {
                interestSeekBar.absoluteMinValue = interestSeekBar.minValue = interestMinDefault;
                interestSeekBar.absoluteMinStartValue = interestSeekBar.minStartValue = savedInterestMin;
                float defaultMax = this.activity.interestAudienceMaxDefault;
                interestSeekBar.maxValue = defaultMax;
                interestSeekBar.absoluteMaxValue = defaultMax;
                interestSeekBar.maxStartValue = defaultMax;
                interestSeekBar.absoluteMaxStartValue = defaultMax;
                String maxText = AppUiHelpers.formatTimeAppend(this.activity.interestAudienceMaxDefault, AppUiHelpers.applyAndNewBuilder(interestSeekBar).append(this.activity.interestAudienceMaxDefault).append(" ("), ")");
                this.activity.start_text_audience_interest.setText(str2222);
                this.activity.end_text_audience_interest.setText(maxText);
                this.activity.interestAudienceMin = this.activity.unusedInterestMinTemp;
                this.activity.interestAudienceMax = this.activity.interestAudienceMaxDefault;
            } else if (this.activity.unusedInterestMaxTemp != this.activity.interestAudienceMaxDefault) {
                float defaultMin = interestMinDefault;
                interestSeekBar.minValue = defaultMin;
                interestSeekBar.absoluteMinValue = defaultMin;
                interestSeekBar.minStartValue = defaultMin;
                interestSeekBar.absoluteMinStartValue = defaultMin;
                interestSeekBar.absoluteMaxValue = interestSeekBar.maxValue = this.activity.interestAudienceMaxDefault;
                interestSeekBar.absoluteMaxStartValue = interestSeekBar.maxStartValue = this.activity.unusedInterestMaxTemp;
                String minText = AppUiHelpers.formatTimeAppend(this.activity.interestAudienceMinDefault, AppUiHelpers.applyAndNewBuilder(interestSeekBar).append(this.activity.interestAudienceMinDefault).append(" ("), ")");
                this.activity.start_text_audience_interest.setText(minText);
                this.activity.end_text_audience_interest.setText(str52);
                this.activity.interestAudienceMin = this.activity.interestAudienceMinDefault;
                this.activity.interestAudienceMax = this.activity.unusedInterestMaxTemp;
            }
            // This uses the same saved-JSON-or-build pattern as page mode, under keys that start
            // with In, parsed with the same list types, and filling the interest lists.
            String string6 = PrefsHelper.getString(this.activity, "InTargetingListJson");
            if (!string6.isEmpty()) {
                String str6222 = string6;
                this.activity.showTargetingList(this.activity.gson.fromJson(str6222, new TargetingListType(this.activity).type));
            } else {
                // Each interest's path and name are joined into its targeting value, as for pages.
                for (InterestModel interest : this.activity.interests) {
                    String joinValues = UserSessionManager.joinValues(interest.getPath(), interest.getName());
                    if (this.activity.interestTargetingItems.size() == 0) {
                        TTCModel createModelWithPath = AppUiHelpers.createModelWithPath(joinValues);
                        createModelWithPath.setSelected(true);
                        createModelWithPath.setCount(1);
                        this.activity.interestTargetingItems.add(createModelWithPath);
                    } else if (this.activity.containsItem(this.activity.interestTargetingItems, joinValues)) {
                        // A repeated value here is passed to InterestTargetingSelector over the
                        // whole list rather than to PathCountConsumer.
                        this.activity.interestTargetingItems.forEach(new InterestTargetingSelector(joinValues));
                    } else {
                        TTCModel createModelWithPath2 = AppUiHelpers.createModelWithPath(joinValues);
                        createModelWithPath2.setSelected(true);
                        createModelWithPath2.setCount(1);
                        this.activity.interestTargetingItems.add(createModelWithPath2);
                    }
                }
                this.activity.showTargetingList(this.activity.interestTargetingItems);
            }
            String string22222 = PrefsHelper.getString(this.activity, "InTopicListJson");
            if (!string22222.isEmpty()) {
                String str72222 = string22222;
                this.activity.showTopicList(this.activity.gson.fromJson(str72222, new TopicListType(this.activity).type));
            } else {
                // Topic values are each interest's topic passed through orNa; repeats go to
                // InterestTopicSelector.
                for (InterestModel interest2 : this.activity.interests) {
                    String orNa = UserSessionManager.orNa(interest2.getTopic());
                    if (this.activity.interestTopicItems.size() == 0) {
                        TTCModel createModelWithPath3 = AppUiHelpers.createModelWithPath(orNa);
                        createModelWithPath3.setSelected(true);
                        createModelWithPath3.setCount(1);
                        this.activity.interestTopicItems.add(createModelWithPath3);
                    } else if (this.activity.containsItem(this.activity.interestTopicItems, orNa)) {
                        this.activity.interestTopicItems.forEach(new InterestTopicSelector(orNa));
                    } else {
                        TTCModel createModelWithPath4 = AppUiHelpers.createModelWithPath(orNa);
                        createModelWithPath4.setSelected(true);
                        createModelWithPath4.setCount(1);
                        this.activity.interestTopicItems.add(createModelWithPath4);
                    }
                }
                this.activity.showTopicList(this.activity.interestTopicItems);
            }
            String string32222 = PrefsHelper.getString(this.activity, "InCategoryListJson");
            if (!string32222.isEmpty()) {
                String str82 = string32222;
                this.activity.showCategoryList(this.activity.gson.fromJson(str82, new CategoryListType(this.activity).type));
            } else {
                // Category values are each interest's disambiguation category passed through orNa;
                // repeats go to InterestCategorySelector.
                for (InterestModel interest3 : this.activity.interests) {
                    String orNa2 = UserSessionManager.orNa(interest3.getDisambiguation_category());
                    if (this.activity.interestCategoryItems.size() == 0) {
                        TTCModel createModelWithPath5 = AppUiHelpers.createModelWithPath(orNa2);
                        createModelWithPath5.setSelected(true);
                        createModelWithPath5.setCount(1);
                        this.activity.interestCategoryItems.add(createModelWithPath5);
                    } else if (this.activity.containsItem(this.activity.interestCategoryItems, orNa2)) {
                        this.activity.interestCategoryItems.forEach(new InterestCategorySelector(orNa2));
                    } else {
                        TTCModel createModelWithPath6 = AppUiHelpers.createModelWithPath(orNa2);
                        createModelWithPath6.setSelected(true);
                        createModelWithPath6.setCount(1);
                        this.activity.interestCategoryItems.add(createModelWithPath6);
                    }
                }
                this.activity.showCategoryList(this.activity.interestCategoryItems);
            }
        }
        // This runs for both modes; whichever branch ran has already assigned sortAdapter.
        this.activity.sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity.sort_dropdown.setAdapter(this.activity.sortAdapter);
        // Position 0 is left as the spinner's own selection, so only a saved non-zero position
        // calls setSelection.
        if (this.activity.initialSortPosition != 0) {
            this.activity.sort_dropdown.setSelection(this.activity.initialSortPosition);
        }
        // The dialog is closed last, after every bar, label and list is set; the null and
        // isShowing checks let run() finish whether or not a dialog exists or is still open.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
