/*
 * A single shared TraceImpl is created when the class loads.
 */
package unnamed;

/** PerfMark: holds the tracing backend in use (the default one that records nothing). */
public final class Tracing {
    public static final TraceImpl impl = new TraceImpl();
}
