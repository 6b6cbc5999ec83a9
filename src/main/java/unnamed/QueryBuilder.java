/*
 * Collects values and name=value pairs in insertion order; toString renders them in list form,
 * e.g. [a, b=1].
 */
package unnamed;

import java.util.ArrayList;

public final class QueryBuilder {
    public final ArrayList<String> parts = new ArrayList<>();

    public QueryBuilder addValue(Object obj) {
        this.parts.add(String.valueOf(obj));
        return this;
    }

    public QueryBuilder addPair(String str, Object obj) {
        this.parts.add(str + "=" + obj);
        return this;
    }

    @Override
    public String toString() {
        return this.parts.toString();
    }
}
