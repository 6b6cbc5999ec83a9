package unnamed;

import io.reactivex.FlowableEmitter;

public interface Emitter<T> {
	/**
	 * Implementations receive a FlowableEmitter of the same element type T.
	 */
	void subscribe(FlowableEmitter<T> emitter);
}
