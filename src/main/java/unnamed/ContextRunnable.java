package unnamed;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The checks require a non-null context and listener, and a call on the UI thread, before
        // the connect task starts.
        Context context = this.context;
        ConnectionListener connectionListener = new ConnectionListener();
        ApiAvailability availability = ProviderSetup.availability;
        Checks.checkNotNull(context, "Context must not be null");
        Checks.checkNotNull(connectionListener, "Listener must not be null");
        Checks.checkMainThread("Must be called on the UI thread");
        new ConnectAsyncTask(context, connectionListener).execute(new Void[0]);
    }
}
