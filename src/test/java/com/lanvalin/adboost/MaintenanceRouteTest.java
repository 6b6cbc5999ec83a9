/*
 * Publishes the maintenance flag and message in remote config, launches the app, and checks that
 * the splash screen's first start is MaintenanceActivity showing that message, with the splash
 * itself finishing.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvalin.adboost.Activities.MaintenanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.RemoteConfig;

/** With the maintenance flag on in remote config, the start shows the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MaintenanceRouteTest {
    @Test
    public void maintenanceFlagOpensTheMaintenanceScreenWithItsMessage() throws Exception {
        // Both values are published before Flow.launch, so they are in place when the splash
        // screen starts.
        RemoteConfig.publish("maintenance", "true");
        RemoteConfig.publish("maintenance_message", "Back at noon");

        Activity splash = Flow.launch();
        Activity screen = Flow.next();

        assertEquals(MaintenanceActivity.class, screen.getClass());
        assertEquals("Back at noon", ((MaintenanceActivity) screen).message.getText().toString());
        assertTrue(splash.isFinishing());
    }
}
