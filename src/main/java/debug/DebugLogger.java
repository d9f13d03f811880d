package debug;

import android.os.Bundle;
import android.view.ViewGroup;

import app.ui.DeferredAction;
import app.util.ViewUtils;

/**
 * Helpers of the lesson prompts: closing the shown prompt, a one-int argument bundle, and the name
 * of a JSON reader token.
 */
public final class DebugLogger {

    /** Fades out the prompt overlay shown in the container; DeferredAction 16 runs once it is gone. */
    public static void logView(ViewGroup container) {
        ViewUtils.dismissPaymentPrompt(container, new DeferredAction(16));
    }

    /** Same as {@link #logView}. */
    public static void report(ViewGroup container) {
        logView(container);
    }

    public static Bundle createBundle(int value, String key) {
        return helpers.DebugLogger.createBundle(value, key);
    }

    /** Token codes as the JSON reader's peek returns them, 1 to 10. */
    public static String tokenName(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }
}
