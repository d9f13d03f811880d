/*
 * Holds a time unit that is always SECONDS, because every instance copies the static DEFAULT_UNIT
 * at construction.
 */
package app.components;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public static final TimeUnit DEFAULT_UNIT = TimeUnit.SECONDS;
    public final TimeUnit timeUnit;

    public TimeoutConfig() {
        this.timeUnit = DEFAULT_UNIT;
    }
}
