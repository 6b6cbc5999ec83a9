package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Destination for bytes taken from a BufferData, with its own timeout.
 */
public interface ByteSink extends Closeable, Flushable {
   @Override
   void close();

   Timeout timeout();

   @Override
   void flush();

   void writeBytes(BufferData source, long byteCount);
}
