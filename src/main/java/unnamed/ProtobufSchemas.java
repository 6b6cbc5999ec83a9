package unnamed;

public final class ProtobufSchemas {
    /**
     * fullSchema stays null if loading fails for any reason, not only when the class is absent.
     */
    public static final InstanceSchema fullSchema;
    public static final InstanceSchema liteSchema;

    static {
        // The full runtime schema is optional; it stays null when the class is absent.
        InstanceSchema schema = null;
        try {
            schema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        fullSchema = schema;
        liteSchema = new InstanceSchema();
    }
}
