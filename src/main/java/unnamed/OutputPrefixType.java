/*
 * Lists output prefix kinds; UNKNOWN_PREFIX is declared first, so it has ordinal 0.
 */
package unnamed;

/** What a key puts in front of its output: TINK and CRUNCHY a 5-byte key id, LEGACY too, RAW nothing. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
