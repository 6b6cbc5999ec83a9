/*
 * Checks the subscription screen of a paid user by setting user-document fields, marking the user
 * paid and opening SubscriptionActivity directly. Each action button opens a dialog that yes
 * confirms; the test then reads the user document again through doc() and checks both the stored
 * fields and the screen's texts and button visibility. The paid tier code decides the tier text:
 * gm shows Gold, ry shows Ruby. A last test opens the achievements screen, shares, and simulates a
 * lost network.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.AchievementActivity;
import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.Billing;
import unnamed.DateValue;
import unnamed.UserSessionManager;

/**
 * The subscription screen of a user a test made paid (Billing.markPaid): tier, renewal, period end
 * and quotas from the user document; stopping and restarting renewal, the payment method page and
 * withdrawing go through the functions stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscriptionJobTest {

    static Map<String, Object> doc() {
        // getResult is called without waiting, so the read must already be complete when get
        // returns; on a Task that is not yet complete, getResult throws IllegalStateException.
        return FirebaseFirestore.getInstance().collection("user").document(PlansJobTest.uid()).get().getResult().getData();
    }

    static void yes(SubscriptionActivity screen) throws Exception {
        screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirmation, so callers can check the document and
        // the screen right after this returns.
        Flow.idle();
    }

    @Test
    public void paidUserStopsAndRestartsRenewalThenWithdraws() throws Exception {
        // The quota values are distinct so each can be matched to its own text on the screen.
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("searches_left", 250);
        extra.put("clicks_left", 480);
        extra.put("lists_left", 12);
        extra.put("adAccount_zipped", 1);
        extra.put("start_date_lists", DateValue.now());
        extra.put("start_date_ad_acc", DateValue.now());
        PlansJobTest.signInUser(extra);
        Billing.markPaid(PlansJobTest.uid(), "gm");
        Activity first = PlansJobTest.start();
        System.out.println("paid user opened: " + first);
        Flow.idle();
        // The loop body is empty on purpose: each call takes one intent off the application's
        // queue, so the loop drains every screen started during sign-in and later reads see only
        // intents from the subscription screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        SubscriptionActivity sub = (SubscriptionActivity) Flow.start(new Intent(first, SubscriptionActivity.class));
        Flow.save(sub, "subscription-1");
        assertEquals("Gold", sub.plan_value_text_view.getText().toString());
        assertEquals("On", sub.renewal_value_text_view.getText().toString());
        assertEquals("250", sub.searches_value_text_view.getText().toString());
        assertEquals("480", sub.clicks_value_text_view.getText().toString());
        assertEquals("12", sub.list_value_text_view.getText().toString());
        // The swap text reads 2 although adAccount_zipped was stored as 1, so this field is
        // computed by the screen rather than copied.
        assertEquals("2", sub.swap_value_text_view.getText().toString());

        PlansJobTest.click(sub.cancel_subscription_button);
        yes(sub);
        // Renewal is stopped by setting a_cancel_at_period_end in the document; the screen then
        // shows Off and offers the renew button.
        assertEquals(true, doc().get("a_cancel_at_period_end"));
        assertEquals("Off", sub.renewal_value_text_view.getText().toString());
        assertEquals(View.VISIBLE, sub.renew_subscription_button.getVisibility());
        Flow.save(sub, "subscription-2-renewal-off");

        PlansJobTest.click(sub.renew_subscription_button);
        yes(sub);
        assertEquals(false, doc().get("a_cancel_at_period_end"));
        assertEquals("On", sub.renewal_value_text_view.getText().toString());

        PlansJobTest.click(sub.update_payment_method_button);
        Flow.idle();
        Intent portal = shadowOf(sub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), portal.getComponent().getClassName());
        // The extra defaults to false here, so the check fails if the intent does not carry it.
        assertTrue(portal.getBooleanExtra("isForStripePayment", false));

        PlansJobTest.click(sub.withdraw_button);
        yes(sub);
        assertEquals("canceled", doc().get("a_status"));
        // Withdrawing both marks the document canceled and clears the paid state in Billing.
        assertTrue(!Billing.isPaid(PlansJobTest.uid()));
    }

    static Activity paidUserStarts(Map<String, Object> extra) throws Exception {
        // The caller's map is changed in place, so each test passes a fresh one.
        extra.put("start_date_lists", DateValue.now());
        extra.put("start_date_ad_acc", DateValue.now());
        PlansJobTest.signInUser(extra);
        Billing.markPaid(PlansJobTest.uid(), "ry");
        return PlansJobTest.start();
    }

    @Test
    public void renewalAlreadyOffOffersRenewAndRefusesWithdraw() throws Exception {
        Activity main = paidUserStarts(new LinkedHashMap<>());
        FirebaseFirestore.getInstance().collection("user").document(PlansJobTest.uid()).update("a_cancel_at_period_end", true);
        // The flag is set both in the stored document and on the in-memory session user, so the
        // screen sees renewal as off from either source.
        UserSessionManager.currentUser.setA_cancel_at_period_end(true);
        SubscriptionActivity sub = (SubscriptionActivity) Flow.start(new Intent(main, SubscriptionActivity.class));
        assertEquals("Ruby", sub.plan_value_text_view.getText().toString());
        assertEquals("Off", sub.renewal_value_text_view.getText().toString());
        assertEquals(View.GONE, sub.cancel_subscription_button.getVisibility());
        PlansJobTest.click(sub.withdraw_button);
        // With renewal already off, the withdraw dialog offers only its confirm button, and
        // confirming leaves the status active.
        assertEquals(View.GONE, sub.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        yes(sub);
        assertEquals("active", doc().get("a_status"));
    }

    @Test
    public void achievementsOpenForAPaidUserAndShare() throws Exception {
        Activity main = paidUserStarts(new LinkedHashMap<>());
        Activity screen = Flow.start(new Intent(main, AchievementActivity.class));
        Flow.save(screen, "achievements");
        PlansJobTest.click(((AchievementActivity) screen).share_button);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Losing the network while the screen is open switches to its offline panel.
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The test sends the connectivity broadcast itself so the screen's receiver runs and reads
        // the now null active network; idling delivers it under the paused looper.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.idle();
        assertEquals(View.VISIBLE, ((AchievementActivity) screen).offline_layout.getVisibility());
    }
}
