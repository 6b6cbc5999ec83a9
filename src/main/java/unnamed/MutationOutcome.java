/*
 * Holds a committed write's version and its transform results, both set once and exposed as public
 * fields.
 */
package unnamed;

import java.util.List;

/** Firestore's MutationResult: the version a write was committed at and its transform results. */
public final class MutationOutcome {
    public final SnapshotVersion version;
    public final List<Object> transformResults;

    public MutationOutcome(SnapshotVersion version, List<Object> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
