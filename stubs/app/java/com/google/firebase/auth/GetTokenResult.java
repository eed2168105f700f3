// Stands in for Firebase Authentication's GetTokenResult (firebase-auth, served by no registry
// here): holds a user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
