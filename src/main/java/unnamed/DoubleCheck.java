/*
 * Wraps a Provider so that its result is produced once and then cached. get uses double-checked
 * locking on the volatile value field. After a successful call the wrapped provider reference is
 * dropped.
 */
package unnamed;

public final class DoubleCheck<T> implements Provider<T>, ValueProvider<T> {
   /**
    * A sentinel distinct from any result the provider can return, including null, so a null result
    * still counts as initialized.
    */
   public static final Object UNINITIALIZED = new Object();

   public volatile Provider<T> provider;

   public volatile Object value = UNINITIALIZED;

   public DoubleCheck(Provider<T> provider) {
      this.provider = provider;
   }

   @Override
   @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
   public T get() {
      // Copying the volatile field into a local gives one volatile read on the fast path. The
      // second check inside the lock catches a value stored by another thread while this one
      // waited. If provider.get throws, value stays UNINITIALIZED and the next get tries again.
      Object result = value;
      if (result == UNINITIALIZED) {
         synchronized (this) {
            result = value;
            if (result == UNINITIALIZED) {
               result = provider.get();
               // A provider that re-entered get on this thread may already have stored a value.
               // reentrantCheck accepts the same object again but throws IllegalStateException if
               // the recursive call produced a different one.
               value = reentrantCheck(value, result);

               // Cleared only after value is set, so the provider and whatever it references can
               // be garbage collected.
               provider = null;
            }
         }
      }
      return (T) result;
   }

   public static Object reentrantCheck(Object currentValue, Object newValue) {
      boolean isReentrant = currentValue != UNINITIALIZED && currentValue != newValue;
      if (isReentrant) {
         throw new IllegalStateException(
                 "Scoped provider was invoked recursively returning "
                         + "different results: "
                         + currentValue
                         + " & "
                         + newValue
                         + ". This is likely due to a "
                         + "circular dependency.");
      }
      return newValue;
   }
}
