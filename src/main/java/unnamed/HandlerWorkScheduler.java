/*
 * Runs RxJava work on an Android Handler. scheduleDirect posts a single wrapped task, while
 * workers send Messages tagged with the worker so that disposing the worker cancels all of its
 * pending tasks in one call. Each task is a ScheduledRunnable that goes through
 * RxJavaPlugins.onSchedule first and reports throwables to RxJavaPlugins.onError instead of
 * letting them reach the Looper. Delays are converted to whole milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A Scheduler that posts its work to a Handler, so the work runs on that Handler's Looper thread.
 */
public final class HandlerWorkScheduler extends Scheduler {
    public final Handler handler;

    public HandlerWorkScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
        // unit.toMillis truncates, so a 500-microsecond delay becomes 0 ms; Handler treats zero or
        // negative delays as run-as-soon-as-possible.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        /**
         * volatile, so a dispose on one thread is seen by schedule running on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // Once disposed, new work is refused and an already disposed Disposable is returned
            // without posting anything.
            if (disposed) {
                return Disposables.disposed();
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, scheduled);
            // The worker is the message token, so dispose removes all of its pending work at once.
            message.obj = this;
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Disposed while the message was being posted: take it back out.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a schedule racing with this call sees it and
            // withdraws what it just posted.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Catching here keeps one failing task from throwing out of the Looper on the
                // handler's thread.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // Removes pending posts or messages whose callback is this runnable, whether it was
            // scheduled directly or by a worker; a task that is already running is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
