package unnamed;

/**
 * PerfMark's Impl: the tracing backend. This is PerfMark's default one, which is switched off and
 * records nothing.
 */
public class TraceImpl {
}
