// Stand-in for Glide's Downsampler option keys (com.bumptech.glide.load.resource.bitmap.Downsampler).
package bitmap;

import load.Option;

public final class Downsampler {
    public static final Option DOWNSAMPLE_STRATEGY = new Option("downsample_strategy");
}
