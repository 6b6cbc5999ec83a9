/*
 * Wraps the Matcher a splitter searches with; a null matcher fails with NullPointerException at
 * construction.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Holds the java.util.regex Matcher a splitter searches its separators with.
 */
public final class RegexTextMatcher {
    public final Matcher matcher;

    public RegexTextMatcher(Matcher matcher) {
        this.matcher = Objects.requireNonNull(matcher);
    }
}
