// Stand-in: androidx.transition Transition internals (package-private fields and methods) that the com.myApp.transition copies (TransitionManager, TransitionStarter, TransitionCounterListener) call; the app creates none of these; members are the called ones only.
package holders;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public class ValuesMaps {
    public final ArrayMap viewValues = new ArrayMap<View, Object>();
    public final SparseArray idValues = new SparseArray<View>();
    public final LongSparseArray itemIdValues = new LongSparseArray<View>();
    public final ArrayMap nameValues = new ArrayMap<String, View>();
}
