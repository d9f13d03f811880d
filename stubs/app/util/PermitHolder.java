// Stand-in: Firebase internal (throttled executor holding a permit per running task) that app.delay.TaskRunner (kind 15) calls; the app creates none of these; members are the called ones only.
package app.util;

import java.util.concurrent.Semaphore;

/** The permits of a throttled executor; a task releases its permit when done. */
public final class PermitHolder {
    public final Semaphore semaphore;

    public PermitHolder(int permits) {
        semaphore = new Semaphore(permits);
    }
}
