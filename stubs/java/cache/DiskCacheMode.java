// Stand-in for one of Glide's selectable disk cache strategies (com.bumptech.glide.load.engine).
package cache;

public class DiskCacheMode extends DiskCacheStrategy {
}
