// Stand-in for Glide's Bitmap transformation base class (com.bumptech.glide.load.resource.bitmap).
package bitmap;

import load.Transformation;

public abstract class BitmapTransformation implements Transformation {
}
