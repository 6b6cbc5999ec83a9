/*
 * Collection that can translate an index into another integer index.
 */
package unnamed;

public interface IndexedCollection<T> extends BaseCollection<T> {
    int mapIndex(int index);
}
