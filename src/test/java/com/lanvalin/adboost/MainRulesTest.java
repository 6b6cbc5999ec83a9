/*
 * Robolectric tests on MainActivity's interest search: the filter screen's clear, sort and reset
 * after a new search, the answers to the ads_management permission request, and a search once the
 * allowance is spent. Each test seeds the paid user through MainTabs.paidUser, opens Main from the
 * launcher, and drives InterestSearchFragment and FilterActivity by taps. FilterActivity's choice
 * comes back through MainTabs.deliver, which hands the finishing screen's result to Main.
 * Assertions then read the fragment's adapter, its isUnfiltered flag, its subtitle and the texts
 * on screen.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.MainTabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.FacebookTestUser;
import unnamed.PermissionCallback;

/**
 * The rules the main-screen jobs rest on: the filter's clear, sort and fresh start, the permission
 * answers, the search allowance.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainRulesTest {

    /**
     * Taps the fragment's filter button, takes the activity that tap started, and idles so the
     * screen has bound its rows before the caller taps them.
     */
    static FilterActivity filter(MainActivity main) throws Exception {
        click(main.interestSearchFragment.filter_button);
        FilterActivity filter = (FilterActivity) Flow.next();
        Flow.idle();
        return filter;
    }

    @Test
    public void filterClearsSortsAndStartsAfreshForANewSearch() throws Exception {
        paidUser(FacebookTestUser.email());
        MainActivity main = openMain();
        Flow.idle();
        InterestSearchFragment interests = main.interestSearchFragment;
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        Flow.idle();

        // Narrowed, then cleared: the whole result comes back.
        FilterActivity filter = filter(main);
        // Ticking row 1's checkbox narrows the three yoga results to one, as the count below
        // shows.
        click(row(filter.recycler_view_targeting_interest, 1).findViewById(R.id.checkbox));
        click(filter.apply_button);
        deliver(filter, main);
        assertEquals(1, interests.interestAdapter.getItemCount());
        filter = filter(main);
        click(filter.clear_button);
        deliver(filter, main);
        // Clear brings back all three results and marks the fragment unfiltered.
        assertEquals(3, interests.interestAdapter.getItemCount());
        assertTrue(interests.isUnfiltered);

        // Sorted by audience, smallest first: only the order changes.
        filter = filter(main);
        // The layout pass and the looper turn after setSelection let the dropdown's selection be
        // handled before apply is tapped.
        filter.sort_dropdown.setSelection(1);
        layout(filter);
        Flow.idle();
        click(filter.apply_button);
        deliver(filter, main);
        assertEquals("Yoga International", interests.interestAdapter.interests.get(0).getName());
        // The subtitle ends with the count, 3, and a sort-only marker, because neither a checkbox
        // nor a range narrowed the result.
        assertTrue(interests.subtitle_tv.getText().toString().endsWith("3 | Only Sorted"));

        // A new search: the filter screen starts from the new result, not the old sort and range.
        interests.search_edit_text.setText("running");
        click(interests.search_button);
        Flow.idle();
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        Flow.idle();
        filter = filter(main);
        // Sort position 0 and the default minimum show that the previous sort and range were
        // dropped.
        assertEquals(0, filter.initialSortPosition);
        assertEquals(filter.interestAudienceMinDefault, filter.interestAudienceMin);
        assertEquals(290000000, filter.interestAudienceMax);
    }

    @Test
    public void permissionAnswersAndNoSearchesLeft() throws Exception {
        String uid = paidUser(FacebookTestUser.email());
        // searches_left is set to 0 before Main opens, so the session loads with the allowance
        // already spent.
        FirebaseFirestore.getInstance().collection("user").document(uid).update("searches_left", 0);
        MainActivity main = openMain();
        Flow.idle();

        HashMap<String, Object> answer = new HashMap<>();
        answer.put("ads_management", "declined");
        new PermissionCallback(main).onPermissionsResult(answer);
        assertTrue(dialogTexts().contains(main.getString(R.string.permission_denied)));
        // Each dialog is dismissed so that dialogTexts, which reads every showing dialog, sees
        // only the next one.
        main.alertDialog.dismiss();
        answer.remove("ads_management");
        // Without the key the map is empty, and this answer gets the permission-required dialog
        // rather than the denied one.
        new PermissionCallback(main).onPermissionsResult(answer);
        assertTrue(dialogTexts().contains(main.getString(R.string.permission_required)));
        main.alertDialog.dismiss();

        InterestSearchFragment interests = main.interestSearchFragment;
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        // With no searches left, the tap shows the max-searches snackbar, clears the query and
        // never builds the adapter, which stays null.
        assertTrue(snackbars(main).contains(main.getString(R.string.max_searches)));
        assertEquals("", interests.search_edit_text.getText().toString());
        assertEquals(null, interests.interestAdapter);
    }
}
