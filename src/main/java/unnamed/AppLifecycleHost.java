/*
 * Subclasses supply onUiHidden. The executor is set once in the constructor and exposed as a
 * public final field.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The application-wide host told when the UI is hidden; its work runs on its executor.
 */
public abstract class AppLifecycleHost {
    public final Executor executor;

    public AppLifecycleHost(Executor executor) {
        this.executor = executor;
    }

    /** Runs once the UI is no longer visible (TRIM_MEMORY_UI_HIDDEN). */
    public abstract void onUiHidden();
}
