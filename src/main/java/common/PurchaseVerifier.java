package common;

/**
 * What a purchase check carries to its result (SwitchRunnable kind 6): the lesson screen that
 * asked, the activity for preferences and messages, and the signed-in user the purchase is
 * recorded for.
 */
public final class PurchaseVerifier {
    public final Object lessonActivity;
    public final Object activity;
    public final Object user;

    public PurchaseVerifier(Object lessonActivity, Object activity, Object user) {
        this.lessonActivity = lessonActivity;
        this.activity = activity;
        this.user = user;
    }
}
