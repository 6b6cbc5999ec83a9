/*
 * Refreshes the binding's outer object, then runs the callback only if something is pending,
 * clearing the pending item before the callback runs.
 */
package unnamed;

public final class RunnableWrapper implements Runnable {
    public final BinderClient.Binding binder;

    public RunnableWrapper(BinderClient.Binding binding) {
        this.binder = binding;
    }

    @Override
    public final void run() {
        BinderClient.Binding binding = this.binder;
        binding.outer.update();
        if (binding.pending != null) {
            binding.clearPending();
            binding.callback.run();
        }
    }
}
