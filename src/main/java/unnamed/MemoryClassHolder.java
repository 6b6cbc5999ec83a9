package unnamed;

import libcore.io.Memory;

/**
 * Returns class reference for Memory class.
 */
public final class MemoryClassHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Resolves Memory when this class is initialized
        Class<Memory> memoryType = Memory.class;
    }

    public static Class<?> memoryClass() {
        return Memory.class;
    }
}
