/*
 * Builds TargetingMessage values from the default instance. Its two setters follow the same
 * copy-on-write step before writing through TargetingMessage's static setters, and each returns
 * the builder so calls can be chained.
 */
package unnamed;

public final class TargetingBuilder extends GeneratedBuilder<TargetingMessage, TargetingBuilder> implements ProtoMessageOrBuilder {
    public TargetingBuilder() {
        super(TargetingMessage.getDefaultInstance());
    }

    public TargetingBuilder(BuilderAccessTag marker) {
        super(TargetingMessage.getDefaultInstance());
    }

    public final TargetingBuilder setSpec(TargetingSpec spec) {
        // After a build, the instance may be shared with the message already returned. It is
        // copied first so that message stays unchanged, and the flag is reset so later setters
        // skip the copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TargetingMessage.setSpec(this.instance, spec);
        return this;
    }

    public final TargetingBuilder setValue(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TargetingMessage.setValue(this.instance, i);
        return this;
    }
}
