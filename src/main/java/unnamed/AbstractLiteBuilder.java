/*
 * Declares only abstract members; the self-typed BuilderType parameter lets clone return the
 * concrete builder type without a cast.
 */
package unnamed;

/** Base of the lite message builders: a builder can be cloned and knows its default message. */
public abstract class AbstractLiteBuilder<MessageType, BuilderType extends AbstractLiteBuilder<MessageType, BuilderType>> implements Cloneable {
    @Override
    public abstract BuilderType clone();

    /** The default instance of the message type this builder builds. */
    public abstract LiteMessageBase getDefaultMessage();
}
