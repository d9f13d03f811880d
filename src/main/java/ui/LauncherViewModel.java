package ui;

import androidx.lifecycle.ViewModel;

/**
 * View model of the launcher screen; it holds no state yet.
 */
public final class LauncherViewModel extends ViewModel {
}
