package ru.veltelor.lang2.socialconnector;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import stubs.signin.SignInStandIn;

/**
 * Entry point of the sign-in providers: init once from the Application, then
 * getInstance().forFragment(host, callback) gives the builders of each provider.
 */
public class SocialAuthorizationManager {

    private static SocialAuthorizationManager instance;

    /**
     * The application the providers run in.
     */
    private final Application application;

    private SocialAuthorizationManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new SocialAuthorizationManager(application);
    }

    /**
     * @throws IllegalStateException before init(Application)
     */
    public static SocialAuthorizationManager getInstance() {
        if (instance == null)
            throw new IllegalStateException("SocialAuthorizationManager.init(Application) was not called");
        return instance;
    }

    public ForFragment forFragment(Fragment fragment, AuthenticationCallback callback) {
        return new ForFragment(fragment, callback);
    }

    /**
     * Signs out of every provider: the Facebook and VK sessions and the Firebase user.
     */
    public static void logoutAll() {
        SignInStandIn.signOut(Authorizer.FACEBOOK);
        SignInStandIn.signOut(Authorizer.VKONTAKTE);
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builders bound to one androidx fragment and callback.
     */
    public static class ForFragment {
        private final Fragment fragment;
        private final AuthenticationCallback callback;

        private ForFragment(Fragment fragment, AuthenticationCallback callback) {
            this.fragment = fragment;
            this.callback = callback;
        }

        public FBAuthorizerBuilder fb() {
            return new FBAuthorizerBuilder(null, null, fragment, callback);
        }

        public VKAuthorizerBuilder vk() {
            return new VKAuthorizerBuilder(null, null, fragment, callback);
        }

        public PhoneAuthorizerBuilder phone() {
            return new PhoneAuthorizerBuilder(null, null, fragment, callback);
        }
    }
}
