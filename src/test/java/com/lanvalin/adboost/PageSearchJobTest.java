/*
 * Drives one paid user from the launcher to the pages tab of MainActivity: an empty search, a
 * confirmed yoga search, a result's liked pages, and a sort through FilterActivity.
 * PageSearchFragment holds the search box, the confirmation dialog and the adapter, and assertions
 * read its rows, the snackbars and the session's searches_left. LikedPagesActivity and
 * FilterActivity are reached with Flow.next and handed back to main before the next step. Row
 * order from the search is not fixed, so rows are compared as a set until the explicit sort.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.MainTabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Fragments.PageSearchFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookTestUser;
import unnamed.UserSessionManager;

/**
 * A paid user from the program's start searches pages, opens a page's liked pages and sorts the
 * result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PageSearchJobTest {

    @Test
    public void paidUserSearchesPages() throws Exception {
        paidUser(FacebookTestUser.email());
        MainActivity main = openMain();
        Flow.idle();
        main.bottom_navigation.setSelectedItemId(R.id.nav_pages);
        Flow.idle();
        PageSearchFragment pages = main.pageSearchFragment;
        // An empty query is refused with a snackbar before any dialog opens.
        click(pages.search_button);
        assertTrue(snackbars(main).contains(main.getString(R.string.edit_text_empty)));

        pages.search_edit_text.setText("yoga");
        click(pages.search_button);
        // The search waits for confirmation in searchDialog, and its positive button runs the
        // search.
        click(pages.searchDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Flow.idle();
        Flow.save(main, "pages-01-yoga");
        RecyclerView rows = pages.recycler_view;
        assertEquals(2, rows.getAdapter().getItemCount());
        // One search spends one of the seeded 100, leaving 99.
        assertEquals(99, UserSessionManager.currentUser.getSearches_left());
        // Lays the screen out so that row finds bound views.
        layout(main);
        // Each row shows its page's category (the rows come in the order the checks finish).
        Set<String> categories = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            categories.add(((TextView) row(rows, i).findViewById(R.id.page_category)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Category: Magazine", "Category: Website")), categories);

        // The pages the first result likes that are ad interests too.
        click(row(rows, 0).findViewById(R.id.likes_button));
        LikedPagesActivity liked = (LikedPagesActivity) Flow.next();
        Flow.idle();
        Flow.save(liked, "pages-02-liked");
        assertTrue(liked.recycler_view.getAdapter().getItemCount() >= 1);
        liked.finish();
        // liked is finished by hand and handed back with false, where deliver passes true after a
        // screen finishes itself.
        Flow.back(main, liked, false);

        // Sorted by page likes, ascending: Yoga International (420k) before Yoga Journal (1.5M).
        click(pages.filter_button);
        FilterActivity filter = (FilterActivity) Flow.next();
        Flow.idle();
        filter.sort_dropdown.setSelection(3);
        layout(filter);
        Flow.idle();
        click(filter.apply_button);
        deliver(filter, main);
        // With likes ascending, the smaller page comes first in the adapter.
        assertEquals("Yoga International", pages.pageAdapter.pages.get(0).getName());
    }
}
