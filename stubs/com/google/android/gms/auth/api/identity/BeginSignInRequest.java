// Stand-in for com.google.android.gms.auth.api.identity.BeginSignInRequest (play-services-auth, not served):
// what a One Tap sign-in asks for.
package com.google.android.gms.auth.api.identity;

/**
 * Holds the One Tap request that a caller assembles through nested builders; a Builder left
 * untouched yields password and Google ID token options both unsupported, with auto-select off.
 */
public final class BeginSignInRequest {
    private final PasswordRequestOptions passwordRequestOptions;
    private final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    private final boolean autoSelectEnabled;

    BeginSignInRequest(Builder b) {
        this.passwordRequestOptions = b.passwordRequestOptions;
        this.googleIdTokenRequestOptions = b.googleIdTokenRequestOptions;
        this.autoSelectEnabled = b.autoSelectEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PasswordRequestOptions getPasswordRequestOptions() {
        return passwordRequestOptions;
    }

    public GoogleIdTokenRequestOptions getGoogleIdTokenRequestOptions() {
        return googleIdTokenRequestOptions;
    }

    public boolean isAutoSelectEnabled() {
        return autoSelectEnabled;
    }

    public static final class Builder {
        private PasswordRequestOptions passwordRequestOptions = PasswordRequestOptions.builder().setSupported(false).build();
        private GoogleIdTokenRequestOptions googleIdTokenRequestOptions = GoogleIdTokenRequestOptions.builder().setSupported(false).build();
        private boolean autoSelectEnabled;

        /**
         * This setter and setGoogleIdTokenRequestOptions store a null argument as given, so a
         * later getter returns null; the library's setters reject null.
         */
        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            this.passwordRequestOptions = options;
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.googleIdTokenRequestOptions = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            this.autoSelectEnabled = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(this);
        }
    }

    public static final class PasswordRequestOptions {
        private final boolean supported;

        PasswordRequestOptions(boolean supported) {
            this.supported = supported;
        }

        public static Builder builder() {
            return new Builder();
        }

        public boolean isSupported() {
            return supported;
        }

        public static final class Builder {
            private boolean supported;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions(supported);
            }
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        private final boolean supported;
        private final String serverClientId;
        private final boolean filterByAuthorizedAccounts;

        GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public boolean isSupported() {
            return supported;
        }

        public String getServerClientId() {
            return serverClientId;
        }

        public boolean filterByAuthorizedAccounts() {
            return filterByAuthorizedAccounts;
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            /**
             * Any string is stored here, including null or empty; the library rejects an empty
             * server client ID.
             */
            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                this.filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts);
            }
        }
    }
}
