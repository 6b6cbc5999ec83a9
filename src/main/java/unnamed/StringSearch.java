/*
 * Scans a CharSequence from a start index for one character and returns its index or -1.
 */
package unnamed;

/**
 * Character search in the shape of Kotlin's indexOf with default arguments: the mask says which
 * of startIndex (bit 2) and ignoreCase (bit 4) were left at their defaults, 0 and false.
 */
public class StringSearch {

    /**
     * The index of the first c at or after startIndex, or -1. With ignoreCase, upper and lower
     * case of a letter match.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        // Example: mask 6 sets both bits, so the search runs from 0 and is case-sensitive,
        // whatever was passed.
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // A negative start is treated as 0; a start at or past the end skips the loop and returns
        // -1.
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == c) {
                return i;
            }
            // Both case mappings are compared because some characters only match under one of
            // them.
            if (ignoreCase && (Character.toUpperCase(ch) == Character.toUpperCase(c)
                    || Character.toLowerCase(ch) == Character.toLowerCase(c))) {
                return i;
            }
        }
        return -1;
    }
}
