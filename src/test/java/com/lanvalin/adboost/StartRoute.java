/*
 * Helpers for tests that begin at a chosen screen. from launches the splash and requires it to
 * route to the expected screen, then starts that screen. at lets the splash finish and then starts
 * any given intent. returningUser writes the prefs and the Firestore user document of a returning
 * user, so it belongs before from or at, while the splash has not yet run.
 */
package com.lanvalin.adboost;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import unnamed.DateValue;
import unnamed.FacebookTestUser;
import unnamed.PrefsHelper;

/**
 * Starts the program from SplashActivity (Flow.launch) and follows the screen it routes to, and
 * sets up the device and user document of a returning user.
 */
final class StartRoute {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private StartRoute() {
    }

    /** Launches the program and starts the screen the splash screen routes to, which must be screen. */
    static Activity from(Class<? extends Activity> screen) throws Exception {
        Flow.launch();
        Intent next = Flow.settle();
        // No intent, an intent with no component, or another target all end in one AssertionError
        // that names what the splash did start, or null.
        if (next == null || next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("splash routed to " + next + ", not " + screen.getSimpleName());
        }
        return Flow.start(next);
    }

    /** Starts the program, then the given screen (the Facebook SDK is set up by the splash screen). */
    static Activity at(Intent screen) throws Exception {
        Flow.launch();
        // The routed intent is dropped; settling only lets the splash finish start-up before the
        // given screen opens.
        Flow.settle();
        return Flow.start(screen);
    }

    /** The Firebase uid the Facebook test user signs in as (the Firebase Auth stand-in). */
    static String uid() {
        // The same formula as SplashRoutingTest.UID, so both give the same document id.
        return "fb" + FacebookTestUser.id();
    }

    /**
     * A returning user's device (onboarding done, its installation id and FCM token stored) and
     * the user document sign-up wrote for it (FbUserDataCallback's fields); extra fields override.
     */
    static void returningUser(Object... extra) {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "isFirstRun", false);
        // last_device and fcm_token get the same values in prefs and in the document: "device-1"
        // and "local-fcm-token".
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "last_device", "device-1");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "fcm_token", "local-fcm-token");
        Map<String, Object> user = new HashMap<>();
        user.put("fb_user_id", FacebookTestUser.id());
        user.put("firebase_user_id", uid());
        user.put("name", FacebookTestUser.name());
        user.put("email", FacebookTestUser.email());
        user.put("first_name", "Test");
        user.put("last_name", "User");
        user.put("gender", "Female");
        user.put("bday", "1990-01-05");
        user.put("bdayN", "1990-1-5");
        user.put("location", "India");
        user.put("locationCode", "IN");
        user.put("user_blocked", false);
        user.put("plan_first_buy", false);
        // Every quota and counter starts at 0.
        for (String count : new String[]{"searches_left", "hour_page_call_count", "day_page_search_call_count",
                "clicks_left", "lists_left", "adAccount_zipped", "total_months", "a_invoice_attempted"}) {
            user.put(count, 0);
        }
        user.put("last_device", "device-1");
        user.put("fcm_token", "local-fcm-token");
        user.put("plan", "off");
        user.put("plan_checkout", "off");
        user.put("a_status", "off");
        user.put("a_current_period_end", new DateValue(new Date()));
        user.put("a_stverified", true);
        user.put("start_date_lists", DateValue.now());
        user.put("start_date_ad_acc", DateValue.now());
        user.put("renewal_reload", false);
        user.put("adAccounts", new ArrayList<>());
        user.put("lists", new ArrayList<>());
        user.put("plan_flow", new ArrayList<>());
        // extra is read as name and value pairs. For example, returningUser("searches_left", 5)
        // puts 5 in place of the default 0. An odd length throws ArrayIndexOutOfBoundsException on
        // the last name, and a name that is not a String throws ClassCastException.
        for (int i = 0; i < extra.length; i += 2) {
            user.put((String) extra[i], extra[i + 1]);
        }
        // set replaces the whole document with this map.
        FirebaseFirestore.getInstance().collection("user").document(uid()).set(user);
    }
}
