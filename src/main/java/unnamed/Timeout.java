package unnamed;

/** Okio's Timeout (deadline and timeout of a source or sink); all behaviour is okio's. */
public class Timeout extends okio.Timeout {
}
