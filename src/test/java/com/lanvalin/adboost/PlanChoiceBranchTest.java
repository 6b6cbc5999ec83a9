/*
 * Robolectric tests on ChoosePlanActivity. They check that each tier in each mode shows its own
 * card and sends its plan code and price id to the next screen, that rupee or dollar prices follow
 * the stored location, that the offline layout appears and clears, and that an ended plan arrives
 * with the expired notice. Each test signs a user in through PlansJobTest.signInUser with the
 * fields that steer the branch, then starts the screen with PlansJobTest.start. Each continue tap
 * is read back as the intent Robolectric recorded for it.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The plan picker's branches: every tier in both modes, the USD prices, the offline layout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlanChoiceBranchTest {

    /**
     * The stored location decides the currency: "India" gives rupee prices and inr ids, and
     * "United States" gives dollars and usd.
     */
    static ChoosePlanActivity plans(String location) throws Exception {
        PlansJobTest.signInUser(Collections.singletonMap("location", location));
        return (ChoosePlanActivity) PlansJobTest.start();
    }

    @Test
    public void eachTierInEachModeHandsItsPlanToTheSession() throws Exception {
        ChoosePlanActivity plans = plans("India");
        assertEquals("₹9588 yearly (Save ₹2400)", PlansJobTest.text(plans, R.id.silver_y_save));
        assertEquals("₹17988 yearly (Save ₹3600)", PlansJobTest.text(plans, R.id.ruby_y_save));
        // These arrays run in parallel and are indexed by tier t, in the order silver, gold,
        // emerald, ruby.
        View[] tiers = {plans.silver_frame, plans.gold_frame, plans.emerald_frame, plans.ruby_frame};
        View[] monthlyCards = {plans.silver_m_plan, plans.gold_m_plan, plans.emerald_m_plan, plans.ruby_m_plan};
        View[] yearlyCards = {plans.silver_y_plan, plans.gold_y_plan, plans.emerald_y_plan, plans.ruby_y_plan};
        String[] codes = {"s", "g", "e", "r"};
        for (String mode : new String[] {"y", "m"}) {
            // The loop runs yearly first, then monthly, and walks the tiers from ruby down to
            // silver.
            PlansJobTest.click("y".equals(mode) ? plans.yearly : plans.monthly);
            for (int t = 3; t >= 0; t--) {
                PlansJobTest.click(tiers[t]);
                View[] cards = "y".equals(mode) ? yearlyCards : monthlyCards;
                for (int c = 0; c < 4; c++) {
                    // Only the chosen tier's card for the current mode is VISIBLE. The others are
                    // INVISIBLE, not GONE, so they keep their space.
                    assertEquals(codes[t] + mode + " card " + c, c == t ? View.VISIBLE : View.INVISIBLE, cards[c].getVisibility());
                }
                PlansJobTest.click(plans.continue_button);
                // getNextStartedActivity removes the intent from Robolectric's queue, so each pass
                // reads the start made by its own continue tap.
                Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(codes[t] + mode, sent.getStringExtra("plan"));
                // The id joins the tier code, the mode and the currency. For example, t=1 in mode
                // m gives price_local_gm_inr.
                assertEquals("price_local_" + codes[t] + mode + "_inr", sent.getStringExtra(plans.getString(R.string.planId)));
            }
        }
    }

    @Test
    public void outsideIndiaPricesAndPlansAreInDollars() throws Exception {
        ChoosePlanActivity plans = plans("United States");
        assertEquals("$14.99 /mo", PlansJobTest.text(plans, R.id.silver_m_price));
        assertEquals("$143.88 yearly (Save $36.0)", PlansJobTest.text(plans, R.id.silver_y_save));
        assertEquals("$324 yearly (Save $95)", PlansJobTest.text(plans, R.id.gold_y_save));
        PlansJobTest.click(plans.emerald_frame);
        PlansJobTest.click(plans.continue_button);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With the yearly toggle never tapped, the id carries em (emerald with m) and ends in usd.
        assertEquals("price_local_em_usd", sent.getStringExtra(plans.getString(R.string.planId)));
    }

    @Test
    public void offlineShowsTheOfflineLayoutUntilRefreshFindsTheNetwork() throws Exception {
        ChoosePlanActivity plans = plans("India");
        ConnectivityManager cm = (ConnectivityManager) plans.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept so it can be restored. Clearing it, then sending the
        // broadcast, makes the screen recheck.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        plans.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.idle();
        assertEquals(View.VISIBLE, plans.offline_layout.getVisibility());
        assertEquals(View.GONE, plans.full_layout.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Refresh finds the restored network and swaps the offline layout back for the full one.
        PlansJobTest.click(plans.refresh_button_offline);
        assertEquals(View.GONE, plans.offline_layout.getVisibility());
        assertEquals(View.VISIBLE, plans.full_layout.getVisibility());
    }

    @Test
    public void endedPlanRoutesToThePlansWithTheExpiredNotice() throws Exception {
        Map<String, Object> ended = new LinkedHashMap<>();
        ended.put("plan", "gm");
        ended.put("plan_first_buy", true);
        // A first-bought plan with a canceled status sends the start route to the plans screen
        // with the planExpired extra set.
        ended.put("a_status", "canceled");
        PlansJobTest.signInUser(ended);
        ChoosePlanActivity plans = (ChoosePlanActivity) PlansJobTest.start();
        assertEquals(true, plans.getIntent().getBooleanExtra(plans.getString(R.string.planExpired), false));
        Flow.idle();
        // The notice is read from the snackbar's text view, found by the Material library's
        // snackbar_text id.
        View notice = plans.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Your plan has expired. Choose a plan to continue.", ((android.widget.TextView) notice).getText().toString());
    }
}
