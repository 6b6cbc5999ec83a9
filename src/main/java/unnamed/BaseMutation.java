/*
 * Holds the document key and precondition every mutation shares, and gives subclasses helpers over
 * them: a key check before applying, and equality, hashing and text built from those two fields.
 */
package unnamed;

/**
 * Firestore's Mutation: a write to one document under a precondition. applyToLocalView applies it
 * to the local view of the document at the local write time; applyToRemoteDocument applies it to
 * the document once the backend has committed it.
 */
public abstract class BaseMutation {
    public final DocumentKey key;
    public final WritePrecondition precondition;

    public BaseMutation(DocumentKey key, WritePrecondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    public abstract void applyToLocalView(DocumentRecord maybeDoc, DateValue localWriteTime);

    public abstract void applyToRemoteDocument(DocumentRecord maybeDoc, MutationOutcome mutationResult);

    /** Checks the document is the one this mutation writes. */
    public void applyBase(DocumentRecord maybeDoc) {
        // Fails through AssertionUtils when the document's key differs from this mutation's key.
        AssertionUtils.assertTrue(maybeDoc.getKey().equals(key),
                "Can only apply a mutation to a document with the same key");
    }

    public boolean equalsFields(BaseMutation other) {
        return key.equals(other.key) && precondition.equals(other.precondition);
    }

    public int computeHashCode() {
        // A key hash of 2 and a precondition hash of 5 give 2 * 31 + 5 = 67.
        return key.hashCode() * 31 + precondition.hashCode();
    }

    public String fieldsToString() {
        return "key=" + key + ", precondition=" + precondition;
    }
}
