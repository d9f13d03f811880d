// Stand-in: reads SwipeDismissBehavior's package-private swipeDirection and listener for ActionDelegate's
// extension members (the code's swipe.e / swipe.b); the app creates none of these; members are the called ones only.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
