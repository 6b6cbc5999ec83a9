/*
 * Launches the program and follows its own routing for up to six screens, drawing each one when it
 * is reached and again after Flow.next has moved on, both times under the same name.
 */
package com.lanvalin.adboost;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.GraphServer;

/**
 * Starts the program in its host as a user's device would: Robolectric creates App from the
 * manifest, then the launcher activity SplashActivity, and the app routes on by itself. Each
 * screen it reaches is drawn to target/screens/NN-Name.png. Run it with the README's start
 * command. The stand-ins in stubs/ (the Firestore replacement, the Graph server) start as the app
 * first uses them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        // Prints where the shared Graph server listens, so the run's log shows it.
        System.out.println("Graph server: " + GraphServer.shared().baseUrl());
        Activity screen = Flow.launch();
        // Stops after six shots or when Flow.next returns null; %02d pads the number, so shot 3 on
        // SplashActivity is named "03-SplashActivity".
        for (int shot = 1; shot <= 6 && screen != null; shot++) {
            String name = String.format("%02d-%s", shot, screen.getClass().getSimpleName());
            // A first draw starts the screen's fades (the splash GIF fades in over 300 ms); the
            // picture is drawn again once the screen has moved on or settled.
            Flow.save(screen, name);
            Activity next = Flow.next();
            System.out.println("screen: " + Flow.save(screen, name));
            screen = next;
        }
    }
}
