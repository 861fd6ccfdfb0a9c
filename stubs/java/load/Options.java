// Stand-in for Glide's option-to-value set (com.bumptech.glide.load.Options).
package load;

import util.HashCodeCachingMap;

public final class Options {
    public final HashCodeCachingMap values = new HashCodeCachingMap();

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
