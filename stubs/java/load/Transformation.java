// Stand-in for Glide's resource transformation interface (com.bumptech.glide.load.Transformation).
package load;

public interface Transformation extends Key {
}
