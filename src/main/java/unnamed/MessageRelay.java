/*
 * The private constructor blocks instances; only the empty nested Builder type is used.
 */
package unnamed;

/**
 * Relays messages; its Builder is what a NullCheckedRunnable checks.
 */
public final class MessageRelay {
    private MessageRelay() {
    }

    public static final class Builder {
    }
}
