/*
 * Holds two shared InstanceSchema values. FULL_SCHEMA is created reflectively and is null if that
 * class cannot be loaded or instantiated, while LITE_SCHEMA is a plain InstanceSchema.
 */
package unnamed;

public final class ProtoSchemas {
    public static final InstanceSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final InstanceSchema LITE_SCHEMA = new InstanceSchema();

    private static InstanceSchema loadSchemaForFullRuntime() {
        try {
            return (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Full runtime not available
            return null;
        }
    }
}
