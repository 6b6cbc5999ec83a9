/*
 * Value holder for one target's change: a resume token, a current flag and three key sets, all in
 * final fields and compared by all five. equals and hashCode use the same fields, so equal changes
 * hash alike and can serve as map keys or set members. toString leaves out the resume token.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Firestore's TargetChange: what changed for one target in a remote event, the documents added to,
 * modified in and removed from it, its resume token and whether it is now current.
 */
public final class TargetChange {
    public final ByteString resumeToken;
    public final boolean current;
    public final PersistentTree<DocumentKey> addedDocuments;
    public final PersistentTree<DocumentKey> modifiedDocuments;
    public final PersistentTree<DocumentKey> removedDocuments;

    public TargetChange(ByteString resumeToken, boolean current, PersistentTree<DocumentKey> addedDocuments,
                        PersistentTree<DocumentKey> modifiedDocuments, PersistentTree<DocumentKey> removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TargetChange)) {
            return false;
        }
        TargetChange that = (TargetChange) o;
        // The boolean is compared first as the cheapest test; a null in any of the other fields of
        // this object throws NullPointerException here and in hashCode.
        return current == that.current
                && resumeToken.equals(that.resumeToken)
                && addedDocuments.equals(that.addedDocuments)
                && modifiedDocuments.equals(that.modifiedDocuments)
                && removedDocuments.equals(that.removedDocuments);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix in field order; for example, a token hash of 7 with current
        // true gives 7*31+1 = 218 before the key sets are added.
        int result = resumeToken.hashCode();
        result = 31 * result + (current ? 1 : 0);
        result = 31 * result + addedDocuments.hashCode();
        result = 31 * result + modifiedDocuments.hashCode();
        result = 31 * result + removedDocuments.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TargetChange{current=" + current + ", added=" + addedDocuments + ", modified="
                + modifiedDocuments + ", removed=" + removedDocuments + "}";
    }
}
