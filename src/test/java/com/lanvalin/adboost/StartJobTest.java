/*
 * Launches SplashActivity on a first run with nobody signed in and follows it to WelcomeActivity.
 * On the way it checks the notification channels, the intro staying on screen through a network
 * change, one single route and a stored device id, and then starts the welcome screen to see its
 * sign-up button. Time moves through idleFor on the paused main looper together with short real
 * sleeps.
 */
package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.Activities.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.Prefs;

/**
 * The start job from the launcher: App has made the notification channels, the splash screen
 * plays its intro, stores the device id, fetches remote config and, on a first run with nobody
 * signed in, opens the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartJobTest {
    @Test
    public void firstRunPlaysIntroThenOpensWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Channels "1" and "2" already exist before any activity is launched, so they are made at
        // application start.
        assertNotNull(notifications.getNotificationChannel("1"));
        assertNotNull(notifications.getNotificationChannel("2"));

        SplashActivity splash = Flow.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The network changes during the intro: the intro starts again, and the app routes once.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A real 300 ms sleep gives work on other threads time to post back before the looper
        // moves on.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, splash.offline_layout.getVisibility());
        assertNotNull("intro GIF shown", splash.image_view.getDrawable());
        // peek leaves any started intent queued, so Flow.settle can still take it later.
        assertNull("routing waits for the intro", shadowOf(app).peekNextStartedActivity());
        // The GIF fades in over 300 ms from the first time it is drawn.
        Flow.save(splash, "start-01-splash");
        // The first save draws the GIF and starts its 300 ms fade. 400 ms more is past the end of
        // the fade, so the second save shows it fully.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Flow.save(splash, "start-01-splash");

        Intent next = Flow.settle();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so the test fails unless force_logout is present and false.
        assertFalse(next.getBooleanExtra("force_logout", true));
        Flow.idle();
        // Flow.settle took the route already; no second intent means the intro's restart did not
        // route again.
        assertNull("one route for one launch", shadowOf(app).peekNextStartedActivity());
        assertFalse(Prefs.getString(splash, "last_device").isEmpty());
        // The welcome screen is started from the routed intent itself.
        WelcomeActivity welcome = (WelcomeActivity) Flow.start(next);
        Flow.idle();
        assertEquals(View.VISIBLE, welcome.signup_button.getVisibility());
        Flow.save(welcome, "start-02-welcome");
    }
}
