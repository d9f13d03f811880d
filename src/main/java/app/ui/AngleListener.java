package app.ui;

/**
 * Receives a changed clock-hand rotation, in degrees.
 */
public interface AngleListener {
    public void onRotationChanged(float angle);

    /** ClockHandTouchListener's follow-up (TaskRunnable kind 4) reports the settled angle here. */
    default void onAngleChanged(float angle) {
        onRotationChanged(angle);
    }
}
