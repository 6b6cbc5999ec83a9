/*
 * Closeable byte source that reads into BufferData and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface StreamSource extends Closeable {

  long read(BufferData data, long byteCount);

  Timeout timeout();

  @Override void close();
}
