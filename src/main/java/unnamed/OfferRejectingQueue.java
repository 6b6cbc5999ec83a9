/*
 * Base for SimpleQueue types that cannot take items: offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class OfferRejectingQueue<T> implements SimpleQueue<T> {
   @Override
   public final boolean offer(T value) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
