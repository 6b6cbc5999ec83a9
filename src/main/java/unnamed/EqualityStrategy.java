package unnamed;

import java.io.Serializable;

/**
 * Strategy for deciding whether two instances are equivalent and for hashing them.
 */
public abstract class EqualityStrategy<T> {
  /**
   * Returns {@code true} for the same reference (including two nulls), {@code false} when only
   * one side is null, and otherwise the result of {@link #compareNonNull}.
   */
  public final boolean isEquivalent(T a, T b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    return compareNonNull(a, b);
  }

  /**
   * Called by {@link #isEquivalent} for two distinct non-null references.
   */
  public abstract boolean compareNonNull(T a, T b);

  /**
   * Returns a hash code for {@code t}.
   */
  public abstract int hashOf(T t);

  /** Compares with {@link Object#equals} and hashes with {@link Object#hashCode}. */
  public static final class ValueEquality extends EqualityStrategy<Object> implements Serializable {
    public static final ValueEquality INSTANCE = new ValueEquality();

    @Override
    public boolean compareNonNull(Object a, Object b) {
      // isEquivalent never passes null or identical references here.
      return a.equals(b);
    }

    @Override
    public int hashOf(Object o) {
      return o.hashCode();
    }

    /**
     * Deserialization yields the shared INSTANCE, so identity checks on the singleton keep
     * working.
     */
    private Object readResolve() {
      return INSTANCE;
    }

    private static final long serialVersionUID = 1;
  }

  /** Treats only the same reference as equivalent and hashes by identity. */
  public static final class ReferenceEquality extends EqualityStrategy<Object> implements Serializable {
    public static final ReferenceEquality INSTANCE = new ReferenceEquality();

    @Override
    public boolean compareNonNull(Object a, Object b) {
      // Only distinct references reach this method, so false completes the identity rule.
      return false;
    }

    @Override
    public int hashOf(Object o) {
      // Identity hashing ignores any overridden hashCode, which keeps it consistent with the
      // comparison.
      return System.identityHashCode(o);
    }

    private Object readResolve() {
      return INSTANCE;
    }

    private static final long serialVersionUID = 1;
  }
}
