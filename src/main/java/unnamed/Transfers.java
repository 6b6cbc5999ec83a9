/*
 * Static helper with no state. transfer forwards its arguments to the callback in the order
 * sourcePayload, destinationPayload, moving, finalTransfer.
 */
package unnamed;

/**
 * Runs transfers between two payloads.
 */
public final class Transfers {
    private Transfers() {
    }

    /** Hands the two payloads to the callback; nothing happens without a callback. */
    public static void transfer(Object sourcePayload, Object destinationPayload, boolean moving, TransferCallback callback, boolean finalTransfer) {
        if (callback != null) {
            callback.onTransfer(sourcePayload, destinationPayload, moving, finalTransfer);
        }
    }
}
