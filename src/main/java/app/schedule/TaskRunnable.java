/*
 * Runs one background job, with kind choosing which. Kind 0 decodes an overlay from a byte array
 * and user id and stores it in a shared map keyed by the overlay's mutation key. Any other kind
 * drives one upload attempt: it runs a token handler through the uploader's guard, then uploads
 * directly if a network is connected or queues an UploadRetry through the guard if not.
 */
package app.schedule;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.bible.TokenSuccessHandler;
import app.events.EventStore;
import app.events.LocalEventStore;
import app.mutation.DecodedOverlay;
import app.store.ViewModelProvider;
import app.sync.SyncException;
import app.sync.SyncGuard;
import app.transport.SendContext;
import app.upload.UploadRetry;
import app.upload.Uploader;

import java.util.Map;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final Object context;
    public final Object payload;
    public final int attempt;
    public final Object guard;

    public final int kind;

    public TaskRunnable(Object context, Object payload, int attempt, Object guard, int storyId) {
        this.kind = storyId;
        this.context = context;
        this.payload = payload;
        this.attempt = attempt;
        this.guard = guard;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ViewModelProvider service = (ViewModelProvider) context;
                byte[] token = (byte[]) payload;
                int userId = attempt;
                Map userPayloads = (Map) guard;
                DecodedOverlay result = service.decodeOverlay(token, userId);
                // Several runnables may fill the same map, so each put locks on the map itself.
                synchronized (userPayloads) {
                    userPayloads.put(result.mutation.key, result);
                }
                return;
            }
            default: {
                SendContext sendContext = (SendContext) payload;
                int i = attempt;
                Runnable runnable = (Runnable) guard;
                Uploader uploader = (Uploader) context;
                SyncGuard executorService = uploader.guard;
                try {
                    EventStore authService = uploader.eventStore;
                    // requireNonNull makes a missing event store fail here with a
                    // NullPointerException, which the SyncException handler does not catch.
                    Objects.requireNonNull(authService);
                    TokenSuccessHandler cb = new TokenSuccessHandler(authService, 16);
                    LocalEventStore store = (LocalEventStore) executorService;
                    store.runGuarded(cb);
                    NetworkInfo networkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, so both null
                    // and disconnected take the retry path.
                    if (networkInfo == null || ! networkInfo.isConnected()) {
                        // Offline: queue a retry instead of uploading now
                        UploadRetry retry = new UploadRetry(uploader, sendContext, i);
                        store.runGuarded(retry);
                    } else {
                        uploader.upload(sendContext, i);
                    }
                } catch (SyncException e) {
                    // Guarded work failed: reschedule with the next attempt number
                    uploader.scheduler.schedule(sendContext, i + 1, false);
                } finally {
                    // The completion callback runs after success, after a rescheduled
                    // SyncException and even when another exception propagates.
                    runnable.run();
                }
            }
        }
    }
}
