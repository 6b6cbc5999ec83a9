/*
 * Covers the lists job for a paid user, checking the lists stored in the user's Firestore document
 * after each action. The list helper builds list maps with their interests as a JSON string.
 * paidUser writes them together with lists_left, and stored, storedLists and storedInterests read
 * the document back synchronously. Row lookups lay out a RecyclerView at a fixed size first, click
 * and yes let the looper run after a tap, and snackbar searches the view tree for the snackbar
 * text. Lists are identified by index, so each step assumes the order that the earlier steps left
 * behind.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;
import com.lanvalin.adboost.Fragments.ListsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.AdAccountStore;
import unnamed.FacebookTestUser;
import unnamed.UserSessionManager;

/**
 * The lists job for a paid user: the lists tab, a list's details (copy, move, delete, add to an ad
 * set), adding to a list or a new one, unlocking lists and swapping ad accounts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ListsJobTest {

    /**
     * The key of the user's document, used by every Firestore read and write below.
     */
    static final String UID = "fb" + FacebookTestUser.id();

    /**
     * idNames alternates id and name. For example ("a","A") gives
     * [{"id":"a","name":"A","audience_size_upper_bound":1000,"path":["Interests"]}]. An odd count
     * fails on idNames[i + 1], and values are put in unescaped, so they must not contain quotes.
     */
    static Map<String, Object> list(String id, String name, boolean locked, String... idNames) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < idNames.length; i += 2) {
            json.append(json.length() == 0 ? "[" : ",").append("{\"id\":\"").append(idNames[i])
                    .append("\",\"name\":\"").append(idNames[i + 1]).append("\",\"audience_size_upper_bound\":1000,\"path\":[\"Interests\"]}");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("locked", locked);
        // With no pairs the interests are the empty string, not "[]", the same form the delete
        // step later expects for an emptied list.
        m.put("interests", json.length() == 0 ? "" : json + "]");
        return m;
    }

    /** A signed-up, signed-in paid user (plan sm: 5 lists, 1 ad account) with these lists. */
    static void paidUser(int listsLeft, List<Map<String, Object>> lists) {
        MainTabs.paidUser(FacebookTestUser.email());
        // Overwrites lists_left and lists in the document that MainTabs.paidUser wrote for this
        // user.
        FirebaseFirestore.getInstance().collection("user").document(UID).update("lists_left", listsLeft, "lists", lists);
    }

    /** From the launcher to MainActivity. */
    static MainActivity openMain() throws Exception {
        MainActivity main = MainTabs.openMain();
        Flow.idle();
        return main;
    }

    static AdAccountStore stored() {
        // getResult() is read at once without waiting, so this depends on the get task being
        // already complete. The result is cast to AdAccountStore, whose get(key) the helpers below
        // use.
        return (AdAccountStore) FirebaseFirestore.getInstance().collection("user").document(UID).get().getResult();
    }

    /** The user's lists as stored in the Firestore replacement. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> storedLists() {
        return (List<Map<String, Object>>) stored().get("lists");
    }

    static String storedInterests(int index) {
        return String.valueOf(storedLists().get(index).get("interests"));
    }

    /**
     * Measuring and laying out at 480x1600 makes the RecyclerView bind view holders. A position
     * that does not fit in 1600 px has no holder, so itemView throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets the click's posted and background work finish before the caller asserts.
     */
    static void click(View view) throws InterruptedException {
        view.performClick();
        Flow.idle();
    }

    /**
     * Presses the positive button; the caller must have caused the dialog to be shown.
     */
    static void yes(AlertDialog dialog) throws InterruptedException {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
    }

    /** The text of the snackbar the screen shows, or null. */
    static String snackbar(Activity screen) {
        return find((ViewGroup) screen.getWindow().getDecorView());
    }

    /**
     * Searches depth-first and returns the first snackbar_text found, or null when no snackbar is
     * in the tree.
     */
    private static String find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.snackbar_text) {
                return String.valueOf(((TextView) child).getText());
            }
            if (child instanceof ViewGroup) {
                String text = find((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void listsFromStart() throws Exception {
        List<Map<String, Object>> lists = new ArrayList<>();
        lists.add(list("l1", "Sports", false, "6003107902433", "Yoga", "6003384248805", "Running"));
        lists.add(list("l2", "Food", false, "6003012317397", "Coffee"));
        lists.add(list("l3", "Old", true));
        paidUser(2, lists);
        MainActivity main = openMain();
        // Menu item 2 is the lists tab.
        main.bottom_navigation.setSelectedItemId(main.bottom_navigation.getMenu().getItem(2).getItemId());
        Flow.idle();
        ListsFragment tab = main.listsFragment;
        assertEquals(3, tab.recycler_view.getAdapter().getItemCount());

        // A blank name is refused; a named list is stored.
        tab.list_create_edit_text.setText("   ");
        click(tab.list_create_button);
        assertEquals(main.getString(R.string.edit_text_empty), snackbar(main));
        assertEquals(3, storedLists().size());
        tab.list_create_edit_text.setText("Travel");
        click(tab.list_create_button);
        assertEquals(4, storedLists().size());
        assertEquals("Travel", storedLists().get(3).get("name"));
        // Creating Travel uses one of the 2 lists left, leaving 1.
        assertEquals(1L, ((Number) stored().get("lists_left")).longValue());
        assertEquals(4, tab.recycler_view.getAdapter().getItemCount());
        Flow.save(main, "lists-01-tab");

        // Sports: copy both interests to Food.
        click(row(tab.recycler_view, 0).findViewById(R.id.text_group));
        ListDetailActivity detail = (ListDetailActivity) Flow.next();
        Flow.idle();
        assertEquals(2, detail.adapter.getItemCount());
        Flow.save(detail, "lists-02-detail");
        click(detail.select_all_button);
        click(detail.copy_to_list_button);
        AddToListActivity add = (AddToListActivity) Flow.next();
        // Rows follow the stored order, so row 1 is Food; tapping it copies the selection there.
        click(row(add.recycler_view, 1).findViewById(R.id.text_group));
        assertTrue(storedInterests(1).contains("Yoga"));
        assertTrue(storedInterests(0).contains("Yoga"));
        // The copy sets this result code on the add screen, and back then delivers it to the
        // details screen.
        assertEquals(7, org.robolectric.Shadows.shadowOf(add).getResultCode());
        add.finish();
        Flow.back(detail, add, true);
        Flow.idle();

        // Move Running to Travel: back on the details, Sports is shown as stored, Yoga only.
        detail.adapter.interests.get(1).setSelected(true);
        detail.adapter.interests.get(0).setSelected(false);
        click(detail.move_to_list_button);
        add = (AddToListActivity) Flow.next();
        // Row 3 is Travel, the list created above.
        click(row(add.recycler_view, 3).findViewById(R.id.text_group));
        assertTrue(storedInterests(3).contains("Running"));
        assertTrue(!storedInterests(0).contains("Running"));
        add.finish();
        Flow.back(detail, add, true);
        Flow.idle();
        // The returned result makes the details reload Sports from the store, which now holds only
        // Yoga.
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals("Yoga", detail.adapter.interests.get(0).getName());
        assertEquals("1 Interests", ((TextView) row(tab.recycler_view, 0).findViewById(R.id.list_size)).getText().toString());

        // Move Yoga into Sports itself: Sports keeps it.
        detail.adapter.interests.get(0).setSelected(true);
        click(detail.move_to_list_button);
        add = (AddToListActivity) Flow.next();
        // Row 0 is Sports itself; moving Yoga into its own list leaves it there.
        click(row(add.recycler_view, 0).findViewById(R.id.text_group));
        assertTrue(storedInterests(0).contains("Yoga"));
        add.finish();
        Flow.back(detail, add, true);
        Flow.idle();
        assertEquals(1, detail.adapter.getItemCount());

        // Delete Yoga: the stored Sports less Yoga is empty; the lists tab shows it so.
        click(detail.select_all_button);
        click(detail.delete_button);
        yes(detail.deleteDialog);
        // The emptied list is stored as the empty string.
        assertEquals("", storedInterests(0));
        assertTrue(storedInterests(3).contains("Running"));
        detail.finish();
        // Returning with a result makes the tab refresh the Sports row to 0 interests.
        Flow.back(main, detail, true);
        Flow.idle();
        assertEquals("0 Interests", ((TextView) row(tab.recycler_view, 0).findViewById(R.id.list_size)).getText().toString());

        // Food: add its interests to an ad set.
        click(row(tab.recycler_view, 1).findViewById(R.id.text_group));
        detail = (ListDetailActivity) Flow.next();
        Flow.idle();
        click(detail.select_all_button);
        click(detail.add_to_adset_button);
        Intent toAdSet = Flow.settle();
        assertEquals(AddToAdSetActivity.class.getName(), toAdSet.getComponent().getClassName());
        // Food now holds three interests: its own Coffee plus Yoga and Running, copied from Sports
        // earlier.
        assertEquals(3, toAdSet.getParcelableArrayListExtra(detail.getString(R.string.itemsToAddToAdSet)).size());

        // Move Coffee to a new list, Cardio: it leaves Food, and the details show Food as stored.
        detail.adapter.interests.get(1).setSelected(false);
        detail.adapter.interests.get(2).setSelected(false);
        click(detail.move_to_list_button);
        add = (AddToListActivity) Flow.next();
        add.list_create_edit_text.setText("Cardio");
        click(add.list_create_button);
        yes(add.dialog);
        // Cardio is appended at index 4, after Sports, Food, Old and Travel.
        assertEquals("Cardio", storedLists().get(4).get("name"));
        assertTrue(storedInterests(4).contains("Coffee"));
        assertFalse(storedInterests(1).contains("Coffee"));
        Flow.back(detail, add, true);
        Flow.idle();
        // Coffee has left, so Food shows the two copied interests.
        assertEquals(2, detail.adapter.getItemCount());
        detail.finish();

        // The locked list opens the unlock screen; unlocking it is saved, and the tab then opens it.
        click(row(tab.recycler_view, 2).findViewById(R.id.text_group));
        UnlockListsActivity unlock = (UnlockListsActivity) Flow.next();
        click(unlock.confirm_button);
        // Confirming with nothing unlocked only shows no_changes.
        assertEquals(unlock.getString(R.string.no_changes), snackbar(unlock));
        click(row(unlock.recycler_view, 2).findViewById(R.id.locked_unlock_button));
        click(unlock.confirm_button);
        yes(unlock.alertDialog);
        assertEquals(false, storedLists().get(2).get("locked"));
        Flow.back(main, unlock, false);
        Flow.idle();
        click(row(tab.recycler_view, 2).findViewById(R.id.text_group));
        // Once unlocked, the same row starts ListDetailActivity.
        assertEquals(ListDetailActivity.class.getName(), Flow.settle().getComponent().getClassName());
    }

    /** The app's process ends; the launcher starts it again. */
    static MainActivity restart() throws Exception {
        // Closes every registered screen, then launches again from the launcher intent.
        Flow.end();
        return openMain();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> storedAdAccount(int index) {
        return ((List<Map<String, Object>>) stored().get("adAccounts")).get(index);
    }

    @Test
    public void unlockedAdAccountLastsUntilANewPeriod() throws Exception {
        paidUser(5, new ArrayList<>());
        MainActivity main = openMain();
        // No reset extra on the first start of a settled user.
        assertFalse(main.getIntent().getBooleanExtra("rAdAccReset", false));

        // Swap ad accounts: both come locked from the Graph server; one may be unlocked (plan sm).
        click(main.settingsFragment.swap_ad_acc_button);
        SwapAdAccountsActivity swap = (SwapAdAccountsActivity) Flow.next();
        Flow.idle();
        assertEquals(2, swap.swapAdapter.getItemCount());
        // Row 0's unlock button, the only account unlocked here.
        click(row(swap.recycler_view, 0).findViewById(R.id.locked_unlock_zip_button));
        click(swap.confirm_button);
        yes(swap.alertDialog);
        assertEquals(false, storedAdAccount(0).get("locked"));
        // The second account stays locked; the plan allows one unlocked account.
        assertEquals(true, storedAdAccount(1).get("locked"));
        assertEquals(swap.getString(R.string.changes_saved), swap.loadingDialog.successText.getText().toString());
        Flow.save(swap, "lists-03-swap");
        swap.finish();

        // Started again, the settled user keeps the unlocked account and meets no reset.
        main = restart();
        assertFalse(main.getIntent().getBooleanExtra("rAdAccReset", false));
        assertEquals(false, storedAdAccount(0).get("locked"));
        assertFalse(UserSessionManager.currentUser.getAdAccounts().get(0).isLocked());

        // A new period: the next start resets the accounts and says so, once.
        FirebaseFirestore.getInstance().collection("user").document(UID).update("a_stverified", false);
        main = restart();
        assertTrue(main.getIntent().getBooleanExtra("rAdAccReset", false));
        assertEquals(true, storedAdAccount(0).get("locked"));
        assertEquals(true, stored().get("a_stverified"));
        // The flag is true once more, so a third start shows no reset.
        main = restart();
        assertFalse(main.getIntent().getBooleanExtra("rAdAccReset", false));
    }

    @Test
    public void newListFromInterestSearch() throws Exception {
        paidUser(5, new ArrayList<>());
        MainActivity main = openMain();
        InterestSearchFragment interests = main.interestSearchFragment;
        interests.search_edit_text.setText("yoga");
        click(interests.search_button);
        click(interests.select_all_button);
        click(interests.add_to_list_button);
        AddToListActivity add = (AddToListActivity) Flow.next();
        // Creating with an empty name is refused with the edit_text_empty snackbar.
        click(add.list_create_button);
        assertEquals(add.getString(R.string.edit_text_empty), snackbar(add));
        add.list_create_edit_text.setText("Drinks");
        click(add.list_create_button);
        yes(add.dialog);
        // The user began with no lists, so Drinks is at index 0.
        assertEquals("Drinks", storedLists().get(0).get("name"));
        assertTrue(storedInterests(0).contains("Yoga"));

        // Back on the interest tab the save is taken as one, and the lists tab shows the new list.
        Flow.back(main, add, true);
        Flow.idle();
        // No snackbar is left on main after the result comes back.
        assertEquals(null, snackbar(main));
        assertEquals(View.VISIBLE, main.listsFragment.recycler_view.getVisibility());
        assertEquals(1, main.listsFragment.recycler_view.getAdapter().getItemCount());
    }
}
