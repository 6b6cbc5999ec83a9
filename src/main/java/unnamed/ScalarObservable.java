package unnamed;

public final class ScalarObservable<T> extends BaseObservable<T> implements CallableWithResult<T> {
    public final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        ScalarEmission scalarDisposable = new ScalarEmission<>(observer, this.value);
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
