// Stands in for Firebase Authentication's phone provider (firebase-auth, served by no registry
// here). There is no SMS gateway: the code reaches the user as a notification on this device,
// titled "SMS", with the text "Your code is <6 digits>".
package com.google.firebase.auth;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * verifyPhoneNumber sends a random 6-digit code for a number in E.164 form ("+" and 8 to 15
 * digits) and reports through the callbacks on the main looper, as the service would.
 */
public class PhoneAuthProvider {

    public static final String SMS_CHANNEL_ID = "sms";

    private static final Pattern E164 = Pattern.compile("\\+[0-9]{8,15}");
    private static final SecureRandom random = new SecureRandom();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * verification ID -> the number and the code sent to it
     */
    private static final Map<String, String[]> verifications = new HashMap<>();
    private static int notificationId = 1;

    private PhoneAuthProvider() {
    }

    /**
     * A malformed number ends in onVerificationFailed(FirebaseAuthInvalidCredentialsException);
     * a good one gets the code by notification, then onCodeSent(verificationId, token), and
     * onCodeAutoRetrievalTimeOut once the options' timeout has passed (the code is never read
     * automatically here).
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.getCallbacks();
        String phoneNumber = options.getPhoneNumber();
        if (phoneNumber == null || !E164.matcher(phoneNumber).matches()) {
            mainHandler.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect: " + phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        verifications.put(verificationId, new String[]{phoneNumber, code});
        mainHandler.post(() -> {
            sendSms(options.getActivity(), code);
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
        mainHandler.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId),
                options.getTimeoutMillis());
    }

    /**
     * Only wraps the two values; signInWithCredential checks them.
     */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * @return the verified phone number, or null for an unknown verification ID or a wrong code.
     * A verification ID is used up by a successful check.
     */
    static String checkCredential(PhoneAuthCredential credential) {
        String[] sent = verifications.get(credential.getVerificationId());
        if (sent == null || !sent[1].equals(credential.getSmsCode()))
            return null;
        verifications.remove(credential.getVerificationId());
        return sent[0];
    }

    private static void sendSms(Activity activity, String code) {
        Context context = activity.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(SMS_CHANNEL_ID, "SMS", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(notificationId++, new NotificationCompat.Builder(context, SMS_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle("SMS")
                .setContentText("Your code is " + code)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Receives the steps of a phone verification.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /**
     * Handed out with onCodeSent; resending is not offered here.
     */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
