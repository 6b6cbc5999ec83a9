/*
 * Thin chaining wrapper: add forwards each name and value to the held Guava helper and returns
 * this, and toString returns the helper's text.
 */
package unnamed;

import com.google.common.base.MoreObjects;

/** Guava's MoreObjects.ToStringHelper: builds "ClassName{name=value, ...}"; hands on to Guava. */
public final class ToStringBuilder {
    public final MoreObjects.ToStringHelper helper;

    public ToStringBuilder(MoreObjects.ToStringHelper helper) {
        this.helper = helper;
    }

    public ToStringBuilder add(String name, Object value) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
