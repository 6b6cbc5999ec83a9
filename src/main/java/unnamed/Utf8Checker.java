/*
 * Validates the range from index up to limit by copying it out and passing the copy to protobuf's
 * Internal.isValidUtf8.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.Arrays;

/** Checks that bytes are well-formed UTF-8. */
public final class Utf8Checker {
    public static final Utf8Checker PROCESSOR = new Utf8Checker();

    private Utf8Checker() {
    }

    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return Internal.isValidUtf8(Arrays.copyOfRange(bytes, index, limit));
    }
}
