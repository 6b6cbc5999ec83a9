/*
 * Finds separators for a string splitter by searching the text with a regex matcher.
 */
package unnamed;

public final class MatcherBreakIterator extends StringSplitIterator {
    public final RegexTextMatcher matcher;

    public MatcherBreakIterator(Splitter splitter, CharSequence toSplit, RegexTextMatcher matcher) {
        super(splitter, toSplit);
        this.matcher = matcher;
    }

    @Override
    public final int separatorStart(int start) {
        // Searches from start, and -1 signals that no further separator exists.
        boolean matches = matcher.matcher.find(start);
        if (matches) {
            return matcher.matcher.start();
        } else {
            return -1;
        }
    }

    @Override
    public final int separatorEnd(int separatorPosition) {

        // The end comes from the last find, so this relies on separatorStart having just matched.
        return matcher.matcher.end();
    }
}
