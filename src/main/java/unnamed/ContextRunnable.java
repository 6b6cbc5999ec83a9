package unnamed;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

public final class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The served ProviderInstaller checks for a non-null context and listener, and a call on
        // the UI thread, before its install task starts.
        Context context = this.context;
        ConnectionListener connectionListener = new ConnectionListener();
        ProviderInstaller.installIfNeededAsync(context, connectionListener);
    }
}
