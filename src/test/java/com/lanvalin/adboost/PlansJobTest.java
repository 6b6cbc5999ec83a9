/*
 * Drives the plan-purchase path end to end for a signed-in user who has never paid. signInUser
 * empties Firestore, signs in a Firebase user and writes a user document with plan and a_status
 * "off". start then launches the program and hands the splash screen a Facebook access token. The
 * test steps through ChoosePlanActivity and SessionActivity, reading each tap's result from the
 * started intent or from view state. signInUser must run before start, because the splash routing
 * reads the document it writes; the final start checks that an unpaid user is routed to the plans
 * again.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.HowToApplyACouponActivity;
import com.lanvalin.adboost.Activities.SessionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.DateValue;
import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.UserSessionManager;

/**
 * Job 3 (plans and subscription): a signed-in user without a plan reaches the plan picker, picks a
 * tier and mode, and the session screen's checkout is answered unpaid by the billing stand-in, so
 * the user stays on the plan screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlansJobTest {

    /**
     * The Firebase uid and the user document id are both "fb" plus the Facebook test user id, so
     * the document written below is the one looked up for the signed-in user.
     */
    static String uid() {
        return "fb" + FacebookTestUser.id();
    }

    /** A signed-in user's device: Facebook token, Firebase user, and the user document as stored. */
    static void signInUser(Map<String, Object> extra) {
        // A fresh store for each scenario (listeners of an earlier one would act on this one).
        FirebaseFirestore.reset();
        // The sign-in task is not awaited here; the document is written right after it under the
        // derived uid.
        FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token()));
        // LinkedHashMap keeps insertion order, and the scenario's extra map is applied last, so
        // its keys override these defaults.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", FacebookTestUser.name());
        user.put("email", FacebookTestUser.email());
        user.put("fb_user_id", FacebookTestUser.id());
        user.put("firebase_user_id", uid());
        user.put("location", "India");
        user.put("gender", "Male");
        user.put("bdayN", "12-05-1990");
        user.put("locationCode", "IN");
        // last_device_online is left unset, so the multiple-login dialog that SignInBranchesTest
        // gets from a set flag does not appear here.
        user.put("last_device", "another-device");
        user.put("lists", new ArrayList<>());
        user.put("adAccounts", new ArrayList<>());
        // plan and a_status "off" with plan_first_buy false describe a user who never bought,
        // which is what routes start() to ChoosePlanActivity.
        user.put("plan", "off");
        user.put("a_status", "off");
        user.put("plan_first_buy", false);
        user.put("a_current_period_end", new DateValue(new Date()));
        // Every usage and quota counter starts at zero.
        for (String count : new String[] {"hour_page_call_count", "day_page_search_call_count", "lists_left",
                "adAccount_zipped", "searches_left", "clicks_left", "total_months", "a_invoice_attempted"}) {
            user.put(count, 0);
        }
        // On a duplicate key putAll replaces the default; for example, passing a_status "canceled"
        // would replace "off".
        user.putAll(extra);
        // set replaces any document already stored under this uid.
        FirebaseFirestore.getInstance().collection("user").document(uid()).set(user);
    }

    /**
     * The program's start on that device: the splash screen signs the user in again (the Facebook
     * SDK, which it initializes, gets the stored token) and routes by the user document.
     */
    static Activity start() throws Exception {
        Flow.launch();
        AccessToken.setCurrentAccessToken(FacebookTestUser.accessToken("adboost-test"));
        // Flow.next returns the screen the splash routing ends on; the plans test expects
        // ChoosePlanActivity for this user.
        return Flow.next();
    }

    /** A tap; the bound views take one click per main-looper turn, so the looper moves on after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        // Casts without checking, so an id that is not a TextView throws ClassCastException, and
        // an id missing from the layout throws NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserPicksAPlanAndCheckoutAnswersUnpaid() throws Exception {
        // Empty extras leave the defaults alone: a user with no plan.
        signInUser(new LinkedHashMap<>());
        Activity screen = start();
        // String.valueOf(screen) puts the screen actually reached, or "null", into the failure
        // message.
        assertTrue(String.valueOf(screen), screen instanceof ChoosePlanActivity);
        ChoosePlanActivity plans = (ChoosePlanActivity) screen;
        Flow.idle();
        Flow.save(plans, "plans-1-choose");
        // Rupee prices are expected for this user, whose document carries locationCode IN; the
        // plan id checked below also ends in _inr.
        assertEquals("₹999 /mo", text(plans, R.id.silver_m_price));
        assertEquals(View.VISIBLE, plans.monthly_plan_frame.getVisibility());

        // Yearly is chosen before gold, so the tier pick happens inside the yearly frame; monthly
        // was the frame shown at first.
        click(plans.yearly);
        click(plans.gold_frame);
        Flow.idle();
        assertEquals(View.VISIBLE, plans.yearly_plan_frame.getVisibility());
        assertEquals(View.VISIBLE, plans.gold_y_plan.getVisibility());
        Flow.save(plans, "plans-2-gold-yearly");
        click(plans.continue_button);
        // The continue tap only records the intent, so its extras can be checked before the
        // session screen is started from it.
        Intent sent = shadowOf(plans).getNextStartedActivity();
        assertEquals("gy", sent.getStringExtra("plan"));
        // The plan-id extra is keyed by the planId string resource, not a literal key.
        assertEquals("price_local_gy_inr", sent.getStringExtra(plans.getString(R.string.planId)));

        SessionActivity session = (SessionActivity) Flow.start(sent);
        assertEquals(session.getString(R.string.gold_yearly), session.plan_name.getText().toString());
        // The subscribe tap runs checkout; the idle lets its answer arrive before the button and
        // the user's a_status are read.
        click(session.subscribe_button);
        Flow.idle();
        Flow.save(session, "plans-3-session-unpaid");
        // Billing answered unpaid: the button is usable again and the user is still unpaid.
        assertTrue(session.subscribe_button.isClickable());
        assertEquals("off", UserSessionManager.currentUser.getA_status());

        // Coupon and help taps are each checked by target class and then started, so both screens
        // must open without failing.
        click(session.coupon_button);
        Intent coupon = shadowOf(session).getNextStartedActivity();
        assertEquals(HowToApplyACouponActivity.class.getName(), coupon.getComponent().getClassName());
        Flow.save(Flow.start(coupon), "plans-4-coupon");
        click(session.hc_button);
        Intent hc = shadowOf(session).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), hc.getComponent().getClassName());
        assertNotNull(Flow.start(hc));

        // The support tap is followed by an idle before its mail intent is read, unlike the coupon
        // and help taps.
        click(session.support_button);
        Flow.idle();
        Intent mail = shadowOf(session).getNextStartedActivity();
        assertEquals("Need Payment/Session Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Change: back to the plans, where the chosen plan is selected again.
        click(session.change_button);
        // Change opens a new ChoosePlanActivity; isYearly true, selectedTier 2 and the visible
        // gold yearly view are what the earlier gold yearly choice leaves.
        ChoosePlanActivity again = (ChoosePlanActivity) Flow.start(shadowOf(session).getNextStartedActivity());
        assertTrue(again.isYearly);
        assertEquals(2, again.selectedTier);
        assertEquals(View.VISIBLE, again.gold_y_plan.getVisibility());

        // The plan check stays in force: the next start of the program ends at the plans again.
        assertTrue(start() instanceof ChoosePlanActivity);
    }
}
