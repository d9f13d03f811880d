/*
 * Creates CreateCredentialException objects whose type string either comes from an int code or is
 * passed through as given.
 */
package com.myApp.credentials;

import androidx.credentials.exceptions.CreateCredentialException;

public final class CredentialExceptionWithType extends CreateCredentialException {
    public CredentialExceptionWithType(CharSequence charSequenceBuilder, int type) {
        // Only 2 selects the unknown type; any other int, such as 0 or 1, selects user-canceled.
        super(type == 2 ?
                "android.credentials.CreateCredentialException.TYPE_UNKNOWN" :
                "android.credentials.CreateCredentialException.TYPE_USER_CANCELED", charSequenceBuilder);
    }

    public CredentialExceptionWithType(CharSequence charSequenceBuilder, String type) {
        super(type, charSequenceBuilder);
    }
}
