// Stands in for Firebase Authentication's FirebaseUser (firebase-auth, served by no registry
// here): a user signed in with a phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The token is "firebase-id:<phone number>"; it never expires here, so forceRefresh changes
     * nothing.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("firebase-id:" + phoneNumber));
    }

    @Override
    public String toString() {
        return "FirebaseUser{phoneNumber=" + phoneNumber + "}";
    }
}
