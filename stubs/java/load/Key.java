// Stand-in for Glide's cache key interface (com.bumptech.glide.load.Key).
package load;

public interface Key {
}
