/*
 * Builds the concrete helper from an object that is both a provider and a store owner, pairing it
 * with that object's store.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ComponentHelper {
    public static <T extends BaseProvider & StoreOwner> ComponentHelper create(T t) {
        return new ComponentHelperImpl(t, ((StoreOwner) t).getStore());
    }

    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);
}
