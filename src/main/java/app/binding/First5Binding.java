package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binding of layout/popup_settings_content: the coordinator root, the dimmed container, the sheet
 * column with its drag indicator and the settings and help buttons. ActionClickListener2 builds it
 * after checking each view.
 */
public final class First5Binding {
    public final CoordinatorLayout coordinator;
    public final LinearLayout container;
    public final LinearLayout content;
    public final View indicator;
    public final LinearLayout btnSettings;
    public final LinearLayout btnHelp;

    public First5Binding(CoordinatorLayout coordinator, LinearLayout container, LinearLayout content, View indicator,
            LinearLayout btnSettings, LinearLayout btnHelp) {
        this.coordinator = coordinator;
        this.container = container;
        this.content = content;
        this.indicator = indicator;
        this.btnSettings = btnSettings;
        this.btnHelp = btnHelp;
    }
}
