// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth, not served): One Tap
// sign-in, answered as on a device without Google accounts unless a test hands it a credential (see Identity).
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.tasks.Task;

public interface SignInClient {
    Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest);

    Task<Void> signOut();

    /** The credential of One Tap's answer (the sign-in sheet's result data); ApiException when it holds none. */
    SignInCredential getSignInCredentialFromIntent(android.content.Intent data) throws com.google.android.gms.common.api.ApiException;
}
