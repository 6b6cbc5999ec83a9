/*
 * Splits character sequences around a regular expression: of() compiles and checks the pattern and
 * wraps it in a MatcherIterableAdapter strategy, and split() drains that strategy's iterator into
 * a read-only list.
 */
package unnamed;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Splitter {
    public final SplittingStrategy strategy;

    // Builds a splitter on the given regular expression; patterns matching the empty string are rejected.
    public static Splitter of(String separator) {
        // reads the platform state so that class is initialized first
        int platformState = RegexPlatform.state;
        RegexPattern regexPattern = new RegexPattern(Pattern.compile(separator));
        Matcher matcher = regexPattern.pattern.matcher("");
        Objects.requireNonNull(matcher);
        // Matching "" tests whether the whole pattern accepts empty input: "a*" is rejected here
        // while "," passes; an invalid regex already fails in Pattern.compile.
        if (matcher.matches()) {
            throw new IllegalArgumentException(Strings.lenientFormat("The pattern may not match the empty string: %s", regexPattern));
        }
        return new Splitter(new MatcherIterableAdapter(regexPattern));
    }

    public final List<String> split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        // The strategy receives this splitter as well as the input.
        Iterator<String> iterator = strategy.split(this, sequence);
        List<String> result = new ArrayList<String>();
        while (iterator.hasNext()) result.add(iterator.next());
        return Collections.unmodifiableList(result);
    }

    public Splitter(SplittingStrategy strategy) {
        this.strategy = strategy;
    }
}
