package app.helper;

import android.view.ViewGroup;

import app.ui.DeferredAction;
import app.util.ViewUtils;

/** Overlays shown over the lessons hub (LessonActivity.container). */
public final class OverlayHelper {

    private OverlayHelper() {
    }

    /**
     * Fades the overlay out of the container; when it is gone the lesson loading state is reset and
     * back handling is switched off (DeferredAction 16), as ScreenActionObserver does.
     */
    public static void hide(ViewGroup container) {
        ViewUtils.dismissPaymentPrompt(container, new DeferredAction(16));
    }
}
