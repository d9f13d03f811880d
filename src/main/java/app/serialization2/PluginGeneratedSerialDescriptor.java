/*
 * Base descriptor that records a serial name and an element count, and sizes three per-element
 * arrays to that count when constructed: names, annotation lists and optional flags. Element
 * queries read these arrays directly, so an index outside 0 to elementsCount - 1 throws
 * ArrayIndexOutOfBoundsException. The child serializers, the type parameter descriptors and the
 * hash code each come from a $delegate field read through getValue().
 */
package app.serialization2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PluginGeneratedSerialDescriptor implements X7.f_2, e_2 {
    public final String serialName;
    public final p_2 generatedSerializer;
    public final int elementsCount;
    public final p7.d_2 childSerializers$delegate;
    public int lastIndex;
    public final List[] elementAnnotations;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final p7.d_2 hashCodeValue$delegate;
    public Map indexMap;
    public final p7.d_2 typeParameterDescriptors$delegate;

    @Override // X7.f_2
    public X7.f_2 f(int i) {
        // Reads the child serializer array from its delegate and returns the descriptor given by
        // b() of entry i.
        return ((W7.a_2[]) this.childSerializers$delegate.getValue())[i].b();
    }

    @Override // X7.f_2
    public final String a() {
        return this.serialName;
    }

    @Override // X7.f_2
    public s2.h_2 b() {
        return X7.j_2.c;
    }

    @Override // X7.f_2
    public final int c() {
        return this.elementsCount;
    }

    @Override // X7.f_2
    public final String d(int i) {
        return this.elementNames[i];
    }

    @Override
    public final Set e() {
        // indexMap is neither final nor private, so this set reflects whichever map is stored in
        // it when the call is made.
        return this.indexMap.keySet();
    }

    @Override // X7.f_2
    public final boolean g(int i) {
        return this.elementOptional[i];
    }

    @Override // java.lang.Object
    public int hashCode() {
        return ((Number) this.hashCodeValue$delegate.getValue()).intValue();
    }

    public PluginGeneratedSerialDescriptor(String serialName, p_2 generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
        // Starts at -1, one below the first valid element index.
        this.lastIndex = -1;
        // Each name starts as the placeholder "[UNINITIALIZED]": with elementsCount 3,
        // elementNames holds three copies until entries are set. A negative count throws
        // NegativeArraySizeException here.
        String[] strArr = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            strArr[i] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i2 = this.elementsCount;
        // Each annotation slot starts null and each optional flag starts false.
        this.elementAnnotations = new List[i2];
        this.elementOptional = new boolean[i2];
        this.indexMap = q7.r_2.a;
        p7.e_2 lazyMode = p7.e_2.PUBLICATION;
        // The three delegates differ only in the selector given to y_2: 1 for child serializers, 2
        // for type parameter descriptors and 0 for the hash code; each also receives this
        // descriptor.
        this.childSerializers$delegate = A2.i_2.s0(lazyMode, new y_2(this, 1));
        this.typeParameterDescriptors$delegate = A2.i_2.s0(lazyMode, new y_2(this, 2));
        this.hashCodeValue$delegate = A2.i_2.s0(lazyMode, new y_2(this, 0));
    }

    @Override // java.lang.Object
    public String toString() {
        return q7.i_2.g0(com.bumptech.glide.f_2.m(0, this.elementsCount), ", ", this.serialName + "(", ")", new G0.H_2(this, 8), 24);
    }
}
