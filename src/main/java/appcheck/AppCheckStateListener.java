package appcheck;

import util.BackoffPolicy;

public final class AppCheckStateListener implements com.google.android.gms.common.api.internal.b_2 {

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


  /**
   * Backgrounding cancels the pending refresh. Returning to the foreground reschedules it only if
   * canRefresh still holds.
   */
  @Override
  public final void a(boolean isInBackground) {

    state.isInBackground = isInBackground;

    if (isInBackground) {
      refresher.cancelRefresh();
    } else if (state.canRefresh()) {
      refresher.scheduleRefresh(state.nextRefreshTime - System.currentTimeMillis());
    }
  }

}
