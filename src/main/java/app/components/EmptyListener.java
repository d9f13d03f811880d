/*
 * A SelectionListener whose onSelect ignores the AppCheckTokenResult it is given.
 */
package app.components;

import app.callback.SelectionListener;
import appcheck.AppCheckTokenResult;

public final class EmptyListener implements SelectionListener {
    @Override
    public final void onSelect(AppCheckTokenResult result) {
    }
}
