/*
 * Shared steps for the main-screen tests: seeding a signed-in, paid user, launching to
 * MainActivity, tapping with a looper turn, returning a screen's result, laying a screen out, and
 * reading the texts of dialogs, snackbars and list rows. paidUser must run before openMain,
 * because the splash screen routes by the signed-in account, the device id in preferences and the
 * stored user document. Under Robolectric's paused looper, nothing posted runs on its own. click,
 * deliver and layout each force the work a device would do between frames, so that the next tap or
 * lookup finds bound views.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Billing;
import unnamed.DateValue;
import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.Prefs;

/** The paid user and the steps the main-screen jobs share. */
final class MainTabs {
    private MainTabs() {
    }

    /** A signed-up, signed-in user on this device, made paid through the billing stand-in. */
    static String paidUser(String email) {
        Application app = RuntimeEnvironment.getApplication();
        // The same last_device value is written into the user document below. MainScreenJobTest
        // changes the document's copy to force a logout.
        Prefs.putBoolean(app, "isFirstRun", false);
        Prefs.putString(app, "last_device", "local-device-1");
        // The Facebook SDK keeps the signed-in user's token on the device.
        FacebookSdk.sdkInitialize(app);
        AccessToken.setCurrentAccessToken(FacebookTestUser.accessToken(FacebookSdk.getApplicationId()));
        // Signing in to Firebase Auth with the Facebook token makes getCurrentUser non-null, and
        // its uid keys the user document and the billing record.
        FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token()));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The allowances the tests spend are seeded here: searches_left 100 (one page search
        // leaves 99), clicks_left 200 and lists_left 5.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("firebase_user_id", uid);
        user.put("fb_user_id", FacebookTestUser.id());
        user.put("name", FacebookTestUser.name());
        user.put("first_name", "Test");
        user.put("last_name", "User");
        // email may be null. MainScreenJobTest passes null and then expects the email prompt.
        user.put("email", email);
        user.put("bday", "01/15/1990");
        user.put("bdayN", "1990-0-15");
        user.put("designation", "Designer");
        user.put("company", "Acme");
        user.put("gender", "Female");
        user.put("location", "New York, New York");
        user.put("locationCode", "US");
        user.put("last_device", "local-device-1");
        user.put("fcm_token", "");
        user.put("searches_left", 100);
        user.put("clicks_left", 200);
        user.put("lists_left", 5);
        user.put("adAccount_zipped", 0);
        user.put("hour_page_call_count", 0);
        user.put("day_page_search_call_count", 0);
        user.put("a_invoice_attempted", 0);
        // a_stverified starts true. MainScreenJobTest sets it to false before launch to get the
        // ad-account reset.
        user.put("a_stverified", true);
        user.put("day_page_search_time", "2026-01-01_00:00");
        user.put("hour_page_search_time", "2026-01-01_00:00");
        user.put("lists", new ArrayList<>());
        user.put("start_date_lists", DateValue.now());
        user.put("start_date_ad_acc", DateValue.now());
        FirebaseFirestore.getInstance().collection("user").document(uid).set(user);
        // Payment is recorded for plan sm under the same uid, after the document exists.
        Billing.markPaid(uid, "sm");
        return uid;
    }

    /** From the launcher to MainActivity: the splash screen logs the user in again and routes. */
    static MainActivity openMain() throws Exception {
        Flow.launch();
        // Flow.next returns the next activity the launch started. If that is not Main, the
        // assertion message names the activity that opened instead.
        Activity next = Flow.next();
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        return (MainActivity) next;
    }

    /** A tap, then the looper turn that lets the bound views take the next tap. */
    static void click(View view) {
        view.performClick();
        // Without this idle, work posted by the tap would stay queued under the paused looper, and
        // the next tap could hit stale views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs on screen. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, since dismissed dialogs remain in ShadowDialog's
            // list.
            if (dialog.isShowing()) {
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /**
     * A depth-first walk that adds the text of every TextView, which includes buttons, because
     * Button extends TextView.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The screen from finishes; its result goes back to the screen that started it. */
    static void deliver(Activity from, Activity to) throws InterruptedException {
        // Fails at once if the screen did not finish by itself. Only then is its result handed
        // back to the caller.
        assertTrue(from.isFinishing());
        Flow.back(to, from, true);
        Flow.idle();
    }

    /** The row shown for the list's item at position. */
    static View row(RecyclerView list, int position) {
        // Returns null when no row is laid out at position, so callers lay the screen out or idle
        // first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lays the screen out, so lists bind their rows. */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout gives the RecyclerViews a size, so they bind
        // their rows without waiting for a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The texts of the snackbars shown on screen. */
    static List<String> snackbars(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // Matches by the snackbar_text id, so text from every other view is skipped. The cast
        // assumes that id sits on a TextView.
        if (view.getId() == R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
