// Stand-in: the internal state of the material NavigationView (location buffer, menu presenter, inset scrim flags) that app.ui.LayoutHeightListener (default kind) reads under shrunk names; the app creates none of these; members are the called ones only.
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;

public class NavigationViewInternals extends NavigationView {
    public NavigationViewInternals(Context context) {
        super(context);
    }

    /** Location on screen, filled on each layout pass. */
    public final int[] w = new int[2];
    /** The menu presenter. */
    public Presenter u = new Presenter();
    /** Top and bottom inset scrims enabled. */
    public boolean z, A;

    /** The menu presenter's header padding state. */
    public static class Presenter {
        /** Whether the view sits behind the status bar. */
        public boolean J;
        /** Default top padding. */
        public int L;
        /** The menu view that gets the top padding. */
        public View a;
        /** The header layout. */
        public ViewGroup b;
    }
}
