/*
 * Builds the message-info source used for schema lookups: a composite holding the
 * generated-message source first and a descriptor-based source, loaded by reflection, second.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageInfoFactoryChain implements MessageSchemaFactory {
    public static final MessageInfoSource fallbackFactory = new FallbackMessageInfoSource();
    public final MessageInfoSource messageInfoFactory;

    public MessageInfoFactoryChain() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoSource[] factories = new MessageInfoSource[2];
        factories[0] = GeneratedMessageInfoSource.INSTANCE;
        MessageInfoSource descriptorFactory;
        try {
            // The descriptor factory is looked up by class name at runtime; if the class or its
            // getInstance method is missing or the call fails, the shared fallback source takes
            // its place, so construction still succeeds.
            descriptorFactory = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke((Object) null, new Object[0]);
        } catch (Exception e) {
            descriptorFactory = fallbackFactory;
        }
        factories[1] = descriptorFactory;
        CompositeMessageInfoSource composite = new CompositeMessageInfoSource(factories);
        Charset charset = CharsetUtils.UTF_8;
        this.messageInfoFactory = composite;
    }
}
