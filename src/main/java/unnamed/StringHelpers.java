/*
 * Joins any number of parts onto a caller-supplied builder and returns the result.
 */
package unnamed;

/** String building of the library pieces: appends the parts to a pre-sized builder and returns the text. */
public final class StringHelpers {

    private StringHelpers() {
    }

    /**
     * sb is appended to, not cleared, so any text already in it leads the result.
     */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
