/*
 * Publishes one shared scheduler that posts work to a Handler on the main looper; the nested
 * holder creates it when that class initializes, and the outer static block reads it once and
 * rejects null.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the scheduler that runs work on the main thread.
 */
public final class MainThreadScheduler {

  public static final Scheduler mainThreadScheduler;

  static {
    Scheduler scheduler;
    try {
      scheduler = MainThreadSchedulerHolder.handlerScheduler;
      // A null becomes a NullPointerException, which the catch rethrows through wrapOrThrow, so
      // class initialization fails instead of publishing null.
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
    mainThreadScheduler = scheduler;
  }

  public static final class MainThreadSchedulerHolder {
    public static final Scheduler handlerScheduler;

    static {
      handlerScheduler = new HandlerWorkScheduler(new Handler(Looper.getMainLooper()));
    }
  }
}
