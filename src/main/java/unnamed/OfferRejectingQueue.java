package unnamed;

public abstract class OfferRejectingQueue<T> implements FusedQueue<T> {
   @Override
   public final boolean offer(T value) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
