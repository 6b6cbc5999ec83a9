/*
 * Every field except key can change, and markDeleted changes the record in place and returns this,
 * so anyone holding it sees the change. equals compares key, type, version and state, while
 * hashCode uses only key, so a changed record stays in the same hash bucket.
 */
package unnamed;

/**
 * Firestore's MutableDocument: a document as the local store knows it, which mutations change in
 * place (found, deleted, and whether its changes are local or committed).
 */
public final class DocumentRecord implements Document {

    public enum Type {
        INVALID,
        FOUND_DOCUMENT,
        NO_DOCUMENT,
        UNKNOWN_DOCUMENT
    }

    public enum State {
        HAS_LOCAL_MUTATIONS,
        HAS_COMMITTED_MUTATIONS,
        SYNCED
    }

    public final DocumentKey key;
    /**
     * type, version and state are changed by markDeleted; because hashCode reads only key, these
     * changes never move the record to another bucket.
     */
    public Type type;
    public SnapshotVersion version;
    public State state;

    public DocumentRecord(DocumentKey key, Type type, SnapshotVersion version, State state) {
        this.key = key;
        this.type = type;
        this.version = version;
        this.state = state;
    }

    /** Makes this a known-deleted document at the given version (Firestore's convertToNoDocument). */
    public DocumentRecord markDeleted(SnapshotVersion version) {
        // All three are set together, so a deleted document never keeps an older mutation state:
        // it becomes SYNCED at the given version.
        this.version = version;
        this.type = Type.NO_DOCUMENT;
        this.state = State.SYNCED;
        return this;
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public SnapshotVersion getVersion() {
        return version;
    }

    @Override
    public boolean isFoundDocument() {
        // NO_DOCUMENT, UNKNOWN_DOCUMENT and INVALID all return false.
        return type == Type.FOUND_DOCUMENT;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentRecord)) {
            return false;
        }
        DocumentRecord that = (DocumentRecord) o;
        // key.equals and version.equals are called directly, so neither may be null.
        return key.equals(that.key) && type == that.type && version.equals(that.version) && state == that.state;
    }

    @Override
    public int hashCode() {
        // Records that differ only in type, version or state share a hash, which equals allows.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", version=" + version + ", type=" + type + ", state=" + state + "}";
    }
}
