/*
 * One shared INSTANCE numbers its threads from 1 across all callers: firebase-background-1,
 * firebase-background-2 and so on.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the low-priority daemon threads the Firebase SDKs run background work on.
 */
public final class BackgroundThreadFactory implements ThreadFactory {
    public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        Thread thread = new Thread(runnable, String.format(Locale.ROOT, "firebase-background-%d", count.getAndIncrement()));
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
