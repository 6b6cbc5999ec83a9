package unnamed;

import android.content.Context;

/**
 * Stateless; the shared INSTANCE builds a new ServiceHolder on each create call.
 */
public final class he4 implements InstanceFactory {

    public static final he4 INSTANCE = new he4();

    @Override
    public final Object create(ComponentLocator container) {
        return new ServiceHolder(
                container.get(Context.class),
                container.get(TaskSource.class),
                container.get(AppRegistry.class));
    }
}
