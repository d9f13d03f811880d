// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.ViewAnimationUpdater (mode 1) calls; the app creates none of these; members are the called ones only.
package viewcompat;

import java.util.HashMap;
import java.util.Map;

import geometry.EdgeInsets;

public abstract class InsetsBuilder {
    final Map<Integer, EdgeInsets> insets = new HashMap<>();

    InsetsBuilder(WindowInsetsCompat start) {
        insets.putAll(start.impl.insets);
    }

    public void setInsets(int type, EdgeInsets value) {
        insets.put(type, value);
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(insets);
    }
}
