package unnamed;

import java.util.Map;
import java.util.Set;

/** An event holding target changes and document updates at a snapshot version.
 */
public final class RemoteEvent {

  /**
   * The snapshot version of this event.
   */
  public final SnapshotVersion snapshotVersion;

  /**
   * A map from target to changes to the target. See TargetChange.
   */
  public final Map<Integer, TargetChange> targetChanges;

  /**
   * A set of targets that are known to be inconsistent.
   */
  public final Set<Integer> targetMismatches;

  /**
   * The documents that were updated, by key.
   */
  public final Map<DocumentKey, Document> documentUpdates;

  /**
   * A set of which document updates are due only to limbo resolution targets.
   */
  public final Set<DocumentKey> resolvedLimboDocuments;

  /**
   * The maps and sets are stored as given, not copied, so later changes made through the caller's
   * references show through. Keys of targetChanges and targetMismatches are target ids.
   */
  public RemoteEvent(
      SnapshotVersion snapshotVersion,
      Map<Integer, TargetChange> targetChanges,
      Set<Integer> targetMismatches,
      Map<DocumentKey, Document> documentUpdates,
      Set<DocumentKey> resolvedLimboDocuments) {
    this.snapshotVersion = snapshotVersion;
    this.targetChanges = targetChanges;
    this.targetMismatches = targetMismatches;
    this.documentUpdates = documentUpdates;
    this.resolvedLimboDocuments = resolvedLimboDocuments;
  }

  @Override
  public String toString() {
    // Lists all five fields in declaration order.
    return "RemoteEvent{"
        + "snapshotVersion="
        + snapshotVersion
        + ", targetChanges="
        + targetChanges
        + ", targetMismatches="
        + targetMismatches
        + ", documentUpdates="
        + documentUpdates
        + ", resolvedLimboDocuments="
        + resolvedLimboDocuments
        + '}';
  }
}
