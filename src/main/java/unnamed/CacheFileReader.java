/*
 * When called, reads one cached protobuf message from an app-private file with the given parser. A
 * missing or malformed file is reported as a null result instead of an error.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CacheFileReader implements Callable {
  public final FileCache store;
  public final MessageParser parser;

  public CacheFileReader(FileCache store, MessageParser parser) {
    this.store = store;
    this.parser = parser;
  }

  @Override
  public final Object call() throws IOException {
    FileCache store = this.store;
    MessageParser parser = this.parser;
    Object message;
    // Holding the FileCache lock keeps this read from interleaving with other code synchronized on
    // the same object. Only the two caught exceptions become null; any other IOException
    // propagates out of call.
    synchronized (store) {
      try (FileInputStream stream = store.context.openFileInput(store.fileName)) {
        message = parser.parseFrom(stream);
      } catch (InvalidProtocolBufferException | FileNotFoundException e) {
        DebugLog.info("Recoverable exception while reading cache: " + e.getMessage());
        message = null;
      }
    }
    return message;
  }
}
