package ru.veltelor.lang2.socialconnector;

import java.util.ArrayList;
import java.util.List;

/**
 * VK sign-in asking for the scopes set: reports OK with the access token, CANCELED when the user
 * closes the sign-in step, or ERROR with a message. An init method must run before auth().
 */
public class VKAuthorizer extends SignInStandInAuthorizer {

    private List<String> scopes = new ArrayList<>();

    /**
     * Keeps the list given (not a copy); auth() reads it.
     */
    public VKAuthorizer setScopes(List<String> scopes) {
        this.scopes = scopes;
        return this;
    }

    @Override
    List<String> scopes() {
        return scopes;
    }

    @Override
    public String name() {
        return VKONTAKTE;
    }
}
