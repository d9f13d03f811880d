// Stand-in: EmojiCompat internal (its configured instance) that app.payment.ActionRunnable (default kind) reads; the app creates none of these; members are the called ones only.
package emoji;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiLoader {
    /** Set once an EmojiCompat has been configured; null until then. */
    public static EmojiCompat instance;

    public static EmojiCompat get() {
        return EmojiCompat.get();
    }
}
