/*
 * Dismisses popups on outside touches or, for a hosted popup, drives a press-and-hold delay. The
 * kind given at construction decides how target is read: kinds 0 through 8 treat it as a
 * PopupWindow, and any other kind treats it as a PopupHost whose handler and runnable it
 * schedules.
 */
package app.lesson.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import popup.PopupHost;

public final class PopupTouchListener implements View.OnTouchListener {

    public final int kind;
    /**
     * Held as Object so one listener class serves both target types. A kind that does not match
     * the runtime type fails with ClassCastException on the first touch.
     */
    public final Object target;

    public PopupTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            // Kinds 0 to 8 share this logic. An ACTION_OUTSIDE event dismisses the window and
            // returns true to consume it, and any other action returns false so the touch is
            // handled normally.
            case 0: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 1: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 2: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 3: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }

                return atomicBoolean;
            }
            case 4: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }

                return atomicBoolean;
            }
            case 5: {
                boolean atomicBoolean = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 6: {

                boolean atomicBoolean = false;

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 7: {
                boolean atomicBoolean = false;

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            case 8: {
                boolean atomicBoolean = false;

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((PopupWindow) target).dismiss();
                    atomicBoolean = true;
                }
                return atomicBoolean;
            }
            default: {
                final int action = event.getAction();
                // Coordinates are truncated to ints and are relative to the touched view, and the
                // bounds test below compares them with the popup's own size. For example, a 300 by
                // 200 popup accepts x from 0 to 299 and y from 0 to 199.
                final int touchX = (int) event.getX();
                final int touchY = (int) event.getY();
                final PopupHost host = ((PopupHost) target);
                // A press inside the showing popup schedules the delayed task; releasing cancels it
                if (action == MotionEvent.ACTION_DOWN && host.popup != null && host.popup.isShowing() && (touchX >= 0 && touchX < host.popup.getWidth() && (touchY >= 0 && touchY < host.popup.getHeight()))) {
                    // With the 250 ms delay, the runnable fires only if no ACTION_UP arrives
                    // first. A press outside the bounds, or while the popup is hidden or null,
                    // schedules nothing.
                    host.handler.postDelayed(host.delayedRunnable, 250L);
                }
                if (action == MotionEvent.ACTION_UP) {
                    // Runs on every ACTION_UP and cancels a hold still pending from the last
                    // press; it has no effect when nothing is pending.
                    host.handler.removeCallbacks(host.delayedRunnable);
                }

            }
            // The default kind never consumes the touch, so the view's own touch handling still
            // runs after scheduling or cancelling.
            return false;
        }
    }
}
