package app.lesson2;

import app.ui.tabs.Listener;
import app.ui.tabs.Tab;

/**
 * Ignores every event; use it where a Listener is required.
 */
public final class NoOpListener implements Listener {

    @Override
    public void onEvent(Tab tab) {

    }
}
