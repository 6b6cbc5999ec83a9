package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A thing from which byte[] can be read.
 */
public abstract class ByteSource implements Closeable {

  /** Returns the total number of bytes. */
  public abstract long size();

  /**
   * Returns a stream over a part of the data.
   */
  public abstract InputStream openStream(long offset, long size) throws IOException;

}
