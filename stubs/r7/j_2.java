// Stand-in: Kotlin SetBuilder internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package r7;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** SetBuilder: a the backing map. */
public class j_2 extends AbstractSet<Integer> {
    public final LinkedHashMap<Integer, Boolean> a = new LinkedHashMap<>();

    @Override
    public boolean add(Integer value) {
        return a.put(value, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<Integer> iterator() {
        return a.keySet().iterator();
    }

    @Override
    public int size() {
        return a.size();
    }
}
