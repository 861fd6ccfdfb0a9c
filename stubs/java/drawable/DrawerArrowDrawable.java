// Stand-in for AndroidX DrawerArrowDrawable: three bars that turn into a back arrow as progress goes from 0 to 1.
package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    /** Drawn facing the other way (the drawer is fully open). */
    public boolean mirrored;
    /** 0 shows the bars, 1 the arrow. */
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 12f);
        // The bars take the theme's primary text colour, so they show on the toolbar.
        android.content.res.TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        paint.setColor(colors.getColor(0, 0xFF000000));
        colors.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float unit = Math.min(bounds.width(), bounds.height()) / 24f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.save();
        if (mirrored) {
            canvas.scale(-1f, 1f, cx, cy);
        }
        // Bars at rest: y -6, 0, +6, x -9..9. Arrow: shaft -8..8, head from the tip (-8, 0) to (0, -8/+8).
        float p = progress;
        canvas.drawLine(cx + lerp(-9f, -8f, p) * unit, cy, cx + lerp(9f, 8f, p) * unit, cy, paint);
        for (int sign = -1; sign <= 1; sign += 2) {
            canvas.drawLine(cx + lerp(-9f, -8f, p) * unit, cy + sign * lerp(6f, 0f, p) * unit,
                    cx + lerp(9f, 0f, p) * unit, cy + sign * lerp(6f, 8f, p) * unit, paint);
        }
        canvas.restore();
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
