// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package com.myApp.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import holders.ValuesMaps;

public class Transition implements Cloneable {
    private static final ThreadLocal<ArrayMap<Animator, AnimationInfo>> RUNNING_ANIMATORS = new ThreadLocal<>();
    public ValuesMaps startValues = new ValuesMaps();
    public ValuesMaps endValues = new ValuesMaps();
    public ArrayList<TransitionValues> startValuesList;
    public ArrayList<TransitionValues> endValuesList;
    public int[] matchOrder = {2, 1, 3, 4};
    public ArrayList<Animator> currentAnimators = new ArrayList<>();
    public ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    public SeekController seekController;
    public long totalDuration;
    public boolean ended;
    public boolean started;

    public static SimpleArrayMap<Animator, AnimationInfo> getRunningAnimators() {
        ArrayMap<Animator, AnimationInfo> animators = RUNNING_ANIMATORS.get();
        if (animators == null) {
            animators = new ArrayMap<>();
            RUNNING_ANIMATORS.set(animators);
        }
        return animators;
    }

    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.currentAnimators = new ArrayList<>();
            clone.listeners = new ArrayList<>(listeners);
            clone.startValues = new ValuesMaps();
            clone.endValues = new ValuesMaps();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
        return this;
    }

    public void notifyListeners(Transition transition, TransitionNotification notification, boolean reverse) {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            if (notification == TransitionNotification.ON_START) {
                listener.onTransitionStart(transition);
            } else if (notification == TransitionNotification.ON_END) {
                listener.onTransitionEnd(transition);
            } else if (notification == TransitionNotification.ON_CANCEL) {
                listener.onTransitionCancel(transition);
            }
        }
    }

    /**
     * Empty here, so nothing is captured; androidx records each target view's start or end values
     * under the scene root.
     */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
    }

    public void clearValues(boolean start) {
        if (start) {
            startValues = new ValuesMaps();
        } else {
            endValues = new ValuesMaps();
        }
    }

    public void pause(View sceneRoot) {
    }

    public void resume(View sceneRoot) {
    }

    /**
     * Always true here; androidx checks the view against the transition's target and exclude
     * lists.
     */
    public boolean isValidTarget(View view) {
        return true;
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return (TransitionValues) (start ? startValues : endValues).viewValues.get(view);
    }

    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        return null;
    }

    /**
     * Here any non-null pair counts; androidx also requires a captured property to differ between
     * the two.
     */
    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        return startValues != null && endValues != null;
    }

    public Transition getRootTransition() {
        return this;
    }

    public void createAnimators(ViewGroup sceneRoot, ValuesMaps startValues, ValuesMaps endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
    }

    /**
     * Fires start, then end, at once and runs no animator, unlike androidx, which starts the
     * created animators and ends when they finish.
     */
    public void runAnimators() {
        start();
        end();
    }

    public void prepareAnimatorsForSeeking() {
    }

    public void setCurrentPlayTimeMillis(long playTime, long lastPlayTime) {
    }

    public boolean hasAnimators() {
        return !currentAnimators.isEmpty();
    }

    public void start() {
        notifyListeners(this, TransitionNotification.ON_START, false);
    }

    public void end() {
        ended = true;
        notifyListeners(this, TransitionNotification.ON_END, false);
    }
}
