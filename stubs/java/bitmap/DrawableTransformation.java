// Stand-in for Glide's Drawable wrapper of a Bitmap transformation (com.bumptech.glide.load.resource.bitmap).
package bitmap;

import load.Transformation;

/**
 * Unlike Glide's class, this defines no transform method and keeps only equality.
 */
public final class DrawableTransformation implements Transformation {
    public final Transformation wrapped;
    public final boolean isRequired;

    public DrawableTransformation(Transformation wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DrawableTransformation && wrapped.equals(((DrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
