/*
 * Receives account-sync outcomes; SyncCompleteListener calls onSyncFailed once retries run out.
 */
package app.payment;

public interface SyncResultCallback {
    void onNoAccount();

    void onSyncFinished();

    void onSyncFailed(Exception exception);
}
