// Stand-in for com.google.firebase.auth.internal.GenericIdpActivity (firebase-auth, not served): the SDK's
// screen for web sign-in with an identity provider. The stand-in's sign-in never opens it.
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class GenericIdpActivity extends FragmentActivity {
}
