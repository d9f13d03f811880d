/*
 * Four constants naming why a target exists; no fields or behavior.
 */
package app.schedule;

public enum TargetPurpose {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    EXISTENCE_FILTER_MISMATCH_BLOOM,
    LIMBO_RESOLUTION;

    private TargetPurpose() {
    }
}
