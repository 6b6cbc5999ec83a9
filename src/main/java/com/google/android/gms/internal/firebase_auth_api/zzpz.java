/*
 * A checked exception type whose constructors hand the message, and optionally a cause, straight
 * to Exception.
 */
package com.google.android.gms.internal.firebase_auth_api;

/**
 * Firebase Auth's error for a backend response that cannot be read (firebase-auth is not served).
 */
public class zzpz extends Exception {
    public zzpz(String message) {
        super(message);
    }

    public zzpz(String message, Throwable cause) {
        super(message, cause);
    }
}
