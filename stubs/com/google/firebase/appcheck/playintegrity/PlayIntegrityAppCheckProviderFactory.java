// Stand-in for com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
// (firebase-appcheck-playintegrity, not served): its provider hands out a local token, no Play Integrity check.
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory instance = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return instance;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        // Returns a fixed token at once with a one-hour expiry, while the real provider gets its
        // token from App Check after a Play Integrity check.
        return () -> Tasks.forResult(new AppCheckToken() {
            final long expires = System.currentTimeMillis() + 3600_000L;

            @Override
            public String getToken() {
                return "local-app-check-token";
            }

            @Override
            public long getExpireTimeMillis() {
                return expires;
            }
        });
    }
}
