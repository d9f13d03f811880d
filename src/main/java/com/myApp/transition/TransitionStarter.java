/*
 * Finishes a delayed transition that TransitionManager.beginDelayedTransition set up: that method
 * fills sceneRoot and transition, adds the root to the shared pendingScenes list, and registers
 * this object as both pre-draw and attach-state listener. On the next pre-draw, onPreDraw records
 * the transition in the per-thread running map and captures end values. It then pairs them with
 * the start values by the transition's match order, cancels older animators on the same views, and
 * creates and runs or prepares the new animators. Each callback unregisters both listeners, so
 * only the first one to fire does its work.
 */
package com.myApp.transition;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import holders.ValuesMaps;

public final class TransitionStarter
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Both fields are set by beginDelayedTransition before this object is registered.
     */
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override
    public final boolean onPreDraw() {
        ViewGroup sceneRoot = this.sceneRoot;
        // Both listeners are removed first, so the work below runs at most once per registration.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);

        ArrayList<ViewGroup> pendingScenes = TransitionManager.pendingScenes;
        // A root already removed from pendingScenes, for instance by onViewDetachedFromWindow, is
        // skipped; true still lets the frame draw.
        if (!pendingScenes.remove(sceneRoot)) {
            return true;
        }

        ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions =
                TransitionManager.getRunningTransitions();
        ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
        ArrayList<Transition> previousRunningTransitions = null;
        // When the root has no list, a new one is stored in the shared map. Otherwise a non-empty
        // list is copied before this transition joins it, so only the earlier transitions are
        // resumed below.
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousRunningTransitions = new ArrayList<>(currentTransitions);
        }
        Transition transition = this.transition;
        currentTransitions.add(transition);
        transition.addListener(new RunningTransitionListener(this, runningTransitions));

        // The false flag captures end values from the laid-out hierarchy, pairing with the true
        // pass in startTransitions that captured the start values.
        transition.captureValues(sceneRoot,false);
        // The earlier transitions, paused in startTransitions, resume only after this end capture.
        if (previousRunningTransitions != null) {
            for (Transition previousTransition : previousRunningTransitions) {
                previousTransition.resume(sceneRoot);
            }
        }
        // The two lists are parallel: index i holds a start and end pair, with null on whichever
        // side a view lacks.
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();

        ValuesMaps start = transition.startValues;
        ValuesMaps end = transition.endValues;
        // The copies let matching remove entries without changing start.viewValues and
        // end.viewValues, which createAnimators still receives whole.
        SimpleArrayMap<View, TransitionValues> unmatchedStart = new ArrayMap<>((ArrayMap<View, TransitionValues>) start.viewValues);
        SimpleArrayMap<View, TransitionValues> unmatchedEnd = new ArrayMap<>((ArrayMap<View, TransitionValues>) end.viewValues);

        // Strategies run in matchOrder order, and a pair found by one is removed from both copies,
        // so a later strategy cannot pair it again. Values outside 1 to 4 do nothing. For example,
        // {2, 1} pairs by name first, then by identical view.
        for (int i = 0; i < transition.matchOrder.length; ++i) {
            // Match start and end values in each configured match order
            int matchOrder = transition.matchOrder[i];
            switch (matchOrder) {
                case 1:
                    // Pairs a view with itself; the loop runs backwards because removeAt(j) shifts
                    // later entries.
                    for (int j = unmatchedStart.size() - 1; j >= 0; j--) {
                        View view = unmatchedStart.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            TransitionValues endValues = unmatchedEnd.remove(view);
                            if (endValues != null && transition.isValidTarget(endValues.view)) {
                                TransitionValues startValues = unmatchedStart.removeAt(j);
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                            }
                        }
                    }
                    break;
                case 2: {
                    // Pairs the views stored under the same String key in nameValues, but only if
                    // both still have unmatched values.
                    ArrayMap<String, View> startNames = (ArrayMap<String, View>) start.nameValues;
                    ArrayMap<String, View> endNames = (ArrayMap<String, View>) end.nameValues;
                    int count = startNames.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endNames.get(startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.get(startView);
                                TransitionValues endValues = unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    // Same pairing, keyed by the int ids in idValues.
                    SparseArray<View> startIds = (SparseArray<View>) start.idValues;
                    SparseArray<View> endIds = (SparseArray<View>) end.idValues;
                    int count = startIds.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.get(startView);
                                TransitionValues endValues = unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Same pairing, keyed by the long item ids in itemIdValues.
                    LongSparseArray<View> startItemIds = (LongSparseArray<View>) start.itemIdValues;
                    LongSparseArray<View> endItemIds = (LongSparseArray<View>) end.itemIdValues;
                    int count = startItemIds.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startItemIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            long itemId = startItemIds.keyAt(j);
                            View endView = endItemIds.get(itemId);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStart.get(startView);
                                TransitionValues endValues = unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Pair every remaining valid value with null on the other side
        for (int i = 0; i < unmatchedStart.size(); i++) {
            // Entries whose view fails isValidTarget are dropped rather than paired with null.
            TransitionValues startValues = unmatchedStart.valueAt(i);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValuesList.add(startValues);
                transition.endValuesList.add(null);
            }
        }
        for (int i = 0; i < unmatchedEnd.size(); i++) {
            TransitionValues endValues = unmatchedEnd.valueAt(i);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValuesList.add(endValues);
                transition.startValuesList.add(null);
            }
        }

        // Iterated backwards because entries may be removed during the loop.
        SimpleArrayMap<Animator, AnimationInfo> runningAnimators = Transition.getRunningAnimators();
        int numOldAnims = runningAnimators.size();
        WindowId windowId = sceneRoot.getWindowId();
        for (int i = numOldAnims - 1; i >= 0; i--) {
            Animator anim = runningAnimators.keyAt(i);
            if (anim != null) {
                AnimationInfo oldInfo = runningAnimators.get(anim);
                // Only animators recorded in the same window as sceneRoot are considered.
                if (oldInfo != null && oldInfo.view != null && windowId.equals(oldInfo.windowId)) {
                    TransitionValues oldValues = oldInfo.values;
                    View view = oldInfo.view;
                    TransitionValues currentValues = transition.getTransitionValues(view, true);
                    TransitionValues matchedValues = transition.getMatchedTransitionValues(view, true);
                    // If the new transition has no values for the view either way, the raw entry
                    // in end viewValues is used as the matched value.
                    if (currentValues == null && matchedValues == null) {
                        ArrayMap<View, TransitionValues> endViewValues =
                                (ArrayMap<View, TransitionValues>) transition.endValues.viewValues;
                        matchedValues = endViewValues.get(view);
                    }
                    Transition oldTransition = oldInfo.transition;
                    // An old animator is cancelled only if the new transition has values for its
                    // view and the old transition reports that the change from its old values
                    // needs a transition.
                    boolean cancel = (currentValues != null || matchedValues != null)
                            && oldTransition.isTransitionRequired(oldValues, matchedValues);
                    if (cancel) {
                        // Under seeking, the animator is cancelled and dropped from both the old
                        // transition and the global map. When it was the last one, cancel is
                        // notified, then end once, guarded by ended.
                        if (oldTransition.getRootTransition().seekController != null) {
                            anim.cancel();
                            ArrayList<Animator> currentAnimators = oldTransition.currentAnimators;
                            currentAnimators.remove(anim);
                            runningAnimators.remove(anim);
                            if (currentAnimators.size() == 0) {
                                oldTransition.notifyListeners(oldTransition, TransitionNotification.ON_CANCEL, false);
                                if (!oldTransition.ended) {
                                    oldTransition.ended = true;
                                    oldTransition.notifyListeners(oldTransition, TransitionNotification.ON_END, false);
                                }
                            }
                        } else if (anim.isRunning() || anim.isStarted()) {
                            // Without seeking, a running or started animator is cancelled; one not
                            // yet started is only removed from the map.
                            anim.cancel();
                        } else {
                            runningAnimators.remove(anim);
                        }
                    }
                }
            }
        }


        // Animators are built from the full value maps plus the paired lists.
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);

        // Without a seek controller the animators run now; with one, they are prepared for seeking
        // only on SDK 34 and above.
        if (transition.seekController == null) {
            transition.runAnimators();
        } else if (Build.VERSION.SDK_INT >= 34) {
            transition.prepareAnimatorsForSeeking();

            SeekController controller = transition.seekController;
            Transition seekTransition = controller.transition;

            // A transition without duration is moved to 1 ms, any other to 0
            long playTime = seekTransition.totalDuration == 0 ? 1 : 0;
            // The controller's previous play time is passed along, then replaced by the new one.
            seekTransition.setCurrentPlayTimeMillis(playTime, controller.currentPlayTime);
            controller.currentPlayTime = playTime;

            // ready is set last, after the play position is applied.
            transition.seekController.ready = true;
        }


        return true;
    }

    /**
     * Nothing to do on attach; only detaching before the pre-draw matters.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    /**
     * Undoes the setup when the root leaves the window first. It unregisters both listeners, drops
     * the root from pendingScenes, resumes the transitions paused in startTransitions, and calls
     * clearValues(true), the same flag used when the start values were captured.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewGroup sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingScenes.remove(sceneRoot);

        ArrayList<Transition> previousRunningTransitions =
                TransitionManager.getRunningTransitions().get(sceneRoot);
        if (previousRunningTransitions != null && previousRunningTransitions.size() > 0) {
            for (Transition runningTransition : previousRunningTransitions) {
                runningTransition.resume(sceneRoot);
            }
        }
        transition.clearValues(true);

    }
}
