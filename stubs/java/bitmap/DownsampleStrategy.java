// Stand-in for Glide's downsample strategy (com.bumptech.glide.load.resource.bitmap.DownsampleStrategy).
package bitmap;

public abstract class DownsampleStrategy {
}
