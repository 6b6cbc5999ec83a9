/*
 * InputStream that reads an Enumeration of File objects as one continuous stream. current holds
 * the open stream for the file being read. openNext closes that stream and opens the next file,
 * and it leaves current null once the enumeration runs out, which marks the end of the stream. The
 * constructor opens the first file at once, so a file that cannot be opened fails during
 * construction.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class FileSequenceInputStream extends InputStream {
   public final Enumeration files;
   public InputStream current;

   public FileSequenceInputStream(Enumeration files) throws IOException {
      this.files = files;
      this.openNext();
   }

   public final void openNext() throws IOException {
      InputStream previous = this.current;
      if (previous != null) {
         previous.close();
      }

      FileInputStream next;
      if (this.files.hasMoreElements()) {
         // Each element must be a File; a file that cannot be opened throws here after the
         // previous stream is already closed.
         next = new FileInputStream((File)this.files.nextElement());
      } else {
         next = null;
      }

      this.current = next;
   }

   @Override
   public final void close() throws IOException {
      super.close();
      InputStream stream = this.current;
      if (stream != null) {
         stream.close();
         this.current = null;
      }
   }

   @Override
   public final int read() throws IOException {
      while(true) {
         InputStream stream = this.current;
         if (stream == null) {
            return -1;
         }

         int value = stream.read();
         if (value != -1) {
            return value;
         }

         // An empty file gives -1 at once, so the loop moves on to the next file instead of ending
         // the stream early.
         this.openNext();
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // The end-of-stream check comes before the bounds check, so reading after the last file
      // returns -1 even with bad arguments.
      if (this.current == null) {
         return -1;
      } else {
         Objects.requireNonNull(buffer);
         // The bounds follow the InputStream contract; for example, a buffer of 10 with offset 8
         // allows a length of at most 2.
         if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
            if (length == 0) {
               return 0;
            } else {
               do {
                  int count = this.current.read(buffer, offset, length);
                  // Any count below 1 moves on to the next file; -1 is returned only after the
                  // last file has been closed.
                  if (count > 0) {
                     return count;
                  }

                  this.openNext();
               } while(this.current != null);

               return -1;
            }
         } else {
            throw new IndexOutOfBoundsException();
         }
      }
   }
}
