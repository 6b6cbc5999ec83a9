/*
 * Receives the two payloads and the moving and final flags that Transfers.transfer passes on
 * unchanged.
 */
package unnamed;

/**
 * Told about each transfer between two payloads.
 */
public interface TransferCallback {
    void onTransfer(Object sourcePayload, Object destinationPayload, boolean moving, boolean finalTransfer);
}
