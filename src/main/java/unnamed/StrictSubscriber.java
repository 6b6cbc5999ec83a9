/*
 * Subscriber wrapper that enforces Reactive Streams rules between an upstream and a downstream
 * Subscriber. It serializes signals using the inherited AtomicInteger as a work counter: onNext
 * emits only when no other signal is in progress, and a terminal signal that arrives during onNext
 * is delivered by the thread finishing onNext. Requests made before the upstream Subscription
 * arrives are accumulated and forwarded once it is set. A second onSubscribe or a non-positive
 * request cancels and reports a rule violation.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class StrictSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

    private static final long serialVersionUID = -4945028590049415624L;

    public final Subscriber<? super T> downstream;

    /**
     * Collects errors until one terminal error is delivered; terminating it also closes it, so
     * errors that arrive later go to the global handler.
     */
    public final AtomicThrowable errors;

    /**
     * Demand requested before the upstream subscription exists; it is handed over and reset to
     * zero once the subscription is set.
     */
    public final AtomicLong requested;

    public final AtomicReference<Subscription> subscription;

    public final AtomicBoolean onceSubscribed;

    public volatile boolean done;

    public StrictSubscriber(Subscriber<? super T> actual) {
        this.downstream = actual;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.onceSubscribed = new AtomicBoolean();
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        Subscriber<? super T> a = downstream;
        AtomicThrowable errs = errors;
        // addThrowable fails once the container has been terminated, so an error arriving after
        // termination goes to RxJavaPlugins.
        if (ExceptionHelper.addThrowable(errs, t)) {
            // Only the caller that moves the counter from 0 delivers; if onNext is running, it
            // will see the increment and deliver the error itself.
            if (getAndIncrement() == 0) {
                a.onError(ExceptionHelper.terminate(errs));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        Subscriber<? super T> a = downstream;
        AtomicThrowable errs = errors;
        // An error collected earlier wins over completion.
        if (getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(errs);
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }

    @Override
    public void onNext(T t) {
        Subscriber<? super T> a = downstream;
        AtomicThrowable errs = errors;
        // The counter is 0 only when nothing is in progress; after a terminal event it stays
        // non-zero, so later items are dropped.
        if (get() == 0 && compareAndSet(0, 1)) {
            a.onNext(t);
            // A non-zero result means a terminal signal arrived during onNext, and it is delivered
            // here.
            if (decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(errs);
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (onceSubscribed.compareAndSet(false, true)) {
            // The downstream receives this wrapper, not the upstream, so its requests and cancels
            // pass through the checks below.
            downstream.onSubscribe(this);
            AtomicReference<Subscription> ref = subscription;
            AtomicLong r = requested;
            if (SubscriptionHelper.setOnce(ref, s)) {
                // Pending demand is swapped to zero before the request so it is forwarded only
                // once.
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
            AtomicReference<Subscription> ref = subscription;
            AtomicLong r = requested;
            Subscription current = ref.get();
            // Once the upstream is set, requests go straight through.
            if (current != null) {
                current.request(n);
            } else if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(r, n);
                // Re-read after adding because onSubscribe may have set the upstream meanwhile;
                // getAndSet(0) lets only one of the two threads forward the total. Example:
                // request(3) and request(2) made before subscription add up to 5, and a single
                // request(5) reaches the upstream.
                Subscription updated = ref.get();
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
        // Cancel is skipped after a terminal signal.
        if (done) {
            return;
        }
        SubscriptionHelper.cancel(subscription);
    }
}
