/*
 * A message type holding a name, a list of elements, settings, a priority and several flags.
 * Presence of optional fields is tracked as bits in bitField0_, and the static setters both store
 * a value and set its bit. dynamicMethod answers the message runtime with an object chosen by
 * operation code.
 */
package unnamed;

import java.util.List;

 public final class ProtoMessage2 extends
        ProtoMessage<ProtoMessage2,ProtoMessage2Builder> implements
        ProtoMessageOrBuilder {
    /**
     * Shared by newBuilder, getDefaultInstance and dynamicMethod, and registered in the static
     * block below.
     */
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private String name_;
    private ProtoList<ProtoElement> elements_;
    private Settings settings_;
    private int bitField0_;
    private int priority_;
    private boolean enabled_;
    private boolean visible_;
    private boolean locked_;
    private boolean hasLocale_;

    static {
        ProtoMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage2() {
        name_ = "";
        // Starts with the shared empty list, which is not modifiable; setElement copies it before
        // the first write.
        elements_ = (ProtoList<ProtoElement>) (ProtoList) ProtoArrayList.EMPTY;
    }


    /**
     * Returns a new builder for {@link unnamed.ProtoMessage2}.
     */
    public static ProtoMessage2Builder newBuilder() {
        return(ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }


    // Answers the message runtime's requests by operation code.
    @Override
    public final Object dynamicMethod(int op
                                 ,Object arg0, Object arg1) {
        // Op 1 returns the byte 1, op 3 the message info, op 4 a new instance, op 5 a new builder,
        // and op 6 the default instance; any other code returns null.
        switch (op) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                        ProtoElement.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                String info = "";
                return new RawMessageInfo2(
                       DEFAULT_INSTANCE, info, objects);
            case 4:
                return new ProtoMessage2();
            case 5:
                return new ProtoMessage2Builder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getName() {
        return name_;
    }

    public final List<ProtoElement> getElementList() {
        return elements_;
    }

    public final ProtoElement getElement(int index) {
        return elements_.get(index);
    }

    /**
     * Returns the settings, or the default instance when none are set.
     */
    public final Settings getSettings() {
        // A null field yields the default Settings, so callers never get null here.
        return settings_ == null ? Settings.getDefaultInstance() : settings_;
    }

    public final boolean hasTimeout() {
        // Tests the bit with value 8; hasName tests 1 and hasCount tests 64, so setName, which
        // sets bit 1, leaves hasTimeout false.
        return(bitField0_ & 0x0000000008) != 0;
    }

    public final int getPriority() {
        return priority_;
    }

    public final boolean hasName() {
        return(bitField0_ & 0x0000000001) != 0;
    }
    public static void setName(ProtoMessage2 msg, String val) {
        msg.bitField0_ |= 1;
        msg.name_ = val;
    }
    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setElement(ProtoMessage2 msg,int position,  ProtoElement val) {
        // The getClass call rejects a null element with a NullPointerException before the list is
        // touched.
        val.getClass();
        ProtoList<ProtoElement> tmp = msg.elements_;
        if (!tmp.isModifiable()) {
            // Copying here keeps the shared empty list, and any unmodifiable list, from being
            // changed; set then replaces the entry at that position rather than appending.
            msg.elements_ = copyList(tmp);
        }
        msg.elements_.set(position, val);
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final boolean isVisible() {
        return visible_;
    }

    public final boolean isLocked() {
        return locked_;
    }

    public final int getElementCount() {
        return elements_.size();
    }

    public final boolean hasCount() {
        return(bitField0_ & 0x0000000040) != 0;
    }

}
