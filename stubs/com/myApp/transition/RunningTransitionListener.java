// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public class RunningTransitionListener extends TransitionListenerAdapter {
    public final Object starter;
    public final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;

    public RunningTransitionListener(Object starter, ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions) {
        this.starter = starter;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        for (ArrayList<Transition> running : runningTransitions.values()) {
            running.remove(transition);
        }
        transition.removeListener(this);
    }
}
