/*
 * One shared java.util.logging logger named after this class. The class cannot be instantiated.
 */
package unnamed;

import java.util.logging.Logger;

/** The logger of the AEAD wrapper. */
public final class AeadLogging {
    public static final Logger logger = Logger.getLogger(AeadLogging.class.getName());

    private AeadLogging() {
    }
}
