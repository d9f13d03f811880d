// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth, not served): One Tap
// sign-in, answered as on a device without Google accounts (see Identity).
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.tasks.Task;

public interface SignInClient {
    Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest);

    Task<Void> signOut();
}
