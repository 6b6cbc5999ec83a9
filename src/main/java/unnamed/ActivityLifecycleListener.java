/*
 * Registers as Application lifecycle callbacks and acts only on activity creation: it wraps the
 * listener, the saved-state bundle and the activity in an ActivityCreatedTask and submits it to
 * the client. The other callbacks return at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The measurement SDK's activity callbacks: an activity's creation is passed to the service as
 * an {@link ActivityCreatedTask} on the client's worker.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public final TaskRepository client;

    public ActivityLifecycleListener(TaskRepository client) {
        this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing runs on the callback thread here; the work is handed to client.submit, with the
        // listener itself passed along.
        client.submit(new ActivityCreatedTask(this, savedInstanceState, activity));
    }

    // The other lifecycle steps are not passed on by this client.
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
