package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A content encoding that can wrap an output stream.
 */
public interface ContentEncoder {

    /**
     * Returns the name of this encoding.
     */
    String getEncoding();

    /**
     * Wraps the given output stream so that written data is encoded.
     */
    OutputStream wrapOutputStream(OutputStream outputStream) throws IOException;

}
