package app.ui;

/**
 * Receives a changed clock-hand rotation, in degrees.
 */
public interface AngleListener {
    public void onRotationChanged(float angle);
}
