// Stand-in for Glide's map that caches its hash code (com.bumptech.glide.util.CachedHashCodeArrayMap).
package util;

import java.util.HashMap;
import java.util.Map;

public final class HashCodeCachingMap extends HashMap<Object, Object> {
    private int hashCode;

    public void putAllFrom(HashCodeCachingMap other) {
        putAll(other);
    }

    @Override
    public Object put(Object key, Object value) {
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<?, ?> map) {
        hashCode = 0;
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        hashCode = 0;
        return super.remove(key);
    }

    @Override
    public void clear() {
        hashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
