package unnamed;

/**
 * App Check as other Firebase SDKs see it (may be absent or arrive later).
 */
public interface AppCheckProvider {
}
