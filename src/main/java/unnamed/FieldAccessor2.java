/*
 * Declares two field-write operations and exposes two shared instances, UNSAFE and SAFE, each
 * built from a different subclass.
 */
package unnamed;

public abstract class FieldAccessor2 {
    public abstract <L> void compareAndSwapObject(Object target, Object value, long offset);

    public abstract void putLong(Object target, long value);

    public static final FieldAccessor2 UNSAFE = new UnsafeFieldAccessor();

    public static final FieldAccessor2 SAFE = new SafeFieldAccessor();
}
