// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 5) calls; the app creates none of these; members are the called ones only.
package app.collection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** ImmutableSortedSet: insert and remove return a new set; the stand-in keeps insertion order. */
public final class SortedKeySet implements Iterable<Object> {
    public static final SortedKeySet EMPTY = new SortedKeySet(new LinkedHashSet<>());
    private final Set<Object> items;

    private SortedKeySet(Set<Object> items) {
        this.items = items;
    }

    public SortedKeySet insert(Object item) {
        Set<Object> copy = new LinkedHashSet<>(items);
        copy.add(item);
        return new SortedKeySet(copy);
    }

    public SortedKeySet remove(Object item) {
        Set<Object> copy = new LinkedHashSet<>(items);
        copy.remove(item);
        return new SortedKeySet(copy);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
