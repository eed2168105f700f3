/*
 * Single-method listener that receives the AuthenticationResult of a sign-in attempt.
 */
package ru.veltelor.lang2.socialconnector;

public interface AuthenticationCallback {

    void onAuthenticationResult(AuthenticationResult result);
}
