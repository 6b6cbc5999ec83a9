/*
 * Read-only ListIterator over an UnmodifiableLazyStringList's delegate. Every navigation call
 * forwards to one iterator opened on the delegate at the given start index. remove, set and add
 * always throw UnsupportedOperationException, so the underlying list cannot change through this
 * view.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorView implements ListIterator<String> {
  public final ListIterator<String> iterator;
  /**
   * Only the start position is stored here; nextIndex and previousIndex come from the wrapped
   * iterator, so they move as iteration proceeds.
   */
  public final int index;
  public final UnmodifiableLazyStringList list;

  public StringListIteratorView(UnmodifiableLazyStringList list, int index) {
    this.list = list;
    this.index = index;
    // The iterator is opened once at construction, so the start index must be valid for the
    // delegate's size at that moment.
    this.iterator = list.delegate.listIterator(index);
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public boolean hasPrevious() {
    return iterator.hasPrevious();
  }

  @Override
  public String next() {
    return iterator.next();
  }

  @Override
  public int nextIndex() {
    return iterator.nextIndex();
  }

  @Override
  public String previous() {
    return iterator.previous();
  }

  @Override
  public int previousIndex() {
    return iterator.previousIndex();
  }

  @Override
  public void remove() {
    // Every mutation throws and leaves the iterator's position unchanged.
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(String e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(String e) {
    throw new UnsupportedOperationException();
  }
}
