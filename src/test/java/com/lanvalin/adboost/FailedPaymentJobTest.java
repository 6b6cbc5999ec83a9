/*
 * Shows the failed-payment screen for two invoice states of a paid user. The failed helper signs
 * the user in and marks them paid, then merges the invoice fields into the user's Firestore
 * document before the start route runs, so routing reads them on the first screen. Each test then
 * checks the plan label, the next-attempt text and which payment buttons are shown. The past-due
 * test also follows both buttons to the intents they start.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.FailedPaymentActivity;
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

/**
 * A renewal payment that failed (past_due, with a next attempt) or a first payment left incomplete
 * routes from the start to the failed-payment screen, with the update path for each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class FailedPaymentJobTest {

    /**
     * Order matters: signInUser creates the user's document, markPaid gives it plan "sm", and
     * update then merges the invoice fields over it. Only after that does start run the routing
     * that reads them.
     */
    static FailedPaymentActivity failed(Map<String, Object> invoice) throws Exception {
        PlansJobTest.signInUser(new LinkedHashMap<>());
        Billing.markPaid(PlansJobTest.uid(), "sm");
        FirebaseFirestore.getInstance().collection("user").document(PlansJobTest.uid()).update(invoice);
        Activity screen = PlansJobTest.start();
        // The screen's toString is the failure message, so a wrong route names the screen that
        // opened instead.
        assertTrue(String.valueOf(screen), screen instanceof FailedPaymentActivity);
        return (FailedPaymentActivity) screen;
    }

    @Test
    public void failedRenewalOffersTheNextAttemptAndThePaymentMethodPage() throws Exception {
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("a_status", "past_due");
        invoice.put("a_invoice_status", "open");
        invoice.put("a_invoice_url", "https://invoice.example/i/1");
        // Seconds, not milliseconds: the expected text below multiplies this value by 1000 to
        // build the Date it compares against.
        invoice.put("a_invoice_NPA", 1900000000L);
        FailedPaymentActivity screen = failed(invoice);
        Flow.save(screen, "failed-payment-past-due");
        // Plan "sm" from markPaid is what yields the silver monthly label here.
        assertEquals(screen.getString(R.string.silver_monthly_bracket), PlansJobTest.text(screen, R.id.plan_name));
        assertEquals(new java.util.Date(1900000000L * 1000).toString(), PlansJobTest.text(screen, R.id.next_attempt_cycle));
        assertEquals(View.VISIBLE, screen.update_method_button.getVisibility());

        PlansJobTest.click(screen.update_method_button);
        // Runs the click's posted work before the started intent is read.
        Flow.idle();
        Intent portal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), portal.getComponent().getClassName());
        assertTrue(portal.getBooleanExtra("isForStripePayment", false));

        PlansJobTest.click(screen.complete_payment_button);
        // The complete-payment button opens the stored invoice URL as the intent's data.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://invoice.example/i/1", pay.getDataString());
    }

    @Test
    public void incompleteFirstPaymentMustBeCompletedByHand() throws Exception {
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("a_status", "incomplete");
        // With plan_checkout "ey" the label becomes emerald yearly instead of the silver monthly
        // that markPaid's "sm" gives in the other test.
        invoice.put("plan_checkout", "ey");
        invoice.put("a_invoice_status", "open");
        FailedPaymentActivity screen = failed(invoice);
        assertEquals(screen.getString(R.string.emerald_yearly_bracket), PlansJobTest.text(screen, R.id.plan_name));
        assertEquals(screen.getString(R.string.complete_payment_manually), PlansJobTest.text(screen, R.id.next_attempt_cycle));
        // An incomplete first payment has no method-update path, only the manual completion text.
        assertEquals(View.GONE, screen.update_method_button.getVisibility());
    }
}
