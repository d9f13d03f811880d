// Stand-in for com.google.firebase.auth.internal.RecaptchaActivity (firebase-auth, not served): the SDK's
// screen for the reCAPTCHA check of phone sign-in. The stand-in's phone sign-in never opens it.
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class RecaptchaActivity extends FragmentActivity {
}
