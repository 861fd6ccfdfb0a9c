// Stand-in for Glide's animated (GIF) drawable type (com.bumptech.glide.load.resource.gif).
package animated;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
}
