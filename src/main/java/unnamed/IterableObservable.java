/*
 * Observable that emits each element of an Iterable in order on the subscribing thread and then
 * completes. Errors from creating the iterator or from hasNext or next, as well as null elements,
 * end the stream with onError. IteratorSubscription is handed to the observer as both its
 * Disposable and its queue: disposing stops the emit loop, and if the observer asks for
 * synchronous fusion it pulls elements itself through poll instead.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.observers.BasicQueueDisposable;
import io.reactivex.exceptions.Exceptions;

import java.util.Iterator;
import java.util.Objects;

public final class IterableObservable<T> extends Observable<T> {
    public final Iterable<? extends T> source;

    public IterableObservable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        EmptyDisposable d = EmptyDisposable.INSTANCE;
        Iterator<? extends T> it;
        try {
            it = source.iterator();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.onSubscribe(d);
            s.onError(e);
            return;
        }
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.onSubscribe(d);
            s.onError(e);
            return;
        }
        // An empty iterable completes straight away without creating a subscription object.
        if (!hasNext) {
            s.onSubscribe(d);
            s.onComplete();
            return;
        }
        IteratorSubscription<T> is = new IteratorSubscription<>(s, it);
        s.onSubscribe(is);
        // In fused mode the observer drains elements itself through poll, so this loop must not
        // emit anything.
        if (is.fused) {
            return;
        }
        boolean hasMore;
        do {
            // Checked before each next() so a dispose from the observer stops iteration without
            // pulling another element.
            if (is.cancelled) {
                return;
            }
            T t;
            try {
                t = is.iterator.next();
                Objects.requireNonNull(t, "The iterator returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                is.downstream.onError(e);
                return;
            }
            is.downstream.onNext(t);
            // Checked again after onNext because the observer may dispose while it handles the
            // element.
            if (is.cancelled) {
                return;
            }
            try {
                hasMore = is.iterator.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                is.downstream.onError(e);
                return;
            }
        } while (hasMore);
        if (!is.cancelled) {
            is.downstream.onComplete();
        }
    }

    public static final class IteratorSubscription<T> extends BasicQueueDisposable<T> {
        public final Observer<? super T> downstream;

        public final Iterator<? extends T> iterator;

        public volatile boolean cancelled;

        /**
         * False until the first poll. The first element is known to exist because subscribeActual
         * already saw hasNext return true, so only later polls call hasNext.
         */
        public boolean started;

        public boolean done;

        public boolean fused;

        public IteratorSubscription(Observer<? super T> actual, Iterator<? extends T> it) {
            this.downstream = actual;
            this.iterator = it;
        }

        @Override
        public void clear() {
            done = true;
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isEmpty() {
            return done;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public int requestFusion(int mode) {
            // Only synchronous fusion (mode bit 1) is accepted; returning 0 rejects fusion and
            // leaves the push loop in charge.
            if ((mode & 1) != 0) {
                fused = true;
                return 1;
            }
            return 0;
        }

        @Override
        public T poll() {
            // Returning null signals an empty queue; once done is set, by exhaustion or by clear,
            // every later poll returns null.
            if (done) {
                return null;
            }
            if (!started) {
                started = true;
            } else
                if (!iterator.hasNext()) {
                done = true;
                return null;
            }
            T t = iterator.next();
            Objects.requireNonNull(t, "The iterator returned a null value");
            return t;
        }
    }
}
