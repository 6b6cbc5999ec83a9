package unnamed;

public final class ProtoSchemas {
    /**
     * Null when the full runtime class cannot be loaded; callers must handle that.
     */
    public static final ProtoSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final ProtoSchema LITE_SCHEMA = new ProtoSchema();

    private static ProtoSchema loadSchemaForFullRuntime() {
        try {
            // Loaded by name, so there is no compile-time dependency on the full runtime.
            return (ProtoSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Full runtime not available
            return null;
        }
    }
}
