// Stand-in: Glide DrawableTransitionOptions factory under the name ContentAdapter calls (withFade = withCrossFade); members are the called ones only.
package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class FadeOptions {
    public static DrawableTransitionOptions withFade(int duration) {
        return DrawableTransitionOptions.withCrossFade(duration);
    }
}
