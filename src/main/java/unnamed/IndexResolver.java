/*
 * Single-method interface that maps an int value and a string key to an int result.
 */
package unnamed;

public interface IndexResolver {
   int resolve(int value, String key);
}
