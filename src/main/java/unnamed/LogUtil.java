/*
 * Forwards warning messages to Lottie's Logger; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

/**
 * Lottie's logger under another name: hands on to the served com.airbnb.lottie.utils.Logger.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void warning(String msg) {
        Logger.warning(msg);
    }
}
