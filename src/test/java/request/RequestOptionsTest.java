/*
 * Checks how request options merge, copy, compare and guard against change. apply copies only the
 * fields the other instance has flagged and clears the rival of an exclusive pair. clone yields an
 * equal but independent copy. A locked instance throws on any change unless auto clone is on, in
 * which case changes land on a new copy. Fields and flag bits are assigned directly to build exact
 * inputs.
 */
package request;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;
import bitmap.Downsampler;
import com.bumptech.glide.Priority;
import load.Option;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import valdedex.malay.thai.translator.R;

@RunWith(RobolectricTestRunner.class)
public class RequestOptionsTest {
    /**
     * Each call returns a fresh instance through an empty anonymous subclass.
     */
    private static RequestOptions options() {
        return new RequestOptions() {};
    }

    @Test
    public void applyCopiesOnlyFlaggedFieldsAndKeepsPairsExclusive() {
        RequestOptions base = options().placeholder().overrideSize(5, 6);
        RequestOptions other = options().setPriorityLow();
        ColorDrawable drawable = new ColorDrawable(0xFF112233);
        other.placeholderDrawable = drawable;
        // The flag is added by hand next to the direct field assignment, since apply goes by the
        // flags when it copies.
        other.setFlags |= 64;
        Option option = new Option("k");
        other.setOption(option, "v");

        // apply changes and returns the receiver. Priority, drawable and option come from other;
        // the override size stays because other never set it; base's placeholder resource id is
        // cleared along with flag 128.
        assertSame(base, base.apply(other));
        assertEquals(Priority.LOW, base.priority);
        assertEquals(5, base.overrideWidth);
        assertEquals(6, base.overrideHeight);
        assertSame(drawable, base.placeholderDrawable);
        assertEquals(0, base.placeholderResId);
        assertFalse(RequestOptions.isFlagSet(base.setFlags, 128));
        assertEquals("v", base.options.values.get(option));

        // Disallowing transformations drops the ones collected and their flags.
        RequestOptions transformed = options().transformAndAdd(new BitmapTransformation() {}, true);
        // plain disallows transformations and carries flag 65536 so that apply acts on it.
        // Afterwards the collected transformation is gone and flags 2048 and 131072 are both
        // clear.
        RequestOptions plain = options();
        plain.isTransformationAllowed = false;
        plain.setFlags |= 65536;
        transformed.apply(plain);
        assertTrue(transformed.transformations.isEmpty());
        assertFalse(transformed.isDrawableTransformationAllowed);
        assertFalse(RequestOptions.isFlagSet(transformed.setFlags, 2048 | 131072));
    }

    @Test
    public void cloneEqualsHashAndTransformations() {
        BitmapTransformation transformation = new BitmapTransformation() {};
        // downsample with one transformation fills four transformation entries, one of them under
        // Bitmap, and turns off drawable transformations.
        RequestOptions first = options().downsample(new DownsampleStrategy() {}, transformation).placeholder();
        assertEquals(4, first.transformations.size());
        assertSame(transformation, first.transformations.get(Bitmap.class));
        assertFalse(first.isDrawableTransformationAllowed);
        assertEquals(R.drawable.image_placeholder, first.placeholderResId);

        // The clone equals the original and hashes the same. Changing its transformations and
        // options afterwards leaves the original's four entries and its downsample strategy in
        // place, so those collections are not shared.
        RequestOptions copy = first.clone();
        assertEquals(first, copy);
        assertEquals(first.hashCode(), copy.hashCode());
        copy.addTransformation(String.class, transformation, false);
        copy.setOption(Downsampler.DOWNSAMPLE_STRATEGY, null);
        assertNotEquals(first, copy);
        assertEquals(4, first.transformations.size());
        assertNotNull(first.options.values.get(Downsampler.DOWNSAMPLE_STRATEGY));
    }

    @Test
    public void lockedRefusesChangesAndAutoCloneLeavesOriginal() {
        RequestOptions locked = options();
        // With the lock set directly, any mutator is expected to throw IllegalStateException.
        locked.isLocked = true;
        try {
            locked.disallowMemoryCache();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A clone is not locked, so the same change succeeds on it.
        assertFalse(locked.clone().disallowMemoryCache().isMemoryCacheable);

        locked.isAutoCloneEnabled = true;
        // With auto clone on, the first change makes a new copy and the second applies to that
        // copy. The original keeps its unset width of -1.
        RequestOptions changed = locked.overrideSize(1, 2).enableUnlimitedPool();
        assertNotSame(locked, changed);
        assertEquals(-1, locked.overrideWidth);
        assertEquals(1, changed.overrideWidth);
        assertTrue(changed.useUnlimitedPool);
        assertFalse(changed.isLocked || changed.isAutoCloneEnabled);
        // The new copy carries neither the lock nor auto clone, so apply on it works in place and
        // returns it.
        assertSame(changed, changed.apply(locked));
    }
}
