/*
 * Follows a paid user from the launcher through the interest tab: an empty search, a search for
 * "yoga", select-all, filtering, suggestions, adding to an ad set and translation. Screens opened
 * by a button are started with Flow.next and brought back with Flow.back or the deliver helper.
 * Every click goes through the click helper, which lets the looper run before the next assert.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.MainTabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookTestUser;
import unnamed.UserSessionManager;

/**
 * A paid user from the program's start searches interests, filters them, asks for suggestions,
 * translates and hands a selection on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class InterestSearchJobTest {

    @Test
    public void paidUserSearchesInterests() throws Exception {
        // Uses MainTabs' paidUser, imported statically; the plan and data it stores come from
        // there.
        paidUser(FacebookTestUser.email());
        MainActivity main = openMain();
        Flow.idle();
        Flow.save(main, "main-01-interests");
        // The bottom navigation has four tabs for this user.
        assertEquals(4, main.bottom_navigation.getMenu().size());

        InterestSearchFragment interests = main.interestSearchFragment;
        // Searching with an empty field is refused with the edit_text_empty snackbar.
        click(interests.search_button);
        assertTrue(snackbars(main).contains(main.getString(R.string.edit_text_empty)));
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        Flow.idle();
        Flow.save(main, "main-02-yoga");
        RecyclerView rows = interests.recycler_view;
        // "yoga" returns three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        // After this one search the session user has 99 searches left.
        assertEquals(99, UserSessionManager.currentUser.getSearches_left());
        click(interests.select_all_button);
        // Select-all sets the counter to the number of rows, here 3.
        assertEquals("3", interests.countTv.getText().toString());
        click(interests.floatingActionButton);

        // Filter: untick the "Additional interests" targeting (Yoga Journal, Yoga International).
        click(interests.filter_button);
        FilterActivity filter = (FilterActivity) Flow.next();
        Flow.idle();
        Flow.save(filter, "main-03-filter");
        // The audience bar's labels read as whole numbers, as FilterSetupRunnable writes them.
        assertTrue(filter.end_text_audience_interest.getText().toString().matches("\\d+ \\(.+\\)"));
        // Row 1 of the targeting list is the one unticked, which leaves one of the three results
        // after the filter.
        click(row(filter.recycler_view_targeting_interest, 1).findViewById(R.id.checkbox));
        click(filter.apply_button);
        // deliver returns the filter's result to main, and the tab then redraws its rows.
        deliver(filter, main);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The subtitle ends with the total and the filtered count: 3 found, 1 kept.
        assertTrue(interests.subtitle_tv.getText().toString(), interests.subtitle_tv.getText().toString().endsWith("3 | Filtered: 1"));

        // Suggestions for Yoga: select all and add them to a list.
        layout(main);
        click(row(rows, 0).findViewById(R.id.sugg_button));
        SuggestionActivity suggestions = (SuggestionActivity) Flow.next();
        Flow.idle();
        Flow.save(suggestions, "main-04-suggestions");
        int suggested = suggestions.recycler_view.getAdapter().getItemCount();
        assertTrue(suggested >= 2);
        click(suggestions.select_all_button);
        click(suggestions.add_to_list_button);
        // Only the intent is checked here; AddToListActivity is never started.
        Intent toList = shadowOf(suggestions).getNextStartedActivity();
        assertEquals(AddToListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(suggested, toList.getParcelableArrayListExtra(main.getString(R.string.itemsToAddToList)).size());
        // The suggestions screen finishes, and main comes back with no result.
        suggestions.finish();
        Flow.back(main, suggestions, false);
        Flow.idle();

        // Back on the tab: select the row and add it to an ad set.
        click(row(rows, 0).findViewById(R.id.text_group));
        click(interests.add_to_adset_button);
        Intent toAdSet = shadowOf(main).getNextStartedActivity();
        assertEquals(AddToAdSetActivity.class.getName(), toAdSet.getComponent().getClassName());
        ArrayList<InterestModel> chosen = toAdSet.getParcelableArrayListExtra(main.getString(R.string.itemsToAddToAdSet));
        assertEquals("Yoga", chosen.get(0).getName());

        // Translate into Spanish: the row's translate button opens Google Translate.
        interests.translate_dropdown.setSelection(1);
        Flow.idle();
        // Laid out again so the rows bind with the translate buttons for the new language.
        layout(main);
        click(row(rows, 0).findViewById(R.id.google_translate_button));
        Intent translate = shadowOf(main).getNextStartedActivity();
        assertTrue(translate.getStringExtra(main.getString(R.string.web_view_url)).contains("tl=es&text=Yoga"));
    }
}
