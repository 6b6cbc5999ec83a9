/*
 * Declares a lookup that says which message classes it covers and gives their info.
 */
package unnamed;

/** Gives the {@link MessageInfo} of the message classes it supports. */
public interface MessageInfoSource {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
