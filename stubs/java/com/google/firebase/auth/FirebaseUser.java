package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Stand-in for Firebase Auth's FirebaseUser: a uid, and a new id token on each forced refresh. */
public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString();
    private String idToken = UUID.randomUUID().toString();

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = UUID.randomUUID().toString();
        }
        return new Task<>(new GetTokenResult(idToken));
    }
}
