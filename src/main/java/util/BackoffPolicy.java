package util;

/**
 * Clock held by the App Check copies (kind 0 is the wall clock); they read no member of it.
 */
public final class BackoffPolicy {
    public final int kind;

    public BackoffPolicy(int kind) {
        this.kind = kind;
    }
}
