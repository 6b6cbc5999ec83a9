/*
 * An immutable write condition that holds at most one of an update time and an existence flag,
 * with the constructor enforcing this. When neither is set, the condition passes for every
 * document. appliesTo checks a document against whichever field is set. equals, hashCode and
 * toString all handle either field being null.
 */
package unnamed;

/**
 * Firestore's Precondition on a write: the document must be at a given update time, or must (or
 * must not) exist; NONE holds for every document.
 */
public final class WritePrecondition {
    public static final WritePrecondition NONE = new WritePrecondition(null, null);

    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public WritePrecondition(SnapshotVersion updateTime, Boolean exists) {
        // Setting both fields trips this assertion, while setting one or neither is allowed.
        AssertionUtils.assertTrue(updateTime == null || exists == null,
                "Precondition can specify \"exists\" or \"updateTime\" but not both");
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public boolean isNone() {
        return updateTime == null && exists == null;
    }

    /** Whether a write with this precondition may be applied to the given document. */
    public boolean appliesTo(DocumentRecord doc) {
        if (updateTime != null) {
            // An update-time condition also requires the document to exist, so a missing document
            // never matches, whatever its version.
            return doc.isFoundDocument() && doc.getVersion().equals(updateTime);
        } else if (exists != null) {
            // Comparing the boxed Boolean with the primitive unboxes it, so exists=false matches
            // exactly the documents that are not found.
            return exists == doc.isFoundDocument();
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WritePrecondition)) {
            return false;
        }
        WritePrecondition that = (WritePrecondition) o;
        return (updateTime == null ? that.updateTime == null : updateTime.equals(that.updateTime))
                && (exists == null ? that.exists == null : exists.equals(that.exists));
    }

    @Override
    public int hashCode() {
        int result = updateTime != null ? updateTime.hashCode() : 0;
        return 31 * result + (exists != null ? exists.hashCode() : 0);
    }

    @Override
    public String toString() {
        if (isNone()) {
            return "Precondition{<none>}";
        } else if (updateTime != null) {
            return "Precondition{updateTime=" + updateTime + "}";
        }
        return "Precondition{exists=" + exists + "}";
    }
}
