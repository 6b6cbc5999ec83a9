package unnamed;

/** Implemented by generated messages and their builders alike. */
public interface ProtoMessageOrBuilder {
}
