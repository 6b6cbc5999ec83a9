package unnamed;

import java.security.SecureRandom;

public final class SecureRandomThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        // Draw one value right away; the result is discarded.
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextLong();
        return secureRandom;
    }
}
