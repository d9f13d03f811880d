// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public final ArrayList<Transition> childTransitions = new ArrayList<>();
    public int currentListeners;
}
