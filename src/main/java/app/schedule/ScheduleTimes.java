/*
 * Holds a scheduler and a clock, plus two time constants that the static initializer computes
 * through TimeUnit: 60,000 ms for one minute and 300,000 ms for five.
 */
package app.schedule;

import app.billing.Clock;

import java.util.concurrent.TimeUnit;

public final class ScheduleTimes {
   public static final long FIVE_MINUTES_MILLIS;
   public static final long ONE_MINUTE_MILLIS;
   public final ConfigKeyStore scheduler;
   public final Clock clock;

   public ScheduleTimes(ConfigKeyStore scheduler, Clock clock) {
      this.scheduler = scheduler;
      this.clock = clock;
   }

   static {
      TimeUnit unit = TimeUnit.MINUTES;
      ONE_MINUTE_MILLIS = unit.toMillis(1L);
      FIVE_MINUTES_MILLIS = unit.toMillis(5L);
   }
}
