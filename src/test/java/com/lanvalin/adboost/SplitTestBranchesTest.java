/*
 * Checks the guards of the split-test flow in AddToAdSetActivity. Each test asserts a snackbar's
 * text and that the current fragment stays on top, or, in the last test, what the Graph server
 * holds afterwards. The screens are reached through helpers from AdSetJobTest and
 * SplitTestJobTest: signInPaid and open reach the screen, openSplitTest and fillAndGoOn go on to
 * the split step, and tap and awaitSnackbar click and read messages while the main looper is
 * paused.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.SplitTestJobTest.awaitSnackbar;
import static com.lanvalin.adboost.SplitTestJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Fragments.SplitTestCreateFragment;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The checks the split-test job rests on: interest count, ad set count, CBO budget, ad choice, overlap. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplitTestBranchesTest {

    @Test
    public void oneInterestIsNoSplitTest() throws Exception {
        android.app.Activity start = Flow.launch();
        AdSetJobTest.signInPaid(start);
        // A single interest is passed as one id and name pair.
        AddToAdSetActivity screen = AdSetJobTest.open(start, AdSetJobTest.interests("6003139266461", "Yoga"));
        AdSetJobTest.clickRow(screen.adAccountFragment.recycler_view, 0, R.id.text_group);
        tap(((CampaignFragment) AdSetJobTest.top(screen)).create_split_test_button);
        // With one interest, the split test button shows split_test_at_least_2 and opens no split
        // step.
        assertEquals(start.getString(R.string.split_test_at_least_2), awaitSnackbar(screen));
        assertTrue(AdSetJobTest.top(screen) instanceof CampaignFragment);
    }

    @Test
    public void oneAdSetOrTooLowCampaignBudgetKeepsTheSplitStep() throws Exception {
        AddToAdSetActivity[] holder = new AddToAdSetActivity[1];
        SplitTestCreateFragment create = SplitTestJobTest.openSplitTest(holder, "6003139266461", "Yoga", "6003512053894", "Running");
        AddToAdSetActivity screen = holder[0];
        // CBO is on with a campaign budget of 1.
        SplitTestSplitFragment split = SplitTestJobTest.fillAndGoOn(screen, create, "CBO Split", true, "1");
        // The slider has not been moved yet, so next asks for it with drag_slider_please.
        tap(split.next_button);
        assertEquals(screen.getString(R.string.drag_slider_please), awaitSnackbar(screen));
        Flow.idle();
        // Two ad sets need 2 × 1.0 = 2.0, which is above the 1 entered, so next is refused again.
        split.seek_bar_ad_set.setValue(2f);
        tap(split.next_button);
        // USD's minimum of 100 cents a day for each of the two ad sets.
        assertEquals("Budget must be at least 2.0 for 2 ad sets.", awaitSnackbar(screen));
        assertTrue(AdSetJobTest.top(screen) instanceof SplitTestSplitFragment);
    }

    @Test
    public void anAdMustBeChosenAndOverlapKeepsPlainInterests() throws Exception {
        AddToAdSetActivity[] holder = new AddToAdSetActivity[1];
        SplitTestCreateFragment create = SplitTestJobTest.openSplitTest(holder, "6003139266461", "Yoga", "6003512053894", "Running");
        AddToAdSetActivity screen = holder[0];
        // CBO is off with an ad set budget of 4, and the no-overlap switch is left off.
        SplitTestSplitFragment split = SplitTestJobTest.fillAndGoOn(screen, create, "Overlap Split", false, "4");
        split.seek_bar_ad_set.setValue(2f);
        tap(split.next_button);
        Flow.idle();
        SplitTestAdFragment ads = (SplitTestAdFragment) AdSetJobTest.top(screen);
        // Confirming with no ad chosen shows select_an_ad and goes no further.
        tap(ads.confirm_button);
        assertEquals(screen.getString(R.string.select_an_ad), awaitSnackbar(screen));
        Flow.idle();
        // The second ad row is chosen, by its card_view.
        AdSetJobTest.clickRow(ads.recycler_view, 1, R.id.card_view);
        tap(ads.confirm_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        // campaignIdFromFB is read after the job, so these Graph GETs list what the job created
        // under that campaign.
        JSONArray adSets = new JSONObject(AdSetJobTest.graphGet(ads.campaignIdFromFB + "/adsets?fields=name,targeting")).getJSONArray("data");
        assertEquals(2, adSets.length());
        // With overlap allowed, no ad set's targeting holds an exclusions entry.
        assertFalse(adSets.toString().contains("exclusions"));
        assertEquals(2, new JSONObject(AdSetJobTest.graphGet(ads.campaignIdFromFB + "/ads")).getJSONArray("data").length());
    }
}
