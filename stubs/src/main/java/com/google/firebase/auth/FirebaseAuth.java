package com.google.firebase.auth;

import unnamed.FacebookCredential;
import unnamed.FacebookTestUser;
import unnamed.FirebaseUser;
import unnamed.Task;
import unnamed.TaskCompletion;

/**
 * Stands in for Firebase Auth (firebase-auth is not served). Nothing leaves the process: a
 * Facebook credential signs in when it carries the local test user's token (FacebookTestUser),
 * and the user then stays signed in for the rest of the process, until signOut.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in with a Facebook credential; the task gives the signed-in user. */
    public Task<FirebaseUser> signInWithCredential(FacebookCredential credential) {
        if (credential == null || !FacebookTestUser.token().equals(credential.accessToken)) {
            // A rejected credential fails the task with an IllegalArgumentException here, where
            // Firebase Auth uses a FirebaseAuthInvalidCredentialsException.
            return TaskCompletion.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed or has expired."));
        }
        String facebookId = FacebookTestUser.id();
        FirebaseUser user = new FirebaseUser("fb" + facebookId, FacebookTestUser.name(),
                FacebookTestUser.email(), facebookId);
        currentUser = user;
        return TaskCompletion.forResult(user);
    }

    public void signOut() {
        currentUser = null;
    }
}
