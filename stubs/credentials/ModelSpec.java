// androidx.credentials CredentialManagerCallback under the name ActionDelegate (login kinds 19, 21, 25) implements:
// handleResult is its onError. The raw super-interface lets LoginStateObserver and CredentialRunnable pass
// ActionDelegate where the served CredentialManager asks for a callback.
package credentials;

import androidx.credentials.CredentialManagerCallback;

@SuppressWarnings("rawtypes")
public interface ModelSpec extends CredentialManagerCallback {
    void handleResult(Object result);

    @Override
    default void onError(Object error) {
        handleResult(error);
    }
}
