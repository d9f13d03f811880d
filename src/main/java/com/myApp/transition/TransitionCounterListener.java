/*
 * A listener whose mode decides which TransitionSet callback it serves. Mode 0 drops a cancelled
 * child and ends the set once nothing animates. Mode 1 starts the set on the first child start and
 * ends it when currentListeners reaches zero. Mode 2 runs the host's animators when a transition
 * ends. In each mode the other events do nothing.
 */
package com.myApp.transition;

import androidx.annotation.NonNull;

public final class TransitionCounterListener extends TransitionListenerAdapter {
    public Transition host;

    public final int mode;

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        switch (mode) {
            case 0: {
                TransitionSet host = (TransitionSet) this.host;
                host.childTransitions.remove(transition);
                // Notify cancel and end only once nothing is left animating
                if (host.hasAnimators()) {
                    return;
                }
                host.notifyListeners(host, TransitionNotification.ON_CANCEL, false);
                host.ended = true;
                host.notifyListeners(host, TransitionNotification.ON_END, false);
                break;
            }
        }
    }

    @Override
    public  void onTransitionStart(@NonNull Transition transition) {
        switch (mode) {
            case 1: {
                TransitionSet host = (TransitionSet) this.host;
                // The started flag limits start() to one call, however many children begin.
                if (!host.started) {
                    host.start();
                    host.started = true;
                }
                break;
            }
        }
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        switch (mode) {
            case 1: {
                TransitionSet host = (TransitionSet) this.host;
                host.currentListeners--;
                // For example, with currentListeners at 3, the third end call brings it to 0 and
                // ends the set.
                if (host.currentListeners == 0) {
                    host.started = false;
                    host.end();
                }
                transition.removeListener(this);
                break;
            }
            case 2: {
                this.host.runAnimators();
                transition.removeListener(this);
                break;
            }
        }
    }


    public TransitionCounterListener(Transition host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    /**
     * host stays null here, so it must be assigned before any callback arrives.
     */
    public TransitionCounterListener() {
        super();
        mode = 1;
    }
}
