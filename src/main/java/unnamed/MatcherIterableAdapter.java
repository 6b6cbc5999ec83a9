/*
 * Splitting strategy that breaks text at the matches of a regex-backed pattern, creating a fresh
 * matcher for each input.
 */
package unnamed;

import java.util.Iterator;

public final class MatcherIterableAdapter implements SplittingStrategy {
    public final TextPattern pattern;

    @Override
    public final Iterator split(Splitter splitter, CharSequence toSplit) {
        // The cast requires the pattern to be a RegexPattern; any other TextPattern throws
        // ClassCastException here.
        return new MatcherBreakIterator(splitter, toSplit, new RegexTextMatcher(((RegexPattern) pattern).pattern.matcher(toSplit)));
    }

    public MatcherIterableAdapter(TextPattern pattern) {
        this.pattern = pattern;
    }
}
