/*
 * UNKNOWN_KEYMATERIAL is first, so KeyData reports it when no kind is set.
 */
package unnamed;

/** What a key of a key type holds. */
public enum KeyMaterialKind {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
