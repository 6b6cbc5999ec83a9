package unnamed;

/**
 * The side that schedules a DeferredTransfer.
 */
public interface TransferOwner {
}
