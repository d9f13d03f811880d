// Stand-in: internal holder that ProviderFactory (dagger provider) and the Lottie path parsers (PositionParser, LayerKeys: keyframes of an animatable path value) create; members are the called ones only.
package holders;

import java.util.List;

import animatable.AnimatableValue;
import inject.Provider;

public class CallbackHolder implements Provider, AnimatableValue {
    public final List keyframes;
    public final int kind;

    public CallbackHolder(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && ((keyframe.Keyframe) keyframes.get(0)).interpolator == null;
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }
}
