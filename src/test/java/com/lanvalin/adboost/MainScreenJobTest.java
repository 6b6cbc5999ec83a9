package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.MainActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.Billing;
import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.Prefs;
import unnamed.UserSessionManager;

/**
 * Job 4: a paid user reaches MainActivity from the program's start and works its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenJobTest {

    /** A signed-up, signed-in user on this device, made paid through the billing stand-in. */
    static String paidUser(String email) {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.putBoolean(app, "isFirstRun", false);
        Prefs.putString(app, "last_device", "local-device-1");
        // The Facebook SDK keeps the signed-in user's token on the device.
        FacebookSdk.sdkInitialize(app);
        AccessToken.setCurrentAccessToken(FacebookTestUser.accessToken(FacebookSdk.getApplicationId()));
        FirebaseAuth.getInstance().signInWithCredential(new FacebookCredential(FacebookTestUser.token()));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("firebase_user_id", uid);
        user.put("fb_user_id", FacebookTestUser.id());
        user.put("name", FacebookTestUser.name());
        user.put("first_name", "Test");
        user.put("last_name", "User");
        user.put("email", email);
        user.put("bday", "01/15/1990");
        user.put("bdayN", "01-15-1990");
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
        user.put("a_stverified", true);
        user.put("lists", new ArrayList<>());
        FirebaseFirestore.getInstance().collection("user").document(uid).set(user);
        Billing.markPaid(uid, "sm");
        return uid;
    }

    /** From the launcher to MainActivity: the splash screen logs the user in again and routes. */
    static MainActivity openMain() throws Exception {
        Flow.launch();
        Activity next = Flow.next();
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        return (MainActivity) next;
    }

    /** A tap, then the looper turn that lets the bound views take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paidUserSearchesInterests() throws Exception {
        paidUser(FacebookTestUser.email());
        MainActivity main = openMain();
        Flow.idle();
        Flow.save(main, "main-01-interests");
        assertEquals(4, main.bottom_navigation.getMenu().size());

        InterestSearchFragment interests = main.interestSearchFragment;
        click(interests.search_button);
        assertTrue(snackbars(main).contains(main.getString(R.string.edit_text_empty)));
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        Flow.idle();
        Flow.save(main, "main-02-yoga");
        RecyclerView rows = interests.recycler_view;
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(99, UserSessionManager.currentUser.getSearches_left());
        click(interests.select_all_button);
        assertEquals("3", interests.countTv.getText().toString());
        click(interests.floatingActionButton);

        // Filter: untick the "Additional interests" targeting (Yoga Journal, Yoga International).
        click(interests.filter_button);
        FilterActivity filter = (FilterActivity) Flow.next();
        Flow.idle();
        Flow.save(filter, "main-03-filter");
        click(row(filter.recycler_view_targeting_interest, 1).findViewById(R.id.checkbox));
        click(filter.apply_button);
        deliver(filter, main);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(interests.subtitle_tv.getText().toString(), interests.subtitle_tv.getText().toString().endsWith("3 | Filtered: 1"));

        // Suggestions for Yoga: select all and add them to a list.
        layout(main);
        click(row(rows, 0).findViewById(R.id.sugg_button));
        SuggestionActivity suggestions = (SuggestionActivity) Flow.next();
        Flow.idle();
        Flow.save(suggestions, "main-04-suggestions");
        int suggested = suggestions.recycler_view.getAdapter().getItemCount();
        assertTrue(suggested >= 2);
        click(suggestions.select_all_button);
        click(suggestions.add_to_list_button);
        Intent toList = shadowOf(suggestions).getNextStartedActivity();
        assertEquals(AddToListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(suggested, toList.getParcelableArrayListExtra(main.getString(R.string.itemsToAddToList)).size());
        suggestions.finish();
        Flow.back(main, suggestions, false);
        Flow.idle();

        // Back on the tab: select the row and add it to an ad set.
        click(row(rows, 0).findViewById(R.id.text_group));
        click(interests.add_to_adset_button);
        Intent toAdSet = shadowOf(main).getNextStartedActivity();
        assertEquals(AddToAdSetActivity.class.getName(), toAdSet.getComponent().getClassName());
        ArrayList<InterestModel> chosen = toAdSet.getParcelableArrayListExtra(main.getString(R.string.itemsToAddToAdSet));
        assertEquals("Yoga", chosen.get(0).getName());

        // Translate into Spanish: the row's translate button opens Google Translate.
        interests.translate_dropdown.setSelection(1);
        Flow.idle();
        layout(main);
        click(row(rows, 0).findViewById(R.id.google_translate_button));
        Intent translate = shadowOf(main).getNextStartedActivity();
        assertTrue(translate.getStringExtra(main.getString(R.string.web_view_url)).contains("tl=es&text=Yoga"));
    }

    /** The screen from finishes; its result goes back to the screen that started it. */
    static void deliver(Activity from, Activity to) throws InterruptedException {
        assertTrue(from.isFinishing());
        Flow.back(to, from, true);
        Flow.idle();
    }

    /** The row shown for the list's item at position. */
    static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lays the screen out, so lists bind their rows. */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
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

    private static void collect(View view, List<String> texts) {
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
