/*
 * Shared verifier that accepts exactly the wire numbers 0 to 6, the range where
 * TypeValues.forNumber returns a non-zero value.
 */
package unnamed;

import com.google.protobuf.Internal.EnumVerifier;

/** Accepts the wire numbers of {@link TypeValues}. */
public final class TypeVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new TypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return TypeValues.forNumber(number) != 0;
    }
}
