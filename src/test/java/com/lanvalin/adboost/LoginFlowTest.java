package com.lanvalin.adboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import unnamed.Billing;

/**
 * A returning, paying user: Login, the Facebook login stand-in, the Firebase sign-in, the user
 * document looked up, and on to Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {

    @Test
    public void paidUserLogsInToMain() throws Exception {
        StartRoute.returningUser();
        Billing.markPaid(StartRoute.uid(), "sm");
        // A signed-out returning user: the splash screen routes to Login.
        LoginActivity login = (LoginActivity) StartRoute.from(LoginActivity.class);
        Flow.idle();
        Flow.save(login, "login-1");
        // Rotated, Login follows the network with one callback, not one per instance.
        login = (LoginActivity) Flow.recreate(login);
        assertEquals(1, shadowOf(login.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());
        login.login_button.performClick();

        Intent main = Flow.settle();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
