// Stands in for Firebase Authentication (com.google.firebase:firebase-auth, served by no registry
// here): the members the app calls for phone sign-in. The signed-in user lives in this process;
// its ID token is "firebase-id:<E.164 phone number>", which the backend stand-in accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * One instance per process. signInWithCredential accepts a credential only with the code sent for
 * its verification ID (see PhoneAuthProvider).
 */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The task fails with FirebaseAuthInvalidCredentialsException for an unknown verification ID
     * or a wrong code; otherwise its AuthResult holds the user signed in with the phone number.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.checkCredential(credential);
        if (phoneNumber == null)
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code used to create the phone auth credential is invalid."));
        currentUser = new FirebaseUser(phoneNumber);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
