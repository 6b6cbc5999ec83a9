package com.google.firebase.firestore;

import java.util.UUID;

/** Stands in for Firestore's CollectionReference in the in-process store (see FirebaseFirestore). */
public final class CollectionReference {
    final FirebaseFirestore store;
    final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path, id);
    }

    /** A new document with a generated id. */
    public DocumentReference document() {
        // Ids here are 20 lowercase hex characters, not Firestore's mixed-case alphanumeric
        // auto-ids.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
