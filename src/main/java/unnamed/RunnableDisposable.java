/*
 * Disposable that holds a Runnable and runs it when disposed, with the base class managing the
 * atomic reference. toString reports the disposed state and the value currently held.
 */
package unnamed;

public final class RunnableDisposable extends AtomicRefDisposable<Runnable> {
   private static final long serialVersionUID = -8219729196779211169L;

   public RunnableDisposable(Runnable runnable) {
      super(runnable);
   }

   @Override
   public void onDisposed(Runnable value) {
      value.run();
   }

   @Override
   public String toString() {
      StringBuilder builder = AppUiHelpers.newBuilderWith("RunnableDisposable(disposed=");
      builder = builder.append(this.isDisposed());
      builder = builder.append(", ");
      builder = builder.append(this.get());
      builder = builder.append(")");
      return builder.toString();
   }
}
