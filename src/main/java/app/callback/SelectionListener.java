/*
 * Callback interface with a single method that receives an AppCheckTokenResult argument.
 */
package app.callback;

import appcheck.AppCheckTokenResult;

public interface SelectionListener {
    void onSelect(AppCheckTokenResult space);
}
