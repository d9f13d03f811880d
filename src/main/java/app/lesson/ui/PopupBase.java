/*
 * Abstract PopupWindow base that adds only a shared DEFAULT_MODE constant of 0.
 */
package app.lesson.ui;

import android.widget.PopupWindow;

public abstract class PopupBase extends PopupWindow {

    public static final int DEFAULT_MODE = 0;

}
