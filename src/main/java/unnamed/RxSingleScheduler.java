/*
 * RxJava Scheduler that runs work on one ScheduledExecutorService created at construction. Direct
 * scheduling submits straight to that executor. Workers share the executor and track their tasks
 * in a CompositeDisposable, so disposing a worker cancels its pending tasks. Rejected submissions
 * are reported to RxJavaPlugins and answered with EmptyDisposable instead of throwing.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Schedules work on a single thread. */
public final class RxSingleScheduler extends Scheduler {

  public static final ScheduledExecutorService EXECUTOR;

  static {
    // EXECUTOR is shut down as soon as it is created, so any submission to it is rejected.
    EXECUTOR = Executors.newScheduledThreadPool(0);
    EXECUTOR.shutdown();
  }

  public static final RxThreadFactory SINGLE_THREAD_FACTORY;

  public final AtomicReference<ScheduledExecutorService> executor;

  static {
    // Priority comes from the system property rx2.single-priority, defaults to NORM_PRIORITY, and
    // is clamped to the valid range. For example, 15 becomes 10 and 0 becomes 1.
    int priority =
        Math.max(
            Thread.MIN_PRIORITY,
            Math.min(
                Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
    SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
  }

  /** Create an instance with the default thread factory. */
  public RxSingleScheduler() {
    executor = new AtomicReference<>();
    RxThreadFactory factory = SINGLE_THREAD_FACTORY;
    executor.lazySet(SchedulerPoolFactory.create(factory));
  }

  @Override
  public Scheduler.Worker createWorker() {
    // Every worker receives the same executor, so tasks from all workers share its threads.
    return new ExecutorWorker(executor.get());
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run is null");
    ScheduledDirectTask s = new ScheduledDirectTask(run);
    try {
      // A delay of zero or less submits at once, and a positive delay schedules. The stored future
      // is what lets disposing the task cancel it.
      s.setFuture(
          (delay <= 0L ? executor.get().submit(s) : executor.get().schedule(s, delay, unit)));
      return s;
    } catch (RejectedExecutionException e) {
      RxJavaPlugins.onError(e);
      return EmptyDisposable.INSTANCE;
    }
  }

  /**
   * Scheduler Worker implementation that takes tasks and executes them on a backing single
   * Executor.
   */
  public static final class ExecutorWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public final CompositeDisposable tasks;
    public volatile boolean disposed;

    public ExecutorWorker(ScheduledExecutorService executor) {
      this.executor = executor;
      this.tasks = new CompositeDisposable();
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      EmptyDisposable empty = EmptyDisposable.INSTANCE;
      if (disposed) {
        return empty;
      }
      Objects.requireNonNull(run, "run is null");

      // The task joins tasks before submission, so disposing the worker also cancels a task that
      // has not started yet.
      ScheduledRunnable task = new ScheduledRunnable(run, tasks);
      tasks.add(task);

      try {
        task.setFuture(
            (delay <= 0L ? executor.submit((Callable<Object>) task) : executor.schedule((Callable<Object>) task, delay, unit)));
      } catch (RejectedExecutionException ex) {
        // One rejected submission disposes the whole worker: its pending tasks are cancelled and
        // later schedule calls return the empty disposable.
        dispose();
        RxJavaPlugins.onError(ex);
        return empty;
      }

      return task;
    }

    @Override
    public void dispose() {
      // The guard makes repeated dispose calls do nothing. Because disposed is volatile, schedule
      // calls on other threads see the change.
      if (!disposed) {
        disposed = true;
        tasks.dispose();
      }
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
