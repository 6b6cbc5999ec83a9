package unnamed;

/**
 * A compiled text pattern that the splitters search with.
 */
public abstract class TextPattern {
    /** Returns a matcher of this pattern over the given text. */
    public abstract RegexTextMatcher matcher(CharSequence text);
}
