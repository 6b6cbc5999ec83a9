package unnamed;

import java.util.Iterator;

public final class MatcherIterableAdapter implements SplittingStrategy {
    public final TextPattern pattern;

    @Override
    public final Iterator split(TextSplitter splitter, CharSequence toSplit) {
        return new MatcherBreakIterator(splitter, toSplit, new RegexTextMatcher(((RegexTextPattern) pattern).pattern.matcher(toSplit)));
    }

    public MatcherIterableAdapter(TextPattern pattern) {
        this.pattern = pattern;
    }
}
