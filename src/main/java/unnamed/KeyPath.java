/*
 * Matches a path of keys against the keys of a content tree, checking one depth level per call.
 * "__container" keys always pass the partial-match and propagation checks. addKey and resolve
 * return copies and leave the receiver unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of keys. "*" matches any single key and "**" matches any number of keys.
 */
public class KeyPath {

  public final List<String> keys;

  /** Set by {@link #resolve(ContentVisitor)}. */
  public ContentVisitor resolvedElement;

  public KeyPath(String... keys) {
    // Arrays.asList gives a fixed-size list, so keys cannot be added to this instance directly.
    // addKey first copies into an ArrayList through the copy constructor.
    this.keys = Arrays.asList(keys);
  }

  public KeyPath(KeyPath keyPath) {
    this.keys = new ArrayList<>(keyPath.keys);
    this.resolvedElement = keyPath.resolvedElement;
  }

  /** Copies a key path and adds a new key to the end. */
  public KeyPath addKey(String key) {
    KeyPath newKeyPath = new KeyPath(this);
    newKeyPath.keys.add(key);
    return newKeyPath;
  }

  public final boolean endsWithGlobstar() {
    // Throws IndexOutOfBoundsException when keys is empty.
    return keys.get(keys.size() - 1).equals("**");
  }

  /**
   * True only when key completes the whole path at depth. With [a, *], depth 1 and key x, "*"
   * matches on the last level, so the result is true. With [a, **, c], depth 1 and key c, the key
   * after "**" matches at depth size-2, so the result is true.
   */
  public boolean matches(String key, int depth) {
    if (depth >= keys.size()) {
      return false;
    }
    boolean lastLevel = depth == keys.size() - 1;

    String keyPathElement = keys.get(depth);
    if (!keyPathElement.equals("**")) {
      boolean matches = keyPathElement.equals(key) || keyPathElement.equals("*");
      // A plain or "*" key only completes a match on the last level, or on the second-to-last
      // level when the path ends in "**".
      return (lastLevel || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
    }
    boolean isGlobstarButNextKeyMatches = !lastLevel && keys.get(depth + 1).equals(key);
    if (isGlobstarButNextKeyMatches) {
      return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
    }
    if (lastLevel) {
      return true;
    }
    if (depth + 1 < keys.size() - 1) {
      // We are a globstar but there is more than 1 key after the globstar so we can't match.
      return false;
    }
    return keys.get(depth + 1).equals(key);
  }

  /**
   * Returns how many levels to advance. It is 0 for containers, for a trailing "**", or when "**"
   * does not yet see its next key. It is 1 for a normal key, and 2 when the key after "**"
   * matches, which skips both.
   */
  public int nextMatchDepth(String key, int currentDepth) {
    if ("__container".equals(key)) {
      return 0;
    }
    if (!keys.get(currentDepth).equals("**")) {
      return 1;
    }
    if (currentDepth == keys.size() - 1) {
      return 0;
    }
    if (keys.get(currentDepth + 1).equals(key)) {
      return 2;
    }
    return 0;
  }

  /**
   * Unlike matches, this only asks whether key could lie on a matching path at depth, not whether
   * the path ends here.
   */
  public boolean partiallyMatches(String key, int depth) {
    if ("__container".equals(key)) {
      return true;
    }
    if (depth >= keys.size()) {
      return false;
    }
    return keys.get(depth).equals(key)
        || keys.get(depth).equals("**")
        || keys.get(depth).equals("*");
  }

  /**
   * Children are searched while keys remain beyond this depth or the current key is "**". For
   * example, [a, b] at depth 1 with key b gives false.
   */
  public boolean propagatesToChild(String key, int currentDepth) {
    if ("__container".equals(key)) {
      return true;
    }
    return currentDepth < keys.size() - 1 || keys.get(currentDepth).equals("**");
  }

  /**
   * Returns a copy carrying the visitor; the receiver's resolvedElement is not changed.
   */
  public KeyPath resolve(ContentVisitor visitor) {
    KeyPath newKeyPath = new KeyPath(this);
    newKeyPath.resolvedElement = visitor;
    return newKeyPath;
  }

  @Override
  public String toString() {
    return "KeyPath{"
        + "keys="
        + keys
        + ",resolved="
        + (resolvedElement != null)
        + '}';
  }
}
