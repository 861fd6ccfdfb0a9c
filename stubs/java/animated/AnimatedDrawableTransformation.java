// Stand-in for Glide's animated drawable wrapper of a Bitmap transformation (com.bumptech.glide.load.resource.gif).
package animated;

import load.Transformation;

public final class AnimatedDrawableTransformation implements Transformation {
    public final Transformation wrapped;

    public AnimatedDrawableTransformation(Transformation wrapped) {
        // Accepts null here; Glide's constructor rejects a null wrapped transformation.
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimatedDrawableTransformation
                && wrapped.equals(((AnimatedDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
