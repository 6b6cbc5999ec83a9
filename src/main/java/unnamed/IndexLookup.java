/*
 * Declares a single lookup from a string to an int index.
 */
package unnamed;

public interface IndexLookup {
    int indexOf(String s);
}
