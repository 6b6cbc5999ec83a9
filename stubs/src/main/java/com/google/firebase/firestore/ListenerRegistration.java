package com.google.firebase.firestore;

/** Stands in for Firestore's ListenerRegistration: stops a snapshot listener. */
public interface ListenerRegistration {
    void remove();
}
