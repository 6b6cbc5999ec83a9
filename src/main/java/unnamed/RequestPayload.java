package unnamed;

/**
 * The content of a queued request.
 */
public interface RequestPayload {
}
