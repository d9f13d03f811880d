// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served). verifyPhoneNumber makes
// a 6-digit code and "sends" it as a text message would: the code is kept in the statics lastSmsCode /
// lastSmsPhoneNumber (where a test reads it, as the user would read the SMS), and the callbacks' onCodeSent
// gets a verification id on the main looper. Only that code, with that id, signs in (see FirebaseAuth).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    /** The text of the last SMS the stand-in "sent": the 6-digit code (null before any was sent). */
    public static volatile String lastSmsCode;
    /** The phone number that last SMS went to. */
    public static volatile String lastSmsPhoneNumber;

    /** Verification id -> {phone number, code} for codes sent and not yet used. */
    static final Map<String, String[]> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider();
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        Preconditions.checkNotEmpty(verificationId);
        Preconditions.checkNotEmpty(smsCode);
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phone = options.phoneNumber.replace(" ", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!phone.matches("\\+[0-9]{7,15}")) {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                        "The format of the phone number provided is incorrect. Please enter the phone number in a format"
                                + " that can be parsed into E.164 format."));
                return;
            }
            String code = String.format("%06d", random.nextInt(1000000));
            String verificationId = UUID.randomUUID().toString();
            synchronized (sentCodes) {
                sentCodes.put(verificationId, new String[]{phone, code});
            }
            lastSmsPhoneNumber = phone;
            lastSmsCode = code;
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    /** The phone number whose code this credential carries (the code stays unused), or null if it is wrong. */
    static String peekCode(PhoneAuthCredential credential) {
        synchronized (sentCodes) {
            String[] sent = sentCodes.get(credential.verificationId);
            return sent == null || !sent[1].equals(credential.getSmsCode()) ? null : sent[0];
        }
    }

    /** The phone number whose code this credential carries, or null if the id or the code is wrong. */
    static String checkCode(PhoneAuthCredential credential) {
        synchronized (sentCodes) {
            String[] sent = sentCodes.get(credential.verificationId);
            if (sent == null || !sent[1].equals(credential.getSmsCode())) {
                return null;
            }
            sentCodes.remove(credential.verificationId);
            return sent[0];
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
