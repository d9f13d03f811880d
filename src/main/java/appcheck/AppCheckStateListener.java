/*
 * Keeps token refresh in step with the app's foreground state. It records each change on the
 * shared RefreshStateMonitor and cancels any pending refresh on going to the background. On return
 * to the foreground it reschedules one for the time left until nextRefreshTime, if canRefresh
 * allows.
 */
package appcheck;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import util.BackoffPolicy;

public final class AppCheckStateListener implements BackgroundDetector.BackgroundStateChangeListener {

  public final RefreshStateMonitor state;
  public final RefreshScheduler refresher;

  public final BackoffPolicy clock;

  public AppCheckStateListener(
      RefreshStateMonitor state,
      RefreshScheduler refresher,
      BackoffPolicy clock) {

    this.state = state;
    this.refresher = refresher;
    this.clock = clock;
  }


  @Override
  public final void onBackgroundStateChanged(boolean isInBackground) {

    // The flag is written first so that the canRefresh check below already sees the new state.
    state.isInBackground = isInBackground;

    if (isInBackground) {
      refresher.cancelRefresh();
    } else if (state.canRefresh()) {
      refresher.scheduleRefresh(state.nextRefreshTime - System.currentTimeMillis());
    }
  }

}
