/*
 * Runs a Firebase phone-number sign-in through dialogs and reports results to the
 * AuthenticationCallback. auth() opens a phone-entry dialog whose custom view pushes the number
 * and its validity into onChange, and Continue starts verifyPhoneNumber with this object as the
 * Firebase callbacks. Firebase answers through onCodeSent (store the verification id, show the
 * code dialog), onVerificationCompleted or onVerificationFailed, and the code dialog feeds its own
 * credential into onVerificationCompleted. onComplete turns a successful sign-in into an ID token
 * passed on with OK, and every path that reaches Firebase ends with signOut. An init method must
 * run before auth(), since the dialogs, toasts, listeners and verification all use the stored
 * activity.
 */
package ru.veltelor.lang2.socialconnector;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.text.InputType;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.socialconnector.additional.PhoneAskDialogView;

import timber.log.Timber;

public class PhoneAuthorizer extends PhoneAuthProvider.OnVerificationStateChangedCallbacks
        implements Authorizer, AuthorizedInit, OnCompleteListener<AuthResult>, PhoneAskDialogView.OnChangeListener {

    private static final String TAG_ID = "AuthFireTest";

    private Activity activity;
    private AuthenticationCallback mAuthCallback;

    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    /**
     * Every dialog shown here is added so onVerificationCompleted can dismiss any still open;
     * entries are never removed.
     */
    private Set<MaterialDialog> mDialogsSession = new HashSet<>();

    private final String mCountryPreferences;

    /**
     * Timeout passed to verifyPhoneNumber together with mTimeUnit; the builder defaults to 60
     * seconds.
     */
    private final long mWaitingTime;

    private final TimeUnit mTimeUnit;

    /**
     * Written by onChange from the phone dialog view and read by its Continue handler, which only
     * proceeds when it is true.
     */
    private boolean mIsPhoneValid;
    private String mPhoneNumber;

    /**
     * SMS code typed by the user; reset to null each time the code dialog opens.
     */
    private String mCheckCode;

    public PhoneAuthorizer( String countryPreferences, long waitingTime, TimeUnit timeUnit) {
        mCountryPreferences = countryPreferences;
        mWaitingTime = waitingTime;
        mTimeUnit = timeUnit;
    }

    @Override
    public Authorizer initForActivity(Activity activity, AuthenticationCallback callback) {
        this.activity = activity;
        mAuthCallback = callback;
        return this;
    }

    @Override
    public Authorizer initForFragment(Fragment fragment, AuthenticationCallback callback) {
        activity = fragment.getActivity();
        mAuthCallback = callback;
        return this;
    }

    @Override
    public Authorizer intForFragment(androidx.fragment.app.Fragment fragment, AuthenticationCallback callback) {
        activity = fragment.getActivity();
        mAuthCallback = callback;
        return this;
    }

    @Override
    public void auth() {
        showInitialMaterial();
    }

    @Override
    public void unregister() {
        Timber.tag(TAG_ID).d("Removing user from firebase");
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        Timber.tag(TAG_ID).d("Verification completed.");
        // Reached both from Firebase (instant or auto-retrieved verification) and from the code
        // dialog. The listener is tied to the activity, so Task drops it once the activity stops.
        // An open code dialog is closed, so it can't start a second sign-in or report CANCELED.
        for (MaterialDialog dialog : mDialogsSession) {
            dialog.dismiss();
        }
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener(activity, this);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Timber.tag(TAG_ID).d(e, "Verification failed. %s", e.getMessage());
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("Invalid request. " + e.getMessage()).build());
        } else if (e instanceof FirebaseTooManyRequestsException) {
            mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("Too many SMS sent. " + e.getMessage()).build());
        } else {
            mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("Got error: " + e.getMessage()).build());
        }
        // Every failure path signs out, so no Firebase user is left signed in after the error is
        // reported.
        unregister();
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // The verification id is required later by getCredential when the user submits the code.
        mVerificationId = verificationId;
        mResendToken = forceResendingToken;
        Timber.tag(TAG_ID).d("Sent code. %s", verificationId);
        showMessage("Code SENT");
        showEnterCodeMaterial();
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        Timber.tag(TAG_ID).d("On code auth retrieval timeout. %s", verificationId);
    }

    @Override
    public void onComplete(Task<AuthResult> authResultTask) {
        Timber.tag(TAG_ID).d("Completed auth. Result: %s", authResultTask.isSuccessful());
        if (authResultTask.isSuccessful()) {
            FirebaseUser user = authResultTask.getResult().getUser();
            Timber.tag(TAG_ID).d("Authenticated: %s", user);
            // The callback receives only this ID token, not the Firebase user; a failed token
            // request is reported as ERROR and signs out.
            user.getIdToken(false).addOnCompleteListener(activity, t -> {
                if (!t.isSuccessful()) {
                    mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("Got error: " + t.getException()).build());
                    unregister();
                    return;
                }
                String token = t.getResult().getToken();
                handleRequestTokenForAuth(token);
            });
        } else {
            Timber.tag(TAG_ID).d(authResultTask.getException(), "Auth failed  %s", authResultTask.getException().getMessage());
            // An invalid-credentials failure here means the typed SMS code was wrong; anything
            // else gets a generic message.
            if (authResultTask.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // The verification code entered was invalid
                mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("The verification code entered was invalid").build());
            } else {
                mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.ERROR).message("Can't login by mPhoneNumber").build());
            }
            unregister();
        }
    }

    private void handleRequestTokenForAuth(String token) {
        Timber.tag(TAG_ID).d("Got token");
        mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).token(token).status(ResultStatus.OK).build());
        // Signing out right after reporting means the caller keeps the token while no Firebase
        // session remains on the device.
        unregister();
    }

    @Override
    public String name() {
        return PHONE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // nothing
    }

    @Override
    public void onChange(boolean ok, String fullNumber) {
        // Called by PhoneAskDialogView; fullNumber is exactly the string authorize later sends to
        // Firebase.
        mIsPhoneValid = ok;
        mPhoneNumber = fullNumber;
    }

    private void authorize(String phone) {
        Timber.tag(TAG_ID).d("Sending code to %s", phone);
        showMessage("Sending code (" + phone + ")");
        // Results come back to this object's callbacks; setActivity ties the verification flow to
        // the stored activity.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder()
                .setPhoneNumber(phone)
                .setTimeout(mWaitingTime, mTimeUnit)
                .setActivity(activity)
                .setCallbacks(this)
                .build());
    }

    private void showInitialMaterial() {
        Timber.tag(TAG_ID).d("Show iniial dialog");
        PhoneAskDialogView customView = new PhoneAskDialogView(activity, this).setCountryPreference(mCountryPreferences);
        // cancelable(false) forces a choice between Continue and Close, and autoDismiss(false)
        // keeps the dialog open so an invalid number only shows a toast.
        MaterialDialog dialog = new MaterialDialog.Builder(activity).cancelable(false).autoDismiss(false).customView(customView, false)
                .title(R.string.enter_phone_number)
                .positiveText(R.string.continue_text).negativeText(R.string.close)
                .onPositive((materialDialog, dialogAction) -> {
                    if (mIsPhoneValid) {
                        materialDialog.dismiss();
                        authorize(mPhoneNumber);
                    } else {
                        showMessage("Phone invalid");
                    }
                })
                .onNegative((materialDialog, dialogAction) -> {
                    // Close reports CANCELED without contacting Firebase.
                    mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.CANCELED).message("Canceled").build());
                    materialDialog.dismiss();
                }).show();
        mDialogsSession.add(dialog);
    }

    private void showEnterCodeMaterial() {
        Timber.d("Show enter code material for %s", mVerificationId);
        // Cleared so a code from an earlier dialog cannot be submitted again.
        mCheckCode = null;
        MaterialDialog dialog = new MaterialDialog.Builder(activity).cancelable(false)
                .title(R.string.enter_sms_code)
                .input(null, null, false, (materialDialog, sequence) -> {
                    Timber.tag(TAG_ID).d("input CB");
                    mCheckCode = sequence.toString();
                }).inputType(InputType.TYPE_CLASS_NUMBER)
                .negativeText(R.string.close)
                .onNegative((materialDialog, dialogAction) -> {
                    mAuthCallback.onAuthenticationResult(AuthenticationResult.create(name()).status(ResultStatus.CANCELED).message("Canceled").build());
                    materialDialog.dismiss();
                }).autoDismiss(false)
                .positiveText(R.string.continue_text)
                .onPositive((materialDialog, dialogAction) -> {
                    // If the input callback has not filled mCheckCode yet, the text is read
                    // straight from the edit field.
                    if (mCheckCode == null || mCheckCode.isEmpty()) {
                        mCheckCode = materialDialog.getInputEditText().getText().toString();
                    }
                    if (mCheckCode.isEmpty()) {
                        showMessage("Please, enter code");
                    } else {
                        materialDialog.dismiss();
                        // Manual entry reuses onVerificationCompleted, so typed and auto-retrieved
                        // codes share one sign-in path.
                        onVerificationCompleted(PhoneAuthProvider.getCredential(mVerificationId, mCheckCode));
                    }
                }).show();
        mDialogsSession.add(dialog);
    }

    private void showMessage(String text) {
        Timber.tag(TAG_ID).d("Show message %s", text);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
