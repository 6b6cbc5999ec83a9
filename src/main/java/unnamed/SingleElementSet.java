/*
 * Immutable set of exactly one element, answering size, membership, iteration and array copy
 * straight from that element and caching its hash lazily.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Objects;

public final class SingleElementSet<E> extends ImmutableSetBase<E> {

  public final transient E element;

  public transient int hashCodeCache;

  public SingleElementSet(E element) {
    this.element = Objects.requireNonNull(element);
  }

  /**
   * Skips the null check and takes a precomputed hash, which hashCode returns as-is when it is
   * non-zero.
   */
  public SingleElementSet(E element, int hashCode) {
    this.element = element;
    this.hashCodeCache = hashCode;
  }


  @Override
  public boolean contains(Object target) {
    return this.element.equals(target);
  }

  @Override
  public int copyIntoArray(Object[] array, int offset) {
    // Writes one slot and returns the next free index, so offset 3 returns 4.
    array[offset] = element;
    return offset + 1;
  }

  @Override
  public boolean isHashCodeCached() {
    return hashCodeCache != 0;
  }

  @Override
  public final int hashCode() {
    // Racy single-check idiom, this is safe because we only set this.hashCodeCache to a non-zero value
    // after computing it from this.element
    int h = hashCodeCache;
    // Zero means not yet computed, so an element whose hash is 0 is recomputed on every call and
    // never reports as cached.
    if (h == 0) {
      h = element.hashCode();
      hashCodeCache = h;
    }
    return h;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return Iterators.singletonIterator(element);
  }

  @Override
  public String toString() {
    return "[" + element.toString() + "]";
  }
}
