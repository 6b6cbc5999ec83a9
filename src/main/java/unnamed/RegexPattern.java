/*
 * Adapts a compiled Pattern to TextPattern; a null pattern fails with NullPointerException at
 * construction.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A TextPattern backed by a java.util.regex Pattern.
 */
public final class RegexPattern extends TextPattern {
    public final Pattern pattern;

    public RegexPattern(Pattern pattern) {
        this.pattern = Objects.requireNonNull(pattern);
    }

    @Override
    public RegexTextMatcher matcher(CharSequence text) {
        // Each call makes a fresh Matcher, which holds its own search state, while the Pattern is
        // shared.
        return new RegexTextMatcher(pattern.matcher(text));
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
