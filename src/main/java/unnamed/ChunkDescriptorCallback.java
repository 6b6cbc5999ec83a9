/*
 * Handles the chunk file descriptor reply: it finishes the task on the service connection, logs,
 * and completes the task with the descriptor from the first bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

public final class ChunkDescriptorCallback extends ServiceCallback {
  public ChunkDescriptorCallback(AssetPackService service, TaskCompletion.Source task) {
    super(service, task);
  }

  @Override
  public final void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
    this.service.connection.finishTask(task);
    AssetPackService.logger.info("onGetChunkFileDescriptor");
    this.task.setResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
  }
}
