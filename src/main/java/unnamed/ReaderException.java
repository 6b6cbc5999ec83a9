/*
 * A checked IOException subclass, so IOException handlers also catch it; built from either a
 * message or a cause.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown when animation JSON can't be read.
 */
public class ReaderException extends IOException {
    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(Throwable cause) {
        super(cause);
    }
}
