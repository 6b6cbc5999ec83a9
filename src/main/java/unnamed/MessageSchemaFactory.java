package unnamed;

/** Marks the object that knows where message schemas come from. */
public interface MessageSchemaFactory {
}
