/*
 * Drives one paid user from the launcher through MainActivity's start: the update banner, the
 * ad-account reset dialog, the email prompt, tab switching, the offline layout, recreation and the
 * forced logout. Remote config values and changes to the stored user document are set before
 * launch, or while the screen is open, to steer each branch. Flow.idle after each action lets
 * posted work run under the paused looper before the asserts. Each later step depends on the state
 * earlier ones left, so the steps cannot be reordered freely.
 */
package com.lanvalin.adboost;

import static com.lanvalin.adboost.MainTabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RemoteConfig;
import unnamed.UpdateChecker;

/**
 * A paid user from the program's start: MainActivity's prompts, tabs, offline layout and forced
 * logout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenJobTest {

    @Test
    public void mainScreenPromptsSwitchesTabsAndForcesLogout() throws Exception {
        // Both values are published before launch, so Main shows the update banner with this
        // message.
        RemoteConfig.publish(UpdateChecker.KEY_LATEST_VERSION_CODE, "99");
        RemoteConfig.publish(UpdateChecker.KEY_UPDATE_MESSAGE, "A new version is out");
        String uid = paidUser(null);
        // A new period: the start resets the ad accounts and says so.
        FirebaseFirestore.getInstance().collection("user").document(uid).update("a_stverified", false);
        MainActivity main = openMain();
        Flow.idle();

        // The update prompt, the reset dialog from the route's extras, the email prompt.
        assertEquals(View.VISIBLE, main.update_layout.getVisibility());
        assertEquals("A new version is out", main.update_message.getText().toString());
        // The reset flag reaches Main as an extra on its starting intent, not from the document.
        assertTrue(main.getIntent().getBooleanExtra("rAdAccReset", false));
        assertTrue(dialogTexts().contains(main.getString(R.string.acc_reset)));
        // The permission check on the Graph server found ads_management granted.
        assertEquals("granted", MainActivity.dataCache.get("ads_management"));
        // Several dialogs are open at once, so the email prompt is found as the showing dialog
        // that holds the enter_email field. If more than one matches, the last one wins.
        AlertDialog email = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.enter_email) != null) {
                email = (AlertDialog) dialog;
            }
        }
        EditText address = email.findViewById(R.id.enter_email);
        // An invalid address keeps the dialog open and sets an error on the field, so nothing
        // should be written yet.
        address.setText("not-an-address");
        click(email.findViewById(R.id.submit_button));
        assertTrue(email.isShowing());
        assertNotNull(address.getError());
        address.setText("new.user@example.com");
        click(email.findViewById(R.id.submit_button));
        Flow.idle();
        // paidUser(null) seeded the email as null, so this value can only have come from the
        // dialog.
        assertEquals("new.user@example.com", FirebaseFirestore.getInstance().collection("user").document(uid).get().getResult().get("email"));
        // Dismissing the banner with later reveals the full layout.
        click(main.later_button);
        assertEquals(View.VISIBLE, main.full_layout.getVisibility());

        // Tabs.
        main.bottom_navigation.setSelectedItemId(R.id.nav_settings);
        Flow.idle();
        // Tabs are shown and hidden rather than replaced, so the tab that was left stays attached
        // but hidden.
        assertTrue(main.settingsFragment.isVisible() && main.interestSearchFragment.isHidden());
        main.bottom_navigation.setSelectedItemId(R.id.nav_lists);
        Flow.idle();
        assertTrue(main.listsFragment.isVisible() && main.settingsFragment.isHidden());
        Flow.save(main, "main-05-lists");

        // Offline and back.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // The active network info is kept before being cleared so it can be restored. The
        // broadcast then makes Main recheck connectivity.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.idle();
        assertEquals(View.VISIBLE, main.offline_layout.getVisibility());
        Flow.save(main, "main-06-offline");
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // Refresh rechecks the restored network and switches back to the full layout.
        click(main.refresh_button_offline);
        assertEquals(View.VISIBLE, main.full_layout.getVisibility());

        // Rotated, Main keeps its four tabs and the one that was showing.
        main = (MainActivity) Flow.recreate(main);
        Flow.idle();
        int tabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Counting fragments in main_frame shows that recreation reattached the existing four
            // tabs rather than adding new ones.
            tabs += fragment.getId() == R.id.main_frame ? 1 : 0;
        }
        assertEquals(4, tabs);
        assertTrue(main.listsFragment.isVisible() && main.interestSearchFragment.isHidden());
        main.bottom_navigation.setSelectedItemId(R.id.nav_settings);
        Flow.idle();
        assertTrue(main.settingsFragment.isVisible() && main.listsFragment.isHidden());

        // Signed in on another device: this one is logged out and sent to Welcome.
        FirebaseFirestore.getInstance().collection("user").document(uid).update("last_device", "another-device");
        Intent welcome = Flow.settle();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(welcome.getBooleanExtra("force_logout", false));
        assertTrue(main.isFinishing());
    }
}
