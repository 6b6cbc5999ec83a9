/*
 * Holds only a shared logger named after this class; the private constructor keeps it from being
 * instantiated elsewhere.
 */
package unnamed;

import java.util.logging.Logger;

/** Shared state of the wire-format writers. */
public final class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());

    private CodedOutput() {
    }
}
