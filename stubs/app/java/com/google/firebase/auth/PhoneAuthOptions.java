// Stands in for Firebase Authentication's PhoneAuthOptions (firebase-auth, served by no registry
// here): the builder members the app calls.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * What PhoneAuthProvider.verifyPhoneNumber needs: the number, the activity (the context the code
 * is delivered in), the callbacks and the auto-retrieval timeout.
 */
public class PhoneAuthOptions {

    private final String phoneNumber;
    private final long timeoutMillis;
    private final Activity activity;
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        this.phoneNumber = builder.phoneNumber;
        this.timeoutMillis = builder.timeoutMillis;
        this.activity = builder.activity;
        this.callbacks = builder.callbacks;
    }

    /**
     * In the library, newBuilder binds the options to the default FirebaseAuth instance; the
     * options built by this stub carry no FirebaseAuth at all.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    String getPhoneNumber() {
        return phoneNumber;
    }

    long getTimeoutMillis() {
        return timeoutMillis;
    }

    Activity getActivity() {
        return activity;
    }

    PhoneAuthProvider.OnVerificationStateChangedCallbacks getCallbacks() {
        return callbacks;
    }

    public static class Builder {
        private String phoneNumber;
        private long timeoutMillis = TimeUnit.SECONDS.toMillis(60);
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder() {
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * @throws NullPointerException without an activity or callbacks
         */
        public PhoneAuthOptions build() {
            if (activity == null || callbacks == null)
                throw new NullPointerException("PhoneAuthOptions need an activity and callbacks");
            return new PhoneAuthOptions(this);
        }
    }
}
