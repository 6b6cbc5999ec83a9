/*
 * Robolectric tests for the plain rules behind the ad-set forms and the metric sorts, plus one
 * screen test of the stats sheet's fallback. Most tests call static helpers on
 * NewCampaignNAdSetFragment directly, with strings and lists, so no screen is needed. The last
 * test reuses the sign-in and screen-opening helpers of AdSetJobTest only to host the sheet in a
 * fragment manager.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.KeywordModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.CpmComparator;
import unnamed.CtrComparator;

/** The rules the ad-set forms, the stats sheet and the analytics sort rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdSetRulesTest {

    /**
     * Builds country models in the given order, each named by its own code. The targeting test
     * reads them back by index, so the order matters.
     */
    static ArrayList<CountryModel> countries(String... codes) {
        ArrayList<CountryModel> list = new ArrayList<>();
        for (String code : codes) {
            CountryModel c = new CountryModel();
            c.setCountry_code(code);
            c.setName(code);
            list.add(c);
        }
        return list;
    }

    /**
     * Empty, zero and non-numeric text are all refused, while a positive decimal such as 12.5
     * passes.
     */
    @Test
    public void budgetMustBeAPositiveNumber() {
        assertFalse(NewCampaignNAdSetFragment.validBudget(""));
        assertFalse(NewCampaignNAdSetFragment.validBudget("0"));
        assertFalse(NewCampaignNAdSetFragment.validBudget("ten"));
        assertTrue(NewCampaignNAdSetFragment.validBudget("12.5"));
    }

    /**
     * Each failing call breaks exactly one rule, so the returned message shows which check was
     * reached. A fully valid call returns null.
     */
    @Test
    public void formChecksNameTheFirstMistake() {
        ArrayList<CountryModel> us = countries("US");
        // A Lifetime budget needs both dates, so null start and end give the date message.
        assertEquals("Please choose the start and end dates.",
                NewCampaignNAdSetFragment.validateCommon("Lifetime", null, null, "18", "65", us, "LINK_CLICKS", null, null, null, null));
        // An end one day before the start is rejected, with the dates passed as year-month-day
        // strings.
        assertEquals("The end date must come after the start date.",
                NewCampaignNAdSetFragment.validateCommon("Lifetime", "2026-05-02", "2026-05-01", "18", "65", us, "LINK_CLICKS", null, null, null, null));
        // Daily skips the date checks, so 40 over 30 reaches the age check.
        assertEquals("The minimum age can't be above the maximum age.",
                NewCampaignNAdSetFragment.validateCommon("Daily", null, null, "40", "30", us, "LINK_CLICKS", null, null, null, null));
        // An empty country list gives the location message even though the ages and goal are
        // valid.
        assertEquals("Please select at least one location.",
                NewCampaignNAdSetFragment.validateCommon("Daily", null, null, "18", "65", new ArrayList<>(), "LINK_CLICKS", null, null, null, null));
        // CONVERSIONS without a pixel id, the eighth argument, gives the pixel message.
        assertEquals("Please choose a pixel.",
                NewCampaignNAdSetFragment.validateCommon("Daily", null, null, "18", "65", us, "CONVERSIONS", null, null, null, null));
        // REACH with every later argument null gives the page message, while LINK_CLICKS with the
        // same nulls did not.
        assertEquals("Please choose a page.",
                NewCampaignNAdSetFragment.validateCommon("Daily", null, null, "18", "65", us, "REACH", null, null, null, null));
        // Supplying pixel 8001 with CONVERSIONS clears every check, so null means the form is
        // valid.
        assertNull(NewCampaignNAdSetFragment.validateCommon("Daily", null, null, "18", "65", us, "CONVERSIONS", "8001", null, null, null));
    }

    @Test
    public void targetingSpecCarriesAgesGenderInterestsAndCountries() throws Exception {
        // Women is passed here, and the check below expects gender code 2, while All later gives
        // 0.
        JSONObject spec = NewCampaignNAdSetFragment.buildTargeting("21", "45", "Women",
                AdSetJobTest.interests("1", "Yoga", "2", "Running"), null, false, countries("US", "CA"));
        assertEquals(21, spec.getInt("age_min"));
        assertEquals(45, spec.getInt("age_max"));
        assertEquals(2, spec.getJSONArray("genders").getInt(0));
        // Interests go into flexible_spec[0].interests in list order, so index 1 is Running, with
        // id 2.
        assertEquals("2", spec.getJSONArray("flexible_spec").getJSONObject(0).getJSONArray("interests").getJSONObject(1).getString("id"));
        // Countries keep their order too, so index 1 is CA.
        assertEquals("CA", spec.getJSONObject("geo_locations").getJSONArray("countries").getString(1));

        PagePlusInterestModel page = new PagePlusInterestModel();
        page.setInterest_id("77");
        // With the interest list null, a page list given and true passed, the page's interest_id
        // 77 becomes the interest.
        JSONObject pages = NewCampaignNAdSetFragment.buildTargeting("18", "65", "All", null,
                new ArrayList<>(Arrays.asList(page)), true, countries("IN"));
        assertEquals(0, pages.getJSONArray("genders").getInt(0));
        assertEquals("77", pages.getJSONArray("flexible_spec").getJSONObject(0).getJSONArray("interests").getJSONObject(0).getString("id"));
    }

    @Test
    public void metricSortsPutTheHighestFirst() {
        ArrayList<KeywordModel> keywords = new ArrayList<>();
        // Each row is {ctr, cpm}. Sorting by ctr gives 2.5, 1.5, 0.5, and sorting by cpm gives
        // 9.0, 3.0, 1.0, highest first both times.
        double[][] rows = {{0.5, 3.0}, {2.5, 1.0}, {1.5, 9.0}};
        for (double[] row : rows) {
            KeywordModel k = new KeywordModel();
            k.setCtr(row[0]);
            k.setCpm(row[1]);
            keywords.add(k);
        }
        keywords.sort(CtrComparator.INSTANCE);
        // A delta of 0 demands exact equality, which holds because the values are only stored and
        // read back, never computed.
        assertEquals(2.5, keywords.get(0).getCtr(), 0);
        assertEquals(0.5, keywords.get(2).getCtr(), 0);
        keywords.sort(CpmComparator.INSTANCE);
        assertEquals(9.0, keywords.get(0).getCpm(), 0);
        assertEquals(1.0, keywords.get(2).getCpm(), 0);
    }

    /**
     * Shows the stats sheet with targeting but without an optimization goal, so it cannot build a
     * request and must fall back to its no-data state.
     */
    @Test
    public void statsSheetShowsNoDataWhenItCannotBuildARequest() throws Exception {
        Activity start = Flow.launch();
        AdSetJobTest.signInPaid(start);
        // The screen serves only as a host whose fragment manager shows the sheet.
        AddToAdSetActivity screen = AdSetJobTest.open(start, AdSetJobTest.interests("1", "Yoga", "2", "Running"));
        StatsBottomSheet sheet = new StatsBottomSheet();
        Bundle args = new Bundle();
        args.putBoolean("viaTargeting", true);
        args.putString("adAccountId", "act_1001");
        args.putString("targeting", "{\"age_min\":18}");
        sheet.setArguments(args); // no optimization goal
        sheet.show(screen.getSupportFragmentManager(), "stats");
        Flow.idle();
        // The reach text must equal the NA string resource, so the check follows any change to
        // that text.
        assertEquals(screen.getString(R.string.NA), sheet.reach_value.getText().toString());
        assertEquals(View.VISIBLE, sheet.unavailable_image.getVisibility());
        // The loading view must be GONE, meaning the sheet settled on no data instead of waiting
        // for a request.
        assertEquals(View.GONE, sheet.loadingView.getVisibility());
    }
}
