/*
 * Robolectric tests with a paused main looper that drive UnlockListsActivity and AddToListActivity
 * through real taps, then read back what the screens show and what was persisted for the current
 * user. Both tests seed a paid user with lists built by ListsJobTest.list, open MainActivity
 * through ListsJobTest.openMain, and only then start the screen under test with Flow.start, so the
 * session is already loaded. Assertions check the adapter, the snackbar and the stored copy from
 * ListsJobTest.storedLists and storedInterests. Each step relies on the state the taps before it
 * left behind, so the order of the steps matters.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.ListsJobTest.click;
import static com.lanvalin.adboost.ListsJobTest.list;
import static com.lanvalin.adboost.ListsJobTest.row;
import static com.lanvalin.adboost.ListsJobTest.snackbar;
import static com.lanvalin.adboost.ListsJobTest.storedInterests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.JsonMapper;
import unnamed.UserSessionManager;

/** The rules the lists job rests on: the unlock limit, the saved snapshot, duplicates and list size. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ListsRulesTest {

    @Test
    public void unlockLimitAndSnapshot() throws Exception {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            lists.add(list("l" + i, "List " + i, false));
        }
        // The sixth list is added outside the loop of five, making one list more than the unlock
        // limit the test checks.
        lists.add(list("l5", "List 5", false));
        ListsJobTest.paidUser(0, lists);
        MainActivity main = ListsJobTest.openMain();
        // The intent uses main as its context, so the screen starts against the session main
        // already loaded. Flow.start returns the started activity.
        UnlockListsActivity unlock = (UnlockListsActivity) Flow.start(new Intent(main, UnlockListsActivity.class));

        // Six lists where plan sm allows 5: on start all were locked; 5 may be unlocked, not a sixth.
        for (int i = 0; i < 6; i++) {
            assertTrue(unlock.adapter.lists.get(i).isLocked());
        }
        for (int i = 0; i < 6; i++) {
            // Taps run in order: the first five unlock rows 0 to 4, and the sixth, on row 5, hits
            // the limit, so it leaves a snackbar and the row stays locked.
            click(row(unlock.recycler_view, i).findViewById(R.id.locked_unlock_button));
        }
        assertEquals(unlock.getString(R.string.max_unlocked_lists), snackbar(unlock));
        assertTrue(unlock.adapter.lists.get(5).isLocked());
        // Relocking row 0 frees one slot, so the next tap on row 5 succeeds and rows 1 to 5 end up
        // unlocked.
        click(row(unlock.recycler_view, 0).findViewById(R.id.locked_unlock_button));
        click(row(unlock.recycler_view, 5).findViewById(R.id.locked_unlock_button));
        assertTrue(!unlock.adapter.lists.get(5).isLocked());
        // Confirm opens a dialog, and ListsJobTest.yes answers it. Only after that answer is the
        // stored copy expected to show list 0 locked again.
        click(unlock.confirm_button);
        ListsJobTest.yes(unlock.alertDialog);
        assertEquals(true, ListsJobTest.storedLists().get(0).get("locked"));
        // A fresh instance reads the stored state back, which shows the change outlived the first
        // screen.
        unlock = (UnlockListsActivity) Flow.start(new Intent(main, UnlockListsActivity.class));
        assertTrue(unlock.adapter.lists.get(0).isLocked() && !unlock.adapter.lists.get(5).isLocked());

        // Toggled back to the state on opening: compared with the snapshot, nothing changed.
        click(row(unlock.recycler_view, 5).findViewById(R.id.locked_unlock_button));
        click(row(unlock.recycler_view, 5).findViewById(R.id.locked_unlock_button));
        click(unlock.confirm_button);
        assertEquals(unlock.getString(R.string.no_changes), snackbar(unlock));
        assertNull(unlock.alertDialog);
        // One real change, on row 1, makes confirm raise the dialog instead of the no-changes
        // snackbar.
        click(row(unlock.recycler_view, 1).findViewById(R.id.locked_unlock_button));
        click(unlock.confirm_button);
        assertTrue(unlock.alertDialog.isShowing());
    }

    @Test
    public void duplicatesListSizeAndNoListsLeft() throws Exception {
        List<Map<String, Object>> lists = new ArrayList<>();
        // After the id, the name and the flag, the arguments are id and name pairs of interests.
        // Sports holds Yoga (id 1) and Running (id 2), and Health holds Yoga (id 1).
        lists.add(list("a", "Sports", false, "1", "Yoga", "2", "Running"));
        lists.add(list("b", "Health", false, "1", "Yoga"));
        // Eighteen slots make nine id and name pairs: index 2i gets "9"+i and index 2i+1 gets its
        // name. For example, i=3 gives "93" and "Item 3".
        String[] nine = new String[18];
        for (int i = 0; i < 9; i++) {
            nine[2 * i] = "9" + i;
            nine[2 * i + 1] = "Item " + i;
        }
        lists.add(list("c", "Full", false, nine));
        ListsJobTest.paidUser(0, lists);
        MainActivity main = ListsJobTest.openMain();
        // Read from the session that openMain loaded, so this line must come after it. List 0 is
        // Sports.
        ListModel from = UserSessionManager.currentUser.getLists().get(0);
        ArrayList<InterestModel> moving = new ArrayList<>();
        // Both of Sports' interests, Yoga then Running. Each fromJson call parses the whole array
        // and keeps one element.
        moving.add(new JsonMapper().fromJson(from.getInterests(), InterestModel[].class)[0]);
        moving.add(new JsonMapper().fromJson(from.getInterests(), InterestModel[].class)[1]);

        // The intent ListDetailActivity sends to move the selection.
        Intent intent = new Intent(main, AddToListActivity.class);
        intent.putExtra(main.getString(R.string.isPageModel), false);
        intent.putExtra(main.getString(R.string.mode), 3);
        intent.putExtra(main.getString(R.string.from_list), from);
        intent.putParcelableArrayListExtra(main.getString(R.string.itemsToAddToList), moving);
        AddToListActivity add = (AddToListActivity) Flow.start(intent);

        // 9 + 2 passes the 10-interest list size: nothing is stored.
        click(row(add.recycler_view, 2).findViewById(R.id.text_group));
        assertEquals("Cannot add 2 items to this list. Max List Size is 10", snackbar(add));
        // The stored JSON for list 2 still parses to nine entries, so the refusal came before any
        // write.
        assertEquals(9, new JsonMapper().fromJson(storedInterests(2), InterestModel[].class).length);

        // Health already holds Yoga: the move adds it again, and takes both out of Sports.
        click(row(add.recycler_view, 1).findViewById(R.id.text_group));
        // Once both interests leave Sports, it is stored as an empty string, not as an empty JSON
        // array.
        assertEquals("", storedInterests(0));
        InterestModel[] health = new JsonMapper().fromJson(storedInterests(1), InterestModel[].class);
        // Health's Yoga is followed by the moved Yoga and Running. The first two entries both
        // carry id 1, so no duplicate was filtered out.
        assertEquals(3, health.length);
        assertEquals("1", health[0].getId());
        assertEquals("1", health[1].getId());

        // With no lists left, a new list is refused and the name cleared.
        add.list_create_edit_text.setText("New");
        click(add.list_create_button);
        assertEquals(add.getString(R.string.max_lists), snackbar(add));
        assertEquals("", add.list_create_edit_text.getText().toString());
        // Three lists are still stored, so the refused create wrote nothing.
        assertEquals(3, ListsJobTest.storedLists().size());
    }
}
