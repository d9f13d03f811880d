// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not served): a verification id and
// the SMS code the user typed. Only the code that PhoneAuthProvider sent for that id signs in.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
