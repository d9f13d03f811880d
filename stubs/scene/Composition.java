// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package scene;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Composition {
    public final Set<String> warnings = new HashSet<>();
    public float startFrame;
    public float endFrame;

    public void addWarning(String warning) {
        Log.w("LOTTIE", warning);
        warnings.add(warning);
    }
}
