/*
 * Tracks asset pack download state through a shared session object, and decides when to queue
 * foreground work. setInForeground reads whether a download is active, then sets the session's
 * foreground flag and refreshes its state. Only when the app enters the foreground and no download
 * was active does it queue a ForegroundRunnable on the supplied executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {

  public static final PackLogger logger =
      new PackLogger("AssetPackManager");
  public final Supplier3 executor;
  public final Supplier3 stateManager;
  public final CacheDirectory storage;
  public final SessionBase ioExecutor;

  public AssetPackManager(
      CacheDirectory storage,
      Supplier3 stateManager,
      SessionBase ioExecutor,
      ListenerRegistry listenerRegistry,
      ModuleStore moduleStore,
      SessionManager sessionProvider,
      SplitInstaller splitInstaller,
      Supplier3 executor,
      ErrorReporter sender,
      EventPublisher eventDispatcher) {
    new Handler(Looper.getMainLooper());
    this.storage = storage;
    this.stateManager = stateManager;
    this.ioExecutor = ioExecutor;
    this.executor = executor;
  }

  public final void setInForeground(boolean isInForeground) {
    boolean isDownloading;
    // The active-download check happens under the session lock before the flag changes, so the
    // decision below uses the state as it was before this call.
    synchronized (this.ioExecutor) {
      isDownloading = this.ioExecutor.activeDownload != null;
    }
    synchronized (this.ioExecutor) {
      this.ioExecutor.inForeground = isInForeground;
      this.ioExecutor.updateState();
    }
    // setInForeground(true) while activeDownload is non-null queues nothing, and
    // setInForeground(false) never queues.
    if (isInForeground && !isDownloading) {
      ((Executor) this.executor.get()).execute(new ForegroundRunnable(this));
    }
  }
}
