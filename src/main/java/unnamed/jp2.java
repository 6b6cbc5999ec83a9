package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** The shared empty extension registry. */
public final class jp2 {
    private jp2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
