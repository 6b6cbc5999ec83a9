/*
 * Implements CommandTarget by forwarding to a delegate that only arrives later through a
 * ResultListener. The constructor registers a DelegateListener on that listener. setUserId and
 * openSession are wrapped as command objects and handed to deliver, so they run against the
 * delegate once it is available. getNativeSession and hasNativeSession read delegateRef directly
 * and return NO_OP or false while it is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Controller that uses a deferred value for the actual controller implementation.
 */
public final class DeferredNativeController implements CommandTarget {

  /**
   * This starts as null. The query methods treat null as meaning that no delegate exists yet.
   */
  public final AtomicReference<CommandTarget> delegateRef;

  // a ResultListener that can produce an instance of CommandTarget
  public final ResultListener<CommandTarget> deferredDelegate;

  public static final class NoOpNativeSession implements NativeSession {
    private NoOpNativeSession() {}
  }

  /**
   * One shared empty session is returned for every query made before a delegate exists.
   */
  public static final NativeSession NO_OP = new NoOpNativeSession();

  public DeferredNativeController(ResultListener<CommandTarget> resultListener) {
    this.delegateRef = new AtomicReference<CommandTarget>(null);
    this.deferredDelegate = resultListener;
    resultListener.deliver(new DelegateListener(this));
  }

  @Override
  public void setUserId(String command) {
    deferredDelegate.deliver(new SetUserIdCommand(command));
  }

  @Override
  public NativeSession getNativeSession(String str) {
    CommandTarget commandTarget = (CommandTarget)delegateRef.get();
    // A missing delegate yields NO_OP instead of null, so callers never need to check for null.
    return commandTarget == null ? NO_OP : commandTarget.getNativeSession(str);
  }

  @Override
  public boolean hasNativeSession(String str) {
    CommandTarget commandTarget = (CommandTarget)delegateRef.get();
    return commandTarget != null && commandTarget.hasNativeSession(str);
  }

  @Override
  public void openSession(
      String str,
      String str2,
      long timestamp,
      PayloadData sessionData) {
    DeferredLogger.INSTANCE.debug("Deferring native open session: " + str);
    deferredDelegate.deliver(new DispatchCommand(str, str2, timestamp, sessionData));
  }
}
