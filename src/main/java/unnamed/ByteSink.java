package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Destination for bytes taken from a Buffer, with its own timeout.
 */
public interface ByteSink extends Closeable, Flushable {
   @Override
   void close();

   Timeout timeout();

   @Override
   void flush();

   void writeBytes(Buffer source, long byteCount);
}
