// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): a plain local sign-in
// service, no real accounts and no network. Users live in memory for the life of the process; a credential
// of the same provider and key (phone number, Google/Facebook token) signs in the same user again.
// Results are delivered on the main looper, as the real SDK does.
// Phone sign-in: PhoneAuthProvider.verifyPhoneNumber "texts" a code (see PhoneAuthProvider.lastSmsCode);
// only that code signs in. Google and Facebook credentials sign in a local user without any check.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();

    /** "provider:key" (e.g. "phone:+255712345678") -> the user that credential signs in. */
    final Map<String, FirebaseUser> accounts = new HashMap<>();
    FirebaseUser signedInUser;

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instance(app.getName());
    }

    private static synchronized FirebaseAuth instance(String appName) {
        FirebaseAuth auth = instances.get(appName);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(appName, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return signedInUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return deliver(() -> {
            if (signedInUser == null || !signedInUser.isAnonymous()) {
                signedInUser = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), true);
            }
            return result(signedInUser);
        });
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return deliver(() -> {
            String key = accountKey(credential);
            FirebaseUser user = accounts.get(key);
            if (user == null) {
                user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), false);
                addProvider(user, credential, key);
            }
            signedInUser = user;
            return result(user);
        });
    }

    public void signOut() {
        signedInUser = null;
    }

    /** A local token for the signed-in user (no server); fails when no user is signed in. */
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (signedInUser == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_NO_SIGNED_IN_USER", "Please sign in before trying to get a token."));
        }
        return Tasks.forResult(new GetTokenResult("local-token-" + signedInUser.getUid()));
    }

    /** FirebaseUser.linkWithCredential: the credential's sign-in now leads to this user. */
    AuthResult link(FirebaseUser user, AuthCredential credential) throws FirebaseAuthException {
        // A phone code is checked for a collision before it is used up, so that the same credential can
        // still sign in to the account that holds the number (as AuthCompleteListener does after a collision).
        String sentTo = credential instanceof PhoneAuthCredential ? PhoneAuthProvider.peekCode((PhoneAuthCredential) credential) : null;
        FirebaseUser other = sentTo == null ? null : accounts.get(PhoneAuthProvider.PROVIDER_ID + ":" + sentTo);
        if (other != null && other != user) {
            throw new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.");
        }
        String key = accountKey(credential);
        FirebaseUser holder = accounts.get(key);
        if (holder != null && holder != user) {
            throw new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.");
        }
        addProvider(user, credential, key);
        user.anonymous = false;
        return result(user);
    }

    private static String accountKey(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof PhoneAuthCredential) {
            String phone = PhoneAuthProvider.checkCode((PhoneAuthCredential) credential);
            if (phone == null) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid. Please resend the"
                                + " verification code sms and be sure to use the verification code provided by the user.");
            }
            return PhoneAuthProvider.PROVIDER_ID + ":" + phone;
        }
        String token = tokenOf(credential);
        // A Google id token is a JWT: its account (sub) is the key, as the same account signs in with new tokens.
        return credential.getProvider() + ":" + claims(token).optString("sub", token);
    }

    /** The payload of a JWT (a Google id token), or no claims when the token is not one. */
    private static JSONObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length == 3) {
            try {
                return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            } catch (Exception e) {
                // not a JWT
            }
        }
        return new JSONObject();
    }

    /** The token of a provider credential; One Tap's Google ID-token credential (signin.TokenCredential) too. */
    private static String tokenOf(AuthCredential credential) {
        if (credential instanceof signin.TokenCredential) {
            return ((signin.TokenCredential) credential).idToken;
        }
        return ((ProviderCredential) credential).token;
    }

    private void addProvider(FirebaseUser user, AuthCredential credential, String key) {
        String providerId = credential.getProvider();
        String value = key.substring(providerId.length() + 1);
        if (credential instanceof PhoneAuthCredential) {
            user.phoneNumber = value;
            user.providerData.add(new FirebaseUser.ProviderInfo(providerId, value, null, null, value));
        } else {
            // A Google id token names the account (sub, email, name).
            JSONObject claims = claims(tokenOf(credential));
            String uid = claims.optString("sub", Integer.toHexString(value.hashCode()));
            String email = claims.optString("email", null);
            String name = claims.optString("name", null);
            if (user.email == null) user.email = email;
            if (user.displayName == null) user.displayName = name;
            user.providerData.add(new FirebaseUser.ProviderInfo(providerId, uid, name, email, null));
        }
        accounts.put(key, user);
    }

    private static AuthResult result(FirebaseUser user) {
        return new auth.AuthResultWrapper(user);
    }

    /** Runs the work on the main looper and completes the task with its result or exception. */
    static <T> Task<T> deliver(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
