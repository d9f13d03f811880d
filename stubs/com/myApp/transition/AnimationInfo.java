// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

import android.view.View;
import android.view.WindowId;

public class AnimationInfo {
    public View view;
    public WindowId windowId;
    public TransitionValues values;
    public Transition transition;
}
