/*
 * Builds ServiceHolder instances for the component container from the context, task source and app
 * registry it looks up.
 */
package unnamed;

import android.content.Context;

/**
 * Stateless; the shared INSTANCE builds a new ServiceHolder on each create call.
 */
public final class ServiceHolderFactory implements InstanceFactory {

    public static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();

    @Override
    public final Object create(ComponentLocator container) {
        // Each call looks the three dependencies up again, so a new holder gets whatever the
        // container returns at that moment.
        return new ServiceHolder(
                container.get(Context.class),
                container.get(TaskSource.class),
                container.get(AppRegistry.class));
    }
}
