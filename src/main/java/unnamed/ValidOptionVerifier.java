/*
 * Accepts only enum numbers 1 and 2 as known values; every other number, including 0, is out of
 * range.
 */
package unnamed;

import com.google.protobuf.Internal.EnumVerifier;

public final class ValidOptionVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidOptionVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number == 1 || number == 2;
    }
}
