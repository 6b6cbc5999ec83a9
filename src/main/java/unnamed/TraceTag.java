/*
 * Immutable name and numeric id pair. toString prints both, for example Tag(call, 7). equals is
 * not overridden, so tags compare by identity.
 */
package unnamed;

/** PerfMark's Tag: names a traced task (a call) so its trace events can be matched up. */
public final class TraceTag {
    public final String tagName;
    public final long tagId;

    public TraceTag(String tagName, long tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        return "Tag(" + tagName + ", " + tagId + ")";
    }
}
