/*
 * Observer notified with a provider together with a lifecycle event.
 */
package unnamed;

public interface StreamCallback extends BaseObserver {
    void onResponse(BaseProvider baseProvider, androidx.lifecycle.Lifecycle.Event event);
}
