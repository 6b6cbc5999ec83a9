/*
 * A strategy that turns a character sequence into an iterator over its pieces for a given
 * splitter.
 */
package unnamed;

import java.util.Iterator;

public interface SplittingStrategy {
    Iterator<String> split(Splitter splitter, CharSequence charSequence);
}
