package unnamed;

import android.os.RemoteException;

public final class ChunkFileDescriptorCall extends Task2 {

  public final AssetPackServiceClient client;
  public final int sessionId;
  public final String packName;
  public final String sliceId;
  public final int chunkNumber;
  public final TaskResultSource resultSource;

  public ChunkFileDescriptorCall(AssetPackServiceClient client, TaskResultSource task, int sessionId, String packName, String sliceId, int chunkNumber, TaskResultSource resultSource) {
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
      AssetPackServiceClient client = this.client;
      ((AssetModuleService) client.connection.service).getChunkFileDescriptor(
          client.packageName,
          AssetPackServiceClient.chunkBundle(this.sessionId, this.packName, this.sliceId, this.chunkNumber),
          AssetPackServiceClient.defaultOptions(),
          new ChunkDescriptorCallback(this.client, this.resultSource));
    } catch (RemoteException e) {
      AssetPackServiceClient.logger.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.sliceId, this.chunkNumber, this.sessionId);
      this.resultSource.setException(new RuntimeException(e));
    }
  }
}
