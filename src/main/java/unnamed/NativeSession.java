package unnamed;

/**
 * The files a native (NDK) crash session left, as Crashlytics' native component hands them
 * over; a session without a native component has none (see
 * {@link DeferredNativeController#NO_OP}).
 */
public interface NativeSession {
}
