// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): a local user, kept in memory
// by the FirebaseAuth stand-in; no account on any server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final FirebaseAuth auth;
    final String uid;
    boolean anonymous;
    String phoneNumber;
    String displayName;
    String email;
    final List<ProviderInfo> providerData = new ArrayList<>();

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    /** Deletes this user: it can no longer sign in, and if it is signed in it is signed out. */
    public Task<Void> delete() {
        return FirebaseAuth.deliver(() -> {
            auth.accounts.values().removeIf(user -> user == this);
            if (auth.signedInUser == this) {
                auth.signedInUser = null;
            }
            return null;
        });
    }

    /** Adds the credential's sign-in to this user (an anonymous user becomes a permanent one). */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.deliver(() -> auth.link(this, credential));
    }

    /** One sign-in provider of a user (the real SDK's zzab / zzt). */
    static final class ProviderInfo implements UserInfo {
        final String providerId;
        final String uid;
        final String displayName;
        final String email;
        final String phoneNumber;

        ProviderInfo(String providerId, String uid, String displayName, String email, String phoneNumber) {
            this.providerId = providerId;
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
