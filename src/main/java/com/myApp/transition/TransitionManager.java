package com.myApp.transition;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    /**
     * The transition used by {@link #beginDelayedTransition(ViewGroup, Transition)}
     * when no transition is passed in.
     */
    public static final DefaultTransition defaultTransition = new DefaultTransition();

    /**
     * Scene roots whose delayed transition waits for the next pre-draw pass.
     */
    public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<>();

    /**
     * Per-thread cache of the transitions currently running on each scene root.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>
            runningTransitions = new ThreadLocal<>();

    /**
     * Starts a delayed Transition. The start values are captured now; on the next
     * pre-draw the end values are captured and the transition starts.
     *
     * @param sceneRoot  The root of the View hierarchy to run the transition on.
     * @param transition The transition to use. A clone is made of it; a null value
     *                   means the default transition is used.
     */
    public static void beginDelayedTransition(@NonNull final ViewGroup sceneRoot,
                                              @Nullable Transition transition) {
        // The call is ignored while the root already has a pending transition or has not been laid
        // out yet, so each root has at most one pending transition.
        if (!pendingScenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingScenes.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // All capture and listener work uses the clone, never defaultTransition or the
            // caller's instance itself.
            transition = transition.clone();
            startTransitions(sceneRoot, transition);
            // The tag is cleared only after startTransitions has checked it, so a non-null tag
            // throws before this point.
            sceneRoot.setTag(androidx.transition.R.id.transition_current_scene,null);

            TransitionStarter transitionStarter = new TransitionStarter();
            transitionStarter.transition = transition;
            transitionStarter.sceneRoot = sceneRoot;
            // The attach listener lets onViewDetachedFromWindow undo the pending state if the root
            // detaches before the next pre-draw.
            sceneRoot.addOnAttachStateChangeListener(transitionStarter);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
        }
    }

    /**
     * Returns the, possibly empty, map of running transitions per scene root
     * for the current thread.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // Never returns null. A missing or collected map is replaced with an empty one stored for
        // this thread.
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = null;
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitions =
                TransitionManager.runningTransitions.get();
        if (runningTransitions != null) {
            transitions = runningTransitions.get();
        }
        if (transitions == null) {
            transitions = new ArrayMap<>();
            TransitionManager.runningTransitions.set(
                    new WeakReference<>(transitions));
        }
        return transitions;
    }
    /**
     * Pauses the root's running transitions and captures start values with true, before the layout
     * changes. TransitionStarter resumes the paused transitions later.
     */
    public static void startTransitions(ViewGroup sceneRoot, Transition transition) {
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }
        if (transition != null) {
            transition.captureValues(sceneRoot,true);
        }

        // No value of the expected type can be stored under this tag, so any value is a type error
        if (sceneRoot.getTag(androidx.transition.R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
    }
}
