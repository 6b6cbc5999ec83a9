package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Objects;
import java.util.Random;

/**
 * Static helpers for ordering values, hex formatting and turning a gRPC status message into a
 * Firestore exception.
 */
public class ByteUtils {

    /**
     * One shared SecureRandom instance, which can be used from several threads at once.
     */
    public static final Random RANDOM = new SecureRandom();

    /** Compares values by their natural ordering. */
    @SuppressWarnings("unchecked")
    public static final Comparator NATURAL_ORDER =
            new Comparator() {
                @Override
                public int compare(Object left, Object right) {
                    // Throws ClassCastException if either argument is not Comparable, and
                    // NullPointerException if left is null.
                    return ((Comparable) left).compareTo((Comparable) right);
                }
            };

    /** Shared continuation from Void to Void. */
    @SuppressWarnings("unchecked")
    public static final TaskContinuation<Void, Void> VOID_CALLBACK =
            VoidContinuation.INSTANCE;

    /**
     * Compares two byte sequences lexicographically, treating each byte as unsigned. When one is a
     * prefix of the other, the shorter one sorts first.
     */
    public static int compareBytes(ByteString left, ByteString right) {
        int size = Math.min(left.size(), right.size());
        for (int i = 0; i < size; ++i) {
            // Masking makes bytes 0x80..0xff sort above 0x7f. Read as signed, 0x80 would be -128
            // and would sort first.
            int thisByte = left.byteAt(i) & 0xff;
            int thatByte = right.byteAt(i) & 0xff;
            if (thisByte < thatByte) {
                return -1;
            }
            if (thisByte > thatByte) {
                return 1;
            }
            // Same, continue.
        }
        // All shared bytes are equal, so the shorter sequence sorts first. Equal lengths mean the
        // sequences are equal.
        return ByteUtils.compareInts(left.size(), right.size());
    }

    /**
     * Compares a double and a long. NaN is treated as smaller than any long.
     *
     * @param left The double.
     * @param right The long.
     * @return -1 if left < right, 1 if left > right, 0 if left == right.
     */
    public static int compareDoubleToLong(double left, long right) {
        // The long bounds are widened to double, and Long.MAX_VALUE becomes 2^63. Any left at or
        // above it exceeds every long, so the cast below only sees values in [-2^63, 2^63).
        if (Double.isNaN(left)) {
            // NaN is considered smaller than any long.
            return -1;
        } else if (left < Long.MIN_VALUE) {
            // left < right for sure.
            return -1;
        } else if (left >= Long.MAX_VALUE) {
            // left > right for sure.
            return 1;
        } else {
            // left is in range and can be properly cast to a long.
            long longLeft = (long) left;
            // The cast truncates toward zero: 2.7 becomes 2 and -2.7 becomes -2. A tie in the
            // integer part is settled by the final comparison.
            if (longLeft < right) {
                return -1;
            } else if (longLeft > right) {
                return 1;
            } else {
                // The integer parts are equal.
                return StatusUtils.compareNumbers(left, right);
            }
        }
    }

    public static FirebaseFirestoreException toFirestoreException(Status outgoingMessage) {
        Objects.requireNonNull(outgoingMessage);

        Exception exception = new StatusException(outgoingMessage);

        // The StatusException supplies the message and is also kept as the cause.
        String message =     exception.getMessage();
        // The numeric status code is mapped to a Firestore code. Values with no mapping fall back
        // to UNKNOWN.
        FirebaseFirestoreException.Code error =      FirebaseFirestoreException.Code.fromValue(
                        outgoingMessage.getCode().value());
        return new FirebaseFirestoreException(message,      error, exception);
    }

    /** Formats the given bytes as a lowercase hex string. */
    public static String toHex(ByteString data) {
        int len = data.size();
        StringBuilder result = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            // Each byte becomes two lowercase digits, high nibble first. For example 0xAB gives
            // "ab", and 3 bytes give 6 characters.
            int b = data.byteAt(i) & 0xFF;
            result.append(Character.forDigit(b >>> 4, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return result.toString();
    }

    /** Extracts the string name of a value's type for use in error messages. */
    public static String typeNameOf(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }

    /** Returns -1 if left < right, 1 if left > right and 0 if left == right. */
    public static int compareInts(int left, int right) {
        return (left < right) ? -1 : (left > right) ? 1 : 0;
    }
}
