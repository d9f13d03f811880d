// Stand-in: ResourcesCompat font-callback internal that MultiActionTask (kind 19) calls; members are the called ones only.
package font;

import android.graphics.Typeface;

public interface ItemClickCallback {
    void onTypefaceLoaded(Typeface typeface);
}
