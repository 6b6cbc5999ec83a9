package unnamed;

public interface Emitter<T> {
	/**
	 * Implementations receive a SubscriptionEmitter of the same element type T.
	 */
	void subscribe(SubscriptionEmitter<T> emitter);
}
