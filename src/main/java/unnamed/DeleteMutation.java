/*
 * Represents deleting one document; both apply paths first run applyBase on the record and then
 * mark it deleted. The local path deletes only when the precondition accepts the record, and it
 * uses SnapshotVersion.NONE. The remote path always deletes at the outcome's version and flags the
 * record as having committed mutations.
 */
package unnamed;

public final class DeleteMutation extends BaseMutation {

  public DeleteMutation(DocumentKey key, WritePrecondition precondition) {
    super(key, precondition);
  }

  @Override
  public void applyToLocalView(DocumentRecord maybeDoc, DateValue serverTimestamp) {
    applyBase(maybeDoc);
    if (precondition.appliesTo(maybeDoc)) {
      maybeDoc.markDeleted(SnapshotVersion.NONE);
    }
  }

  @Override
  public void applyToRemoteDocument(DocumentRecord maybeDoc, MutationOutcome mutationResult) {
    applyBase(maybeDoc);

    // A delete carries no transforms, so a non-empty transform result list fails here before the
    // record is marked deleted.
    AssertionUtils.assertTrue(
        mutationResult.transformResults.isEmpty(), "Transform results received by DeleteMutation.");
    maybeDoc.markDeleted(mutationResult.version);
    maybeDoc.state = DocumentRecord.State.HAS_COMMITTED_MUTATIONS;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeleteMutation that = (DeleteMutation) o;
    return equalsFields(that);
  }

  @Override
  public int hashCode() {
    return computeHashCode();
  }

  @Override
  public String toString() {
    return AppUiHelpers.newBuilderWith("DeleteMutation{").append(fieldsToString()).append("}").toString();
  }
}
