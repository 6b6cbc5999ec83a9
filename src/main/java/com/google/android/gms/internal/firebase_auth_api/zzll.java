/*
 * A checked exception whose two constructors pass a message, and optionally a cause, unchanged to
 * Exception.
 */
package com.google.android.gms.internal.firebase_auth_api;

/**
 * Firebase Auth's error for a token whose claims cannot be read (firebase-auth is not served).
 */
public class zzll extends Exception {
    public zzll(String message) {
        super(message);
    }

    public zzll(String message, Throwable cause) {
        super(message, cause);
    }
}
