package collection;

import androidx.collection.ArrayMap;

/**
 * An ArrayMap of the given initial capacity.
 */
public class CompactArrayMap<K, V> extends ArrayMap<K, V> implements CompactMap<K, V> {

    public CompactArrayMap(int capacity) {
        super(capacity);
    }
}
