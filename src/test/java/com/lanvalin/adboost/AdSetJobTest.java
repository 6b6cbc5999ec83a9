/*
 * Robolectric end-to-end tests that drive the add-to-ad-set screen as a user would, then read the
 * Graph server back to check what was written. Every test signs in a paid user and opens the
 * screen with chosen interests. It then clicks through the account, campaign and ad-set lists and
 * confirms the dialogs that follow. The main looper is paused, so work posted by a click runs only
 * when a helper or Flow.idle lets the looper turn. The static session fields are reset on each
 * sign-in because all the tests share them.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Fragments.NewAdSetFragment;
import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;
import com.lanvalin.adboost.Fragments.PreviewFragment;
import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.Utils.CountryDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.AdAccountStore;
import unnamed.Billing;
import unnamed.FacebookTestUser;
import unnamed.GraphServer;
import unnamed.UserSessionManager;

/** The ad-set job: a paid user adds chosen interests to ad sets in their ad accounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdSetJobTest {

    /** Signs the local test user in (Facebook stand-in), marks them paid and loads their document. */
    static void signInPaid(Activity activity) throws Exception {
        // The Facebook access token is set first, so the code under test sees a signed-in Facebook
        // user.
        AccessToken.setCurrentAccessToken(FacebookTestUser.accessToken("1234"));
        // The Firebase uid is the Facebook id with "fb" in front, and this same uid keys the user
        // document that is written and then read below.
        String uid = "fb" + FacebookTestUser.id();
        Map<String, Object> doc = new LinkedHashMap<>();
        // Every counter field is seeded to 0, so the loaded user model starts from zero on each of
        // them.
        for (String count : new String[]{"hour_page_call_count", "day_page_search_call_count", "lists_left",
                "adAccount_zipped", "searches_left", "clicks_left", "total_months", "a_invoice_attempted"}) {
            doc.put(count, 0);
        }
        doc.put("firebase_user_id", uid);
        doc.put("fb_user_id", FacebookTestUser.id());
        // The write's task is not awaited, and the read below calls getResult() at once, so both
        // must have finished by the time their calls return.
        FirebaseFirestore.getInstance().collection("user").document(uid).set(doc);
        Billing.markPaid(uid, "sm");
        AdAccountStore data = (AdAccountStore) FirebaseFirestore.getInstance().collection("user").document(uid).get().getResult();
        // Two accounts are cached: act_1001 in USD and act_1002 in INR. The account list therefore
        // shows two rows, and every test here works in row 0, act_1001.
        UserSessionManager.cachedAdAccounts = new ArrayList<>();
        UserSessionManager.cachedAdAccounts.add(account("act_1001", "Test Ad Account", "USD"));
        UserSessionManager.cachedAdAccounts.add(account("act_1002", "Second Ad Account", "INR"));
        // A fresh UserModel replaces any left by an earlier test, because these static fields
        // outlive each test.
        UserSessionManager.currentUser = new com.lanvalin.adboost.Models.UserModel();
        // The callback turns a load error into an AssertionError, which fails the test at once.
        // Success needs no action.
        UserSessionManager.loadUserFromSnapshot(activity, data, false, new unnamed.SimpleCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
    }

    /**
     * Builds an account model with status 1. The account id is the id without its first four
     * characters, so act_1001 gives 1001.
     */
    static AdAccountModel account(String id, String name, String currency) {
        AdAccountModel m = new AdAccountModel();
        m.setId(id);
        m.setAccount_id(id.substring(4));
        m.setName(name);
        m.setCurrency(currency);
        m.setAccount_status(1);
        return m;
    }

    /**
     * Reads the arguments as id, name pairs, so ("1","Yoga","2","Running") gives two interests.
     * Each one comes back selected, with the path Interests then its name and an upper audience
     * bound of 1,000,000.
     */
    static ArrayList<InterestModel> interests(String... idNames) {
        ArrayList<InterestModel> list = new ArrayList<>();
        // The arguments must come in pairs, because an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < idNames.length; i += 2) {
            InterestModel m = new InterestModel();
            m.setId(idNames[i]);
            m.setName(idNames[i + 1]);
            m.setPath(java.util.Arrays.asList("Interests", idNames[i + 1]));
            m.setAudience_size_upper_bound(1000000);
            m.setSelected(true);
            list.add(m);
        }
        return list;
    }

    /** The intent the interest search sends for the chosen interests. */
    static AddToAdSetActivity open(Activity from, ArrayList<InterestModel> chosen) throws Exception {
        Intent intent = new Intent(from, AddToAdSetActivity.class);
        // Both extra keys come from string resources, so they match what the screen reads only
        // while both sides use the same R.string entries.
        intent.putExtra(from.getString(R.string.isPageModel), false);
        intent.putParcelableArrayListExtra(from.getString(R.string.itemsToAddToAdSet), chosen);
        // The result of Flow.start is cast, so it must be the AddToAdSetActivity launched from
        // this intent.
        AddToAdSetActivity screen = (AddToAdSetActivity) Flow.start(intent);
        Flow.idle();
        return screen;
    }

    /**
     * Returns whatever fragment sits in main_frame now. Call it only after the navigating click
     * has been processed, because casting the result to the wrong fragment type throws
     * ClassCastException.
     */
    static Fragment top(AddToAdSetActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * A RecyclerView creates rows only after measure and layout, so the list is forced to 480 by
     * 800 pixels first. Without this, findViewHolderForAdapterPosition returns null. A position
     * that does not fit on screen still gives null, and that leads to a NullPointerException.
     */
    static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the child with viewId inside the row, not to the row itself.
        row.findViewById(viewId).performClick();
        Flow.idle();
    }

    /**
     * Adds two interests to an existing ad set and picks two countries, then copies one ad into
     * that ad set. The Graph data is checked after each write.
     */
    @Test
    public void addInterestsToAdSets() throws Exception {
        Activity start = Flow.launch();
        signInPaid(start);
        AddToAdSetActivity screen = open(start, interests("6003107902433", "Yoga", "6003384248805", "Running"));
        com.lanvalin.adboost.Fragments.AdAccountFragment accounts = screen.adAccountFragment;
        // Two rows, one for each account cached by signInPaid.
        assertEquals(2, accounts.recycler_view.getAdapter().getItemCount());
        Flow.save(screen, "adsets-01-accounts");
        // Row 0 is act_1001, and the cast below requires this click to bring up a
        // CampaignFragment.
        clickRow(accounts.recycler_view, 0, R.id.text_group);
        com.lanvalin.adboost.Fragments.CampaignFragment campaigns = (com.lanvalin.adboost.Fragments.CampaignFragment) top(screen);
        Flow.save(screen, "adsets-02-campaigns");
        // Expects the two campaigns that the Graph server holds for the first account.
        assertEquals(2, campaigns.recycler_view.getAdapter().getItemCount());

        // Running Gear Traffic: its two ad sets; pick the first and just add the interests.
        clickRow(campaigns.recycler_view, 1, R.id.main_layout);
        AdSetFragment adSets = (AdSetFragment) top(screen);
        assertEquals(2, adSets.recycler_view.getAdapter().getItemCount());
        // Selects ad set 0. just_add and the later read-back both use this selection through
        // getSelectedAdSet.
        clickRow(adSets.recycler_view, 0, R.id.text_group);
        Flow.save(screen, "adsets-03-adsets");
        tap(adSets.just_add_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        CountryDialog countries = adSets.countryDialog;
        tap(countries.confirm_button); // no country chosen: the dialog stays
        assertTrue(countries.dialog.isShowing());
        // Checks rows 0 and 1, which chooses two countries before confirming again.
        clickRow(countries.recycler_view, 0, R.id.checkbox);
        clickRow(countries.recycler_view, 1, R.id.checkbox);
        tap(countries.confirm_button);
        Flow.idle();
        // The visible success view of the loading dialog is the sign that the targeting update
        // finished.
        assertEquals(View.VISIBLE, adSets.loadingDialog.successView.getVisibility());
        // Reads the stored targeting back for the selected ad set. Both interest ids must appear,
        // and the JSON is the assertion message, so a failure prints what was stored.
        String stored = graphGet(adSets.adapter.getSelectedAdSet().getId() + "?fields=targeting");
        assertTrue(stored, stored.contains("6003107902433") && stored.contains("6003384248805"));

        // Copy an ad of the account into the updated ad set.
        String adSetId = adSets.adapter.getSelectedAdSet().getId();
        // The ad count is taken before the copy, so the final check can expect exactly one more.
        int adsBefore = count(graphGet(adSetId + "/ads"));
        tap(adSets.loadingDialog.copy_ad_button);
        Flow.idle();
        CopyAdsFragment copy = (CopyAdsFragment) top(screen);
        // At least two ads must be offered, which guarantees that row 0 exists to click.
        assertTrue(copy.recycler_view.getAdapter().getItemCount() >= 2);
        Flow.save(screen, "adsets-04-copy-ads");
        clickRow(copy.recycler_view, 0, R.id.card_view);
        tap(copy.confirm_button);
        // Confirm raises an alert, and its positive button starts the copy.
        copy.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(View.VISIBLE, copy.loadingDialog.successView.getVisibility());
        // For example, an ad set holding 3 ads must hold 4 after the copy.
        assertEquals(adsBefore + 1, count(graphGet(adSetId + "/ads")));
    }

    /** Walks to a campaign's ad sets: accounts, first account, the campaign at campaignRow. */
    static AdSetFragment toAdSets(AddToAdSetActivity screen, int campaignRow) throws Exception {
        clickRow(screen.adAccountFragment.recycler_view, 0, R.id.text_group);
        clickRow(((CampaignFragment) top(screen)).recycler_view, campaignRow, R.id.main_layout);
        return (AdSetFragment) top(screen);
    }

    static void pickCountries(CountryDialog dialog, int... rows) throws Exception {
        for (int row : rows) {
            clickRow(dialog.recycler_view, row, R.id.checkbox);
        }
        tap(dialog.confirm_button);
        Flow.idle();
    }

    /**
     * Creates a new ad set in the second campaign. Before that, it checks that an empty budget
     * blocks creation and that the stats sheet opens from the form.
     */
    @Test
    public void newAdSetInCampaign() throws Exception {
        Activity start = Flow.launch();
        signInPaid(start);
        AddToAdSetActivity screen = open(start, interests("6003107902433", "Yoga", "6003384248805", "Running"));
        // Campaign row 1 is the campaign whose ad sets are read back at the end as 2002/adsets.
        tap(toAdSets(screen, 1).create_ad_set_button);
        Flow.idle();
        NewAdSetFragment form = (NewAdSetFragment) top(screen);
        form.ad_set_edit_text.setText("Yoga and Running");
        tap(form.just_add_button); // empty budget: nothing is created
        // Passes if no dialog was ever shown or if the latest one is closed, so a dialog closed
        // earlier does not fail the check.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The budget is typed as 12.5 units, and the final check expects 1250, which is 12.5 times
        // 100.
        form.budget_edit_text_ad_set.setText("12.5");
        tap(form.location_dropdown_frame);
        // Rows 0 and 1 are checked and confirmed, which fills the form's locations.
        pickCountries(form.countryDialog, 0, 1);

        tap(form.stats_button);
        Flow.idle();
        // The sheet is found by its tag, so this tag must match the one the form shows it under.
        StatsBottomSheet stats = (StatsBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("ad_set_stats_fragment_tag");
        assertEquals(View.VISIBLE, stats.rectangle1.getVisibility());
        // More than one chip must be present, so the sheet got past its empty state.
        assertTrue(stats.chipGroup.getChildCount() > 1);
        Flow.save(screen, "adsets-05-stats");
        // The sheet is dismissed, and the looper idled, before the form's create button is tapped
        // again.
        stats.dismiss();
        Flow.idle();

        tap(form.just_add_button);
        // The positive button of createDialog confirms the creation, and the request runs when the
        // looper is idled after it.
        form.createDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(View.VISIBLE, form.loadingDialog.successView.getVisibility());
        String adSets = graphGet("2002/adsets?fields=name,daily_budget");
        // Both the name and 1250 must appear in the campaign's ad set list. The JSON is the
        // assertion message.
        assertTrue(adSets, adSets.contains("Yoga and Running") && adSets.contains("1250"));
    }

    /**
     * Builds include and exclude layers from three interests and previews one layer, then sends
     * the layered targeting and checks it on the Graph server.
     */
    @Test
    public void layeringAndPreview() throws Exception {
        Activity start = Flow.launch();
        signInPaid(start);
        AddToAdSetActivity screen = open(start, interests("6003107902433", "Yoga", "6003384248805", "Running",
                "6003139266461", "Basketball"));
        AdSetFragment adSets = toAdSets(screen, 1);
        // Ad set 0 is selected before layering, and layering.adSet is later read back as the one
        // to check.
        clickRow(adSets.recycler_view, 0, R.id.text_group);
        tap(adSets.layering_button);
        Flow.idle();
        LayeringFragment layering = (LayeringFragment) top(screen);
        tap(layering.include_layer_button);
        tap(layering.exclude_layer_button);
        tap(layering.include_layer_button); // three interests allow no third layer
        // The third include tap adds nothing. That leaves three layers: Default at row 0, include
        // A at row 1 and Exclude at row 2, matching the moves below.
        assertEquals(3, layering.layers.size());
        tap(layering.confirm_add_button); // the new layers are still empty: nothing is sent
        // alertDialog stays null, which shows that confirm returned before building its dialog.
        assertTrue(layering.alertDialog == null);
        moveToLayer(layering, 0, 1); // Yoga to the include layer A
        moveToLayer(layering, 1, 2); // Running to Exclude; Basketball stays in the default layer
        // Interest row 2, Basketball, was never moved, so it still reports the Default layer.
        assertEquals("Default", layering.interests.get(2).getInLayer());
        Flow.save(screen, "adsets-06-layering");

        tap(layering.layer_text_view);
        Flow.idle();
        // Row 1 is include layer A, which holds only Yoga.
        clickRow(layering.recycler_view_ly, 1, R.id.preview_button);
        PreviewFragment preview = (PreviewFragment) top(screen);
        Flow.idle();
        // One row, Yoga, the only interest in that layer.
        assertEquals(1, preview.recycler_view.getAdapter().getItemCount());
        Flow.save(screen, "adsets-07-preview");
        // Back returns to the layering fragment, whose fields are still used below.
        screen.onBackPressed();
        Flow.idle();

        tap(layering.confirm_add_button);
        // On this path the country dialog comes after the confirmation, whereas the forms choose
        // countries before confirming.
        layering.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        // One country is enough to let the update go ahead.
        pickCountries(layering.countryDialog, 0);
        assertEquals(View.VISIBLE, layering.loadingDialog.successView.getVisibility());
        String updated = graphGet(layering.adSet.getId() + "?fields=targeting");
        // In Graph targeting, excluded interests sit under exclusions and included ones under
        // flexible_spec, so both keys prove that the two layers were sent.
        assertTrue(updated, updated.contains("exclusions") && updated.contains("flexible_spec"));
    }

    /**
     * Creates a campaign and its ad set together in the first account, after checking that an
     * empty budget stops creation.
     */
    @Test
    public void newCampaignWithAdSet() throws Exception {
        Activity start = Flow.launch();
        signInPaid(start);
        AddToAdSetActivity screen = open(start, interests("6003107902433", "Yoga", "6003384248805", "Running"));
        clickRow(screen.adAccountFragment.recycler_view, 0, R.id.text_group);
        tap(((CampaignFragment) top(screen)).create_campaign_button);
        Flow.idle();
        NewCampaignNAdSetFragment form = (NewCampaignNAdSetFragment) top(screen);
        form.campaign_edit_text.setText("Summer Fitness");
        form.ad_set_edit_text.setText("Yoga Runners");
        tap(form.location_dropdown_frame);
        // Countries are chosen before any budget is typed, so the empty-budget tap below can fail
        // only on the budget.
        pickCountries(form.countryDialog, 0);
        tap(form.just_add_button); // empty budget: no campaign is made
        // loadingDialog is still null, which shows that no create request was started.
        assertTrue(form.loadingDialog == null);
        // Both the campaign budget and the ad-set budget are filled in before the real attempt.
        form.budget_edit_text.setText("20");
        form.budget_edit_text_ad_set.setText("20");
        Flow.save(screen, "adsets-08-new-campaign");
        tap(form.just_add_button);
        Flow.idle();
        // confirmDialog exists only after the tap has been processed, which is why the looper is
        // idled first.
        form.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(View.VISIBLE, form.loadingDialog.successView.getVisibility());
        // Campaigns are listed under act_1001, the account in row 0.
        String campaigns = graphGet("act_1001/campaigns?fields=name");
        assertTrue(campaigns, campaigns.contains("Summer Fitness"));
        // form.campaignId holds the id of the campaign just created. Its ad sets must carry the
        // typed name and the Running interest id.
        String adSets = graphGet(form.campaignId + "/adsets?fields=name,targeting");
        assertTrue(adSets, adSets.contains("Yoga Runners") && adSets.contains("6003384248805"));
    }

    /** The add-to-layer button of an interest row, then the layer at layerRow in AddToLayerDialog. */
    static void moveToLayer(LayeringFragment layering, int interestRow, int layerRow) throws Exception {
        clickRow(layering.recycler_view_in, interestRow, R.id.add_to_layer_button);
        // The layer dialog comes from the first click, so its list is touched only after clickRow
        // has idled that click.
        clickRow(layering.addToLayerDialog.recycler_view, layerRow, R.id.main_layout);
    }

    /** A user's tap: the click, then the main looper's turn (bound clicks are debounced per turn). */
    static void tap(View view) {
        view.performClick();
        // Runs everything queued on the paused main looper, so handlers posted by the click have
        // finished before the test reads any state.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts the entries of the "data" array in a Graph list response, so {"data":[{},{}]} gives
     * 2. A response without "data" makes getAsJsonArray return null, and size then throws a
     * NullPointerException.
     */
    static int count(String list) {
        return new com.google.gson.JsonParser().parse(list).getAsJsonObject().getAsJsonArray("data").size();
    }

    /** Reads an object from the Graph server as the test user. */
    static String graphGet(String path) throws Exception {
        // The token is joined with & when the path already has a query and with ? otherwise. For
        // example, x?fields=targeting becomes x?fields=targeting&access_token=…
        java.net.URL url = new java.net.URL(GraphServer.shared().baseUrl() + path
                + (path.contains("?") ? "&" : "?") + "access_token=" + FacebookTestUser.token());
        // Try-with-resources closes the stream even if reading throws, and the whole body is
        // decoded as UTF-8.
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
