/*
 * Runs the whole split-test job for a paid user and provides the helpers that
 * SplitTestBranchesTest imports. snackbar and awaitSnackbar find the Material snackbar text in the
 * window's view tree. tap clicks and then drains the main looper. openSplitTest, splitFromAccount
 * and fillAndGoOn walk, in that order, from launch through the ad account and campaign screens and
 * the create step to the split step. The looper is paused, so each helper idles it itself before
 * the next step reads the screen.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Fragments.SplitTestCreateFragment;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The split-test job: a paid user splits three interests into two ad sets by audience, without
 * overlap, and puts two ads into each; the campaign and its ad sets are created on the Graph server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplitTestJobTest {

    /** The text of the snackbar showing on the screen, or null. */
    static String snackbar(Activity screen) {
        // Queued work is drained first, so a snackbar posted by the last action is in the view
        // tree before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return find(screen.getWindow().getDecorView());
    }

    /** Waits for a snackbar to show, as a user would, and gives its text (null if none came). */
    static String awaitSnackbar(Activity screen) throws InterruptedException {
        // It tries up to 60 rounds, each moving the looper clock 50 ms and sleeping 20 ms of real
        // time. That gives up after 60 × 50 = 3000 ms of looper time and returns null. The real
        // sleep gives work on other threads time to post back.
        for (int i = 0; i < 60; i++) {
            String text = snackbar(screen);
            if (text != null) {
                return text;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Depth-first search for the view with Material's snackbar_text id; it returns null when none
     * is attached.
     */
    private static String find(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited from last to first, so of two sibling snackbars the one added
            // later is found first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                String text = find(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** A tap as the user makes it: bound views take one click per main-looper turn. */
    static void tap(View view) {
        view.performClick();
        // Idling right after the click runs what the click posted, so the view can take the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start to the split test's first step, for the given interests, in account act_1001. */
    static SplitTestCreateFragment openSplitTest(AddToAdSetActivity[] holder, String... idNames) throws Exception {
        // holder is a one-element array that hands the AddToAdSetActivity back to the caller
        // beside the returned fragment. idNames are id and name pairs, passed on to
        // AdSetJobTest.interests.
        Activity start = Flow.launch();
        AdSetJobTest.signInPaid(start);
        holder[0] = AdSetJobTest.open(start, AdSetJobTest.interests(idNames));
        return splitFromAccount(holder[0]);
    }

    /** The first ad account, then its split test button. */
    static SplitTestCreateFragment splitFromAccount(AddToAdSetActivity screen) throws Exception {
        // Row 0 of the ad account list, clicked on its text_group view, brings CampaignFragment on
        // top, which the cast below needs.
        AdSetJobTest.clickRow(screen.adAccountFragment.recycler_view, 0, R.id.text_group);
        tap(((CampaignFragment) AdSetJobTest.top(screen)).create_split_test_button);
        // The split test's create fragment is on top only after this idle, so the cast would fail
        // without it.
        Flow.idle();
        return (SplitTestCreateFragment) AdSetJobTest.top(screen);
    }

    /** Fills the first step (ad set budget, one country) and goes on to the split step. */
    static SplitTestSplitFragment fillAndGoOn(AddToAdSetActivity screen, SplitTestCreateFragment create, String campaign, boolean cbo, String budget) throws Exception {
        create.campaign_edit_text.setText(campaign);
        create.ad_set_edit_text.setText("Split");
        // Both budget paths are reachable: with cbo the CBO frame is tapped and the campaign
        // budget is filled; otherwise the ad set budget is filled.
        if (cbo) {
            tap(create.cbo_frame);
            create.budget_edit_text.setText(budget);
        } else {
            create.budget_edit_text_ad_set.setText(budget);
        }
        // Opens the country dialog; checking row 0 and confirming sets exactly one location before
        // next.
        create.location_dropdown_frame.performClick();
        Flow.idle();
        AdSetJobTest.clickRow(create.countryDialog.recycler_view, 0, R.id.checkbox);
        tap(create.countryDialog.confirm_button);
        create.next_button.performClick();
        Flow.idle();
        return (SplitTestSplitFragment) AdSetJobTest.top(screen);
    }

    @Test
    public void splitThreeInterestsIntoTwoAdSets() throws Exception {
        // A paid user at the start sends three "yoga" interests, as the search lists them, to an ad set.
        Activity start = Flow.launch();
        AdSetJobTest.signInPaid(start);
        ArrayList<InterestModel> yoga = AdSetJobTest.interests("6003123456789", "Yoga International",
                "6003139266461", "Yoga", "6003020834693", "Yoga Journal");
        // Audience upper bounds are 2,900,000 for Yoga International, 290,000,000 for Yoga and
        // 9,100,000 for Yoga Journal. Largest first, that is Yoga, Yoga Journal, Yoga
        // International.
        yoga.get(0).setAudience_size_upper_bound(2900000);
        yoga.get(1).setAudience_size_upper_bound(290000000);
        yoga.get(2).setAudience_size_upper_bound(9100000);
        AddToAdSetActivity screen = AdSetJobTest.open(start, yoga);
        SplitTestCreateFragment create = splitFromAccount(screen);
        Flow.save(screen, "split-01-create");

        tap(create.next_button); // no campaign name yet: the step stays
        assertEquals("Please enter a campaign name.", snackbar(screen));
        Flow.idle();
        assertTrue(AdSetJobTest.top(screen) instanceof SplitTestCreateFragment);

        SplitTestSplitFragment split = fillAndGoOn(screen, create, "Split Test One", false, "5");
        // Two ad sets are chosen with no overlap, so the split list holds two rows.
        split.seek_bar_ad_set.setValue(2f);
        split.switch_no_overlap.setChecked(true);
        Flow.idle();
        assertEquals(2, split.recycler_view_ly.getAdapter().getItemCount());
        Flow.save(screen, "split-02-split");
        split.next_button.performClick();
        Flow.idle();

        SplitTestAdFragment ads = (SplitTestAdFragment) AdSetJobTest.top(screen);
        Flow.idle();
        assertEquals(2, ads.recycler_view.getAdapter().getItemCount());
        // Both ads are chosen. Two ads in each of the two ad sets gives the 4 ads asserted at the
        // end.
        AdSetJobTest.clickRow(ads.recycler_view, 0, R.id.card_view);
        AdSetJobTest.clickRow(ads.recycler_view, 1, R.id.card_view);
        Flow.save(screen, "split-03-ads");
        ads.confirm_button.performClick();
        Flow.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        // successView becomes visible once the job has finished.
        assertEquals(View.VISIBLE, ads.loadingDialog.successView.getVisibility());

        JSONArray adSets = new JSONObject(AdSetJobTest.graphGet(ads.campaignIdFromFB + "/adsets?fields=name,targeting")).getJSONArray("data");
        assertEquals(2, adSets.length());
        String all = adSets.toString();
        // By audience, largest first: Yoga and Yoga International in the first ad set, Yoga Journal in
        // the second, which excludes the first one's interests.
        assertTrue(all, all.contains("Split - Yoga\"") && all.contains("Split - Yoga Journal") && all.contains("exclusions"));
        JSONArray created = new JSONObject(AdSetJobTest.graphGet(ads.campaignIdFromFB + "/ads?fields=name")).getJSONArray("data");
        assertEquals(4, created.length());
    }
}
