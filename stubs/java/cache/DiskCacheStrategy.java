// Stand-in for Glide's disk cache strategy (com.bumptech.glide.load.engine.DiskCacheStrategy).
package cache;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy DEFAULT = new DiskCacheStrategy();
}
