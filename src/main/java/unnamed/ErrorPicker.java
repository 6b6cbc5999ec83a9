/*
 * One-shot source of a failure. On start it immediately reports a fixed non-OK status, a
 * processing outcome (PROCESSED by default) and empty metadata to the given handler.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

public final class ErrorPicker extends ErrorBase {
  public final Status error;
  public final MessageHandler.ProcessingOutcome state;
  public boolean started;

  public ErrorPicker(Status error) {
    this(error, MessageHandler.ProcessingOutcome.PROCESSED);
  }

  public ErrorPicker(Status error, MessageHandler.ProcessingOutcome processingOutcome) {
    StatusUtils.checkArgument(!error.isOk(), "error must not be OK");
    this.error = error;
    this.state = processingOutcome;
  }

  @Override
  public void describe(StringUtil stringUtil) {
      stringUtil.addPair("error", this.error);
      stringUtil.addPair("progress", this.state);
  }

  @Override
  public void start(MessageHandler listener) {
    // A second start throws, so the outcome reaches at most one handler.
    StatusUtils.checkState(!started, "already started");
    started = true;
    listener.handleOutcome(error, state, new Metadata());
  }
}
