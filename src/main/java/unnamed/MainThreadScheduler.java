package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the scheduler that runs work on the main thread.
 */
public final class MainThreadScheduler {

  public static final WorkScheduler mainThreadScheduler;

  static {
    WorkScheduler scheduler;
    try {
      scheduler = MainThreadSchedulerHolder.handlerScheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      throw ThrowableUtils.wrap(ex);
    }
    mainThreadScheduler = scheduler;
  }

  public static final class MainThreadSchedulerHolder {
    public static final WorkScheduler handlerScheduler;

    static {
      handlerScheduler = new HandlerWorkScheduler(new Handler(Looper.getMainLooper()));
    }
  }
}
