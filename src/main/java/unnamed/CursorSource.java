package unnamed;

/**
 * A source a CursorHolder can be made from; the holder's cursor is assigned by its user.
 */
public interface CursorSource {
}
