package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class StrictSubscriber<T> extends AtomicInteger implements FlowConsumer<T>, FlowSubscription {

    private static final long serialVersionUID = -4945028590049415624L;

    public final FlowSubscriber<? super T> downstream;

    public final ErrorAccumulator errors;

    public final AtomicLong requested;

    public final AtomicReference<FlowSubscription> subscription;

    public final AtomicBoolean onceSubscribed;

    public volatile boolean done;

    public StrictSubscriber(FlowSubscriber<? super T> actual) {
        this.downstream = actual;
        this.errors = new ErrorAccumulator();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.onceSubscribed = new AtomicBoolean();
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        FlowSubscriber<? super T> a = downstream;
        ErrorAccumulator errs = errors;
        if (ErrorHelper.addThrowable(errs, t)) {
            if (getAndIncrement() == 0) {
                a.onError(ErrorHelper.terminate(errs));
            }
        } else {
            GlobalErrorHandler.onError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        FlowSubscriber<? super T> a = downstream;
        ErrorAccumulator errs = errors;
        if (getAndIncrement() == 0) {
            Throwable ex = ErrorHelper.terminate(errs);
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }

    @Override
    public void onNext(T t) {
        FlowSubscriber<? super T> a = downstream;
        ErrorAccumulator errs = errors;
        if (get() == 0 && compareAndSet(0, 1)) {
            a.onNext(t);
            if (decrementAndGet() != 0) {
                Throwable ex = ErrorHelper.terminate(errs);
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }
    }

    @Override
    public void onSubscribe(FlowSubscription s) {
        if (onceSubscribed.compareAndSet(false, true)) {
            downstream.onSubscribe(this);
            AtomicReference<FlowSubscription> ref = subscription;
            AtomicLong r = requested;
            if (SubscriptionUtil.setOnce(ref, s)) {
                long pending = r.getAndSet(0L);
                if (pending != 0L) {
                    s.request(pending);
                }
            }
        } else {
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void request(long n) {
        if (n <= 0L) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
        } else {
            AtomicReference<FlowSubscription> ref = subscription;
            AtomicLong r = requested;
            FlowSubscription current = ref.get();
            if (current != null) {
                current.request(n);
            } else if (SubscriptionUtil.validate(n)) {
                FlowHelpers.addRequested(r, n);
                FlowSubscription updated = ref.get();
                if (updated != null) {
                    long pending = r.getAndSet(0L);
                    if (pending != 0L) {
                        updated.request(pending);
                    }
                }
            }
        }
    }

    @Override
    public void cancel() {
        if (done) {
            return;
        }
        SubscriptionUtil.cancel(subscription);
    }
}
