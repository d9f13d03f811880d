/*
 * Size-bounded cache that evicts least recently used entries. Values are wrapped in SizedEntry
 * objects holding their size, and size tracks the sum over stored entries. put stores or replaces
 * and then trims, while get only reads. sizeOf and entryRemoved are hooks a subclass can override
 * to weigh values and observe removals. Access through get, put and trimToSize is synchronized on
 * the instance.
 */
package appcheck;

import cache.SizedEntry;

import util.BackoffPolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    public final Object map;

    public long size;
    public long maxSize;


    public LruCache(long maxSize) {
        // The true flag selects access order, so get and put move a key to the end and iteration
        // begins at the least recently used entry.
        this.map = new LinkedHashMap<K, SizedEntry<V>>(100, 0.75f, true);
        this.maxSize = maxSize;
    }


    public synchronized V get(K key) {
        V result = null;
        SizedEntry<V> entry = ((LinkedHashMap<K, SizedEntry<V>>) map).get(key);
        if (entry != null) {
            result = entry.value;
        }
        return result;

    }


    /**
     * The default weight of 1 makes maxSize a limit on the number of entries.
     */
    public int sizeOf(V value) {
        return 1;
    }


    public void entryRemoved(K key, V value) { }


    public synchronized V put(K key, V value) {

        int itemSize = sizeOf(value);

        // A value whose size reaches maxSize is never stored; it is reported through entryRemoved
        // and put returns null.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            size += itemSize;
        }

        SizedEntry<V> entry = value == null ? null : new SizedEntry<>(value, itemSize);

        V previousValue = null;

        SizedEntry<V> previousEntry = ((LinkedHashMap<K, SizedEntry<V>>) map).put(key, entry);

        if (previousEntry != null) {
            // Example: replacing a size-3 entry with a size-2 one adds 2 and then subtracts 3, a
            // net change of -1.
            size -= previousEntry.size;
            // entryRemoved fires for the old value only when it differs from the new one.
            if (!previousEntry.value.equals(value)) {
                entryRemoved(key, previousEntry.value);
            }
        }

        trimToSize(maxSize);

        if (previousEntry != null) {
            previousValue = previousEntry.value;
        }

        return previousValue;
    }

    // evicts the least recently used entries until the total size fits
    public synchronized void trimToSize(long maxSize) {
        while (this.size > maxSize) {
            Iterator<Map.Entry<K, SizedEntry<V>>> it = ((LinkedHashMap<K, SizedEntry<V>>) map).entrySet().iterator();
            // In access order the first entry is the least recently used, so it is evicted first.
            Map.Entry<K, SizedEntry<V>> eldest = it.next();
            SizedEntry<V> eldestEntry = eldest.getValue();
            size -= eldestEntry.size;
            K key = eldest.getKey();
            it.remove();
            entryRemoved(key, eldestEntry.value);
        }
    }

    public LruCache() {
        maxSize = 0;
        size = -1;
        map = new BackoffPolicy(0);
    }
}
