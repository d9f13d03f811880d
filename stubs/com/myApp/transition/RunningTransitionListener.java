// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public class RunningTransitionListener extends TransitionListenerAdapter {
    public final TransitionStarter starter;
    public final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;

    public RunningTransitionListener(TransitionStarter starter, ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions) {
        this.starter = starter;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList<Transition> running = runningTransitions.get(starter.sceneRoot);
        if (running != null) {
            running.remove(transition);
        }
        transition.removeListener(this);
    }
}
