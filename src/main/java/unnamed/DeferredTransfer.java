/*
 * Runnable that captures two transfer sides, a move flag and a callback. When run, it passes both
 * sides' payloads to Transfers.transfer.
 */
package unnamed;

/**
 * Runs a transfer between two sides.
 */
public class DeferredTransfer implements Runnable {
  public final TransferSource.Side sourceSide;
  public final TransferSource.Side destinationSide;
  public final boolean moving;
  public final TransferCallback callback;

  /**
   * The owner argument is not stored; only the sides, the flag and the callback are kept.
   */
  public DeferredTransfer(
      @SuppressWarnings({"UnusedVariable", "unused"}) TransferOwner ownerSide,
      TransferSource.Side sourceSide,
      TransferSource.Side destinationSide,
      boolean moving,
      TransferCallback callback) {
    this.sourceSide = sourceSide;
    this.destinationSide = destinationSide;
    this.moving = moving;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Payloads are read when run executes, not at construction.
    Transfers.transfer(sourceSide.payload, destinationSide.payload, moving, callback, false);
  }
}
