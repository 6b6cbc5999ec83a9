/*
 * Glide encoder that copies an InputStream into a file through a pooled byte buffer. It returns
 * true only when the copy and the close both succeed. An IOException is logged at debug level and
 * gives false. The buffer goes back to the pool in finally whatever the outcome.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;


import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder {
   public final ArrayPool bytePool;

   public StreamFileEncoder(ArrayPool bytePool) {
      this.bytePool = bytePool;
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      InputStream input = (InputStream)data;
      // Borrows a 65536-byte array from the pool, and that array must be returned with put.
      byte[] buffer = this.bytePool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);

         while(true) {
            int read = input.read(buffer);
            // read returns -1 at the end of the stream. Any other count, including a short read,
            // writes exactly that many bytes.
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }

         output.close();
         // success is set only after the explicit close, so an error while flushing on close also
         // reports false.
         success = true;
      } catch (IOException e) {
         // 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for this
         // tag.
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         this.bytePool.put(buffer);
      }

      return success;
   }
}
