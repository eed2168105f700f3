package ru.veltelor.lang2.socialconnector;

/**
 * Facebook sign-in: reports OK with the access token, CANCELED when the user closes the sign-in
 * step, or ERROR with a message. An init method must run before auth().
 */
public class FBAuthorizer extends SignInStandInAuthorizer {

    @Override
    public String name() {
        return FACEBOOK;
    }
}
