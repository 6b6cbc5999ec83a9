package com.lanvalin.adboost;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the program from SplashActivity and follows the screen it routes to. While the splash
 * screen does not route yet, the screen is started from the intent its routing sends
 * (UserSessionManager.open*), so the state the splash screen set up (Facebook SDK) stays.
 */
final class StartRoute {
    private StartRoute() {
    }

    static Activity from(Intent routed) throws Exception {
        Flow.launch();
        Intent next = Flow.settle();
        return Flow.start(next != null && next.getComponent() != null ? next : routed);
    }
}
