// Stand-in: library internal (an intent handler a library posts through its executor) that app.delay.TaskRunner (default kind) calls; the app creates none of these; members are the called ones only.
package app.receiver;

import android.content.Intent;

/** Handles one delivered intent. */
public interface IntentReceiver {
    void handle(Intent intent);
}
