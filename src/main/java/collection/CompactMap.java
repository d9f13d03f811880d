package collection;

import java.util.Map;

/**
 * A map from one object to another (the promises colour picker maps targets to swatches).
 */
public interface CompactMap<K, V> extends Map<K, V> {
}
