/*
 * Gives static access to the application context that the Facebook SDK holds; the class is never
 * instantiated.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

/** The Facebook SDK's application context (FacebookSdk.getApplicationContext). */
public final class SdkContext {
    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    private SdkContext() {
    }
}
