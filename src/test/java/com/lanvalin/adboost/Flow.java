/*
 * Plays the host's part in Robolectric tests, building each Activity through an ActivityController
 * the way Android would start it. Call launch first: it sends the connectivity broadcast, creates
 * the manifest's content providers and sets up SplashActivity. After that, next waits for an
 * intent with settle and hands it to start, which sends it through a Parcel first. Every screen
 * built here is registered in CONTROLLERS against its controller, which lets recreate, back and
 * end drive its lifecycle later. save renders a screen to a PNG file.
 */
package com.lanvalin.adboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.lanvalin.adboost.Activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Drives the program as its host does: the launcher intent starts SplashActivity, and each screen
 * the app opens is started the way Android would start it, from the intent the app sent.
 */
public final class Flow {
    /**
     * Only static helpers; never instantiated.
     */
    private Flow() {
    }

    /** The launcher's start: App is already created by the host; SplashActivity from the manifest. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the intent SplashActivity receives as getIntent(), resolved from the manifest's
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Android keeps a sticky CONNECTIVITY_ACTION broadcast with the current network state;
        // Robolectric's host sends none, so the host's part is done here.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Android creates the manifest's content providers as the app starts (FirebaseInitProvider
        // starts FirebaseApp there); Robolectric creates one only when it is first asked for. A
        // FirebaseApp left from an earlier test's app does not outlive that test's process.
        if (!FirebaseApp.getApps(app).isEmpty() && FirebaseApp.getInstance().getApplicationContext() != app) {
            FirebaseApp.clearInstancesForTest();
        }
        try {
            // Asking ShadowContentResolver for each declared authority makes Robolectric create
            // that provider now, in manifest order, before any screen runs.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ShadowContentResolver.getProvider(Uri.parse("content://" + provider.authority));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always expected to be found; the exception is rethrown
            // unchecked so callers of launch need not declare it.
            throw new IllegalStateException(e);
        }
        // setup() runs create, start, postCreate, resume and makes the window visible, as a normal
        // launch would.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Registered so that back, recreate and end can find this screen's controller.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The app's process ends: each screen that was started is taken to its end, as the host would. */
    public static void end() {
        // The loop runs over a copy, so the weak map is not read while closing screens runs app
        // code.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(CONTROLLERS.values())) {
            controller.close();
        }
        // Emptied so that the next launch begins with no controllers left from closed screens.
        CONTROLLERS.clear();
    }

    /** Lets timers, callbacks and background tasks run until the app starts a screen, or 10 s pass. */
    public static Intent settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 100 rounds of 100 ms of looper time give the 10 s budget, while real waiting is about 2
        // s of sleeps plus the work itself.
        for (int i = 0; i < 100; i++) {
            // On the paused looper this advances the clock 100 ms and runs every runnable that
            // falls due, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call consumes one started intent, so an intent returned here is not seen again.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Real time for background threads to finish and post their results to the main
            // looper.
            Thread.sleep(20);
        }
        // Null means no screen was started within the budget; next turns this into a null
        // Activity.
        return null;
    }

    /** Runs the main looper and background work for a while, for callbacks within one screen. */
    public static void idle() throws InterruptedException {
        // Runs 2 s of looper time without taking any started intent, so intents stay queued for a
        // later settle or getNextStartedActivity.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the screen that intent names, as the host would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component. An implicit intent, such as the mail ACTION_SENDTO, would
        // fail here, which is why next checks for a component first.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen gets a parcelled copy, so it never shares extra objects with the sender.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, passed(intent)).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Weak keys let screens the tests drop be collected. Activity does not override equals, so
     * keys match by identity.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /** The screen is destroyed and made again from its saved state, as a rotation does. */
    public static Activity recreate(Activity screen) {
        // Removed before recreate because recreate yields a new Activity instance, which is then
        // stored under the new key. A screen not started here has no controller and fails.
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(screen);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * The screen on top has finished and parent (started by start) comes to the front again, as
     * the host brings it back: paused and stopped while the other screen was in front, given that
     * screen's result when it was started for one, then restarted and resumed (which also restores
     * what an exit transition suspended, such as the window's layout).
     */
    public static void back(Activity parent, Activity finished, boolean withResult) {
        ActivityController<? extends Activity> controller = CONTROLLERS.get(parent);
        // Pausing and stopping the parent first keeps Android's order, in which the result arrives
        // after stop and before restart and resume.
        controller.pause().stop();
        if (withResult) {
            // Robolectric finds the request code by matching this intent against those the parent
            // started for a result. The result data is parcelled like any passed intent.
            shadowOf(parent).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    passed(shadowOf(finished).getResultIntent()));
        }
        // Restart and resume bring the parent back to the front.
        controller.restart().resume();
    }

    /**
     * The intent as the receiving screen gets it: Android sends it through a Parcel, so the
     * screen has its own copies of the extras (Robolectric would hand over the same objects).
     */
    public static Intent passed(Intent intent) {
        // Null passes through, since a finished screen may have set no result intent.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start so the read begins where the write began.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Lets the app's Parcelable extras, such as model lists, be read back with the test's
            // class loader.
            copy.setExtrasClassLoader(Flow.class.getClassLoader());
            return copy;
        } finally {
            // The parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }

    /** Waits for the next screen the app opens and starts it; null when none opens. */
    public static Activity next() throws InterruptedException, ClassNotFoundException {
        Intent intent = settle();
        // Intents with no component, such as a mail or browser intent, return null instead of
        // starting a screen.
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** Draws the screen to target/screens/name.png (Robolectric's NATIVE graphics draws real pixels). */
    public static File save(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, so 480x800 is used in that case.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Relative to the working directory; whether the directories already exist is not checked.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
