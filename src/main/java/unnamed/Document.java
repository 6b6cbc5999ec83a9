/*
 * A read-only view that DocumentRecord implements; isFoundDocument is false there for deleted,
 * unknown and invalid records.
 */
package unnamed;

/** Firestore's Document: a document's key, version and whether it exists. */
public interface Document {
    DocumentKey getKey();

    SnapshotVersion getVersion();

    boolean isFoundDocument();
}
