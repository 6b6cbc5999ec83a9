/*
 * Task that asks the remote asset module for the file descriptor of one chunk of a pack slice. The
 * session, pack, slice and chunk number are packed into a bundle; the reply arrives through a
 * callback bound to resultSource, while a failed binder call is logged and completes resultSource
 * with an exception.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkFileDescriptorCall extends Task2 {

  public final AssetPackService client;
  public final int sessionId;
  public final String packName;
  public final String sliceId;
  public final int chunkNumber;
  /**
   * Kept apart from the task given to the superclass constructor; only this source receives the
   * callback result or the failure.
   */
  public final TaskCompletion.Source resultSource;

  public ChunkFileDescriptorCall(AssetPackService client, TaskCompletion.Source task, int sessionId, String packName, String sliceId, int chunkNumber, TaskCompletion.Source resultSource) {
    super(task);
    this.client = client;
    this.sessionId = sessionId;
    this.packName = packName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.resultSource = resultSource;
  }

  @Override
  public final void execute() {
    try {
      AssetPackService client = this.client;
      ((IAssetModuleService) client.connection.assetModule).getChunkFileDescriptor(
          client.packageName,
          AssetPackService.chunkBundle(this.sessionId, this.packName, this.sliceId, this.chunkNumber),
          AssetPackService.defaultOptions(),
          new ChunkDescriptorCallback(this.client, this.resultSource));
    } catch (RemoteException e) {
      AssetPackService.logger.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.sliceId, this.chunkNumber, this.sessionId);
      this.resultSource.setException(new RuntimeException(e));
    }
  }
}
