// Stands in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth,
// served by no registry here): a malformed phone number or a wrong verification code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
