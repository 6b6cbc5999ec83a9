/*
 * ResultCallback fixed to Long results, with no members of its own.
 */
package unnamed;

public interface LongResultListener extends ResultCallback<Long> {
}
