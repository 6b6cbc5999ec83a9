/*
 * Receives the ComponentHolder once the native component resolves, logs a debug line, then stores
 * the holder's value in the controller's delegateRef.
 */
package unnamed;

/** Once the native component is available, makes it the controller's delegate. */
public final class DelegateListener implements ResultListener.Handler<CommandTarget> {

    public final DeferredNativeController controller;

    public DelegateListener(DeferredNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void handle(ComponentHolder<CommandTarget> provider) {
        DeferredLogger.INSTANCE.debug("Crashlytics native component now available.");
        // provider.get() is read now, when the component becomes available, not when the listener
        // was made.
        controller.delegateRef.set(provider.get());
    }
}
