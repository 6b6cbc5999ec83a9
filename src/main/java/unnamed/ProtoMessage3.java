/*
 * A message type holding a single int, flags, with one shared default instance that is created and
 * registered when the class initializes.
 */
package unnamed;

public final class ProtoMessage3 extends
        ProtoMessage<ProtoMessage3, EmptyProtoBuilder> implements
        ProtoMessageOrBuilder, LiteMessageBase {

    private static final ProtoMessage3 instance;

    private int flags;


    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1) {
        // Subtracting 1 maps op 1 to the byte 1, op 3 to the message info, op 4 to a new message,
        // op 5 to a new builder and op 6 to the default instance. Any other op, including 2,
        // returns null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] { "" };
                return new RawMessageInfo2(instance, "", objects);
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 4: {
                return new EmptyProtoBuilder(null);
            }
            case 5: {
                return instance;
            }
        }
        return null;
    }


    public static ProtoMessage3 getDefaultInstance() {
        return instance;
    }


    public static ProtoMessage3 getDefaultInstanceForType() {
        return instance;
    }


    public static EmptyProtoBuilder newBuilder() {
        return (EmptyProtoBuilder) instance.createBuilder();
    }


    /**
     * Writes 16 into the given message's flags, changing that instance in place.
     */
    public static void setFlags(ProtoMessage3 message) {
        message.flags = 16;
    }

    static {
        // instance is assigned inside the registration call, so it is set before any static
        // accessor can return it.
        ProtoMessage.registerDefaultInstance(ProtoMessage3.class, instance = new ProtoMessage3());
    }

    public final int getFlags() {
        return this.flags;
    }
}
