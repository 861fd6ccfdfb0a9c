/*
 * Holds a mutable set of image-load settings and records in the setFlags bit mask which ones were
 * set explicitly, so apply can merge only another instance's explicit settings onto this one. Each
 * mutator first checks isAutoCloneEnabled and, if it is on, repeats itself on a clone and returns
 * that clone. Most mutators then write a field, OR its bit into setFlags and call checkLocked,
 * which throws while isLocked is true. clone gives the copy its own Options and transformation
 * containers and unlocks it. transformAndAdd fans one transformation out to four resource classes
 * through addTransformation, and equals and hashCode compare the settings but not setFlags.
 */
package request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animated.AnimatedDrawable;
import animated.AnimatedDrawableTransformation;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;
import bitmap.Downsampler;
import bitmap.DrawableTransformation;

import cache.DiskCacheMode;
import cache.DiskCacheStrategy;

import com.bumptech.glide.Priority;

import load.Key;
import load.Option;
import load.Options;
import load.Transformation;

import signature.EmptySignature;
import signature.SignatureKey;

import valdedex.malay.thai.translator.R;

import util.HashCodeCachingMap;
import util.Util;

public abstract class RequestOptions implements Cloneable {
    /**
     * When true, every mutator leaves this instance untouched and returns a modified clone
     * instead.
     */
    public boolean isAutoCloneEnabled;
    /**
     * Read only by checkLocked; clone resets it on the copy.
     */
    public boolean isLocked;
    public boolean useSourceGeneratorsPool;
    public Drawable errorDrawable;
    public int errorResId;
    public Drawable placeholderDrawable;
    public int placeholderResId;
    public Drawable fallbackDrawable;
    public int fallbackResId;
    public boolean isDrawableTransformationAllowed;
    public boolean onlyRetrieveFromCache;
    public boolean useUnlimitedPool;
    public Resources.Theme theme;
    /**
     * Bits pair with fields: 2 size multiplier, 4 disk cache, 8 priority, 16/32 error drawable/id,
     * 64/128 placeholder drawable/id, 256 memory cache, 512 override size, 1024 signature, 2048
     * transformations, 4096 resource class, 8192/16384 fallback drawable/id, 32768 theme, 65536
     * isTransformationAllowed, 131072 isDrawableTransformationAllowed, 262144 source generators
     * pool, 524288 cache-only, 1048576 unlimited pool.
     */
    public int setFlags;
    public float sizeMultiplier = 1.0f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public Priority priority = Priority.NORMAL;
    public boolean isMemoryCacheable = true;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.INSTANCE;
    public boolean isTransformationAllowed = true;
    public Options options = new Options();
    /**
     * Keyed by resource class and filled by addTransformation; apply merges another map into it
     * entry by entry.
     */
    public HashCodeCachingMap transformations = new HashCodeCachingMap();
    public Class resourceClass = Object.class;
    /**
     * Stays true until addTransformation runs; apply sets it back to true when transformations are
     * disallowed.
     */
    public boolean isDefaultTransformation = true;

    /**
     * Only settings whose bit is set in other.setFlags are copied, so other's untouched defaults
     * never overwrite values here.
     */
    public RequestOptions apply(RequestOptions other) {
        if (this.isAutoCloneEnabled) {
            return clone().apply(other);
        }
        if (isFlagSet(other.setFlags, 2)) {
            this.sizeMultiplier = other.sizeMultiplier;
        }
        if (isFlagSet(other.setFlags, 262144)) {
            this.useSourceGeneratorsPool = other.useSourceGeneratorsPool;
        }
        if (isFlagSet(other.setFlags, 1048576)) {
            this.useUnlimitedPool = other.useUnlimitedPool;
        }
        if (isFlagSet(other.setFlags, 4)) {
            this.diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isFlagSet(other.setFlags, 8)) {
            this.priority = other.priority;
        }
        // Error drawable and error resource id exclude each other: taking one zeroes the other and
        // clears its bit (-33 is ~32, -17 is ~16). Example: this has errorResId with bit 32, other
        // sets a drawable with bit 16; the result has errorResId 0, bit 32 cleared, and bit 16
        // added at the final OR.
        if (isFlagSet(other.setFlags, 16)) {
            this.errorDrawable = other.errorDrawable;
            this.errorResId = 0;
            this.setFlags &= -33;
        }
        if (isFlagSet(other.setFlags, 32)) {
            this.errorResId = other.errorResId;
            this.errorDrawable = null;
            this.setFlags &= -17;
        }
        // Same exclusivity for the placeholder: -129 is ~128 and -65 is ~64.
        if (isFlagSet(other.setFlags, 64)) {
            this.placeholderDrawable = other.placeholderDrawable;
            this.placeholderResId = 0;
            this.setFlags &= -129;
        }
        if (isFlagSet(other.setFlags, 128)) {
            this.placeholderResId = other.placeholderResId;
            this.placeholderDrawable = null;
            this.setFlags &= -65;
        }
        if (isFlagSet(other.setFlags, 256)) {
            this.isMemoryCacheable = other.isMemoryCacheable;
        }
        if (isFlagSet(other.setFlags, 512)) {
            this.overrideWidth = other.overrideWidth;
            this.overrideHeight = other.overrideHeight;
        }
        if (isFlagSet(other.setFlags, 1024)) {
            this.signature = other.signature;
        }
        if (isFlagSet(other.setFlags, 4096)) {
            this.resourceClass = other.resourceClass;
        }
        // Same exclusivity for the fallback: -16385 is ~16384 and -8193 is ~8192.
        if (isFlagSet(other.setFlags, 8192)) {
            this.fallbackDrawable = other.fallbackDrawable;
            this.fallbackResId = 0;
            this.setFlags &= -16385;
        }
        if (isFlagSet(other.setFlags, 16384)) {
            this.fallbackResId = other.fallbackResId;
            this.fallbackDrawable = null;
            this.setFlags &= -8193;
        }
        if (isFlagSet(other.setFlags, 32768)) {
            this.theme = other.theme;
        }
        if (isFlagSet(other.setFlags, 65536)) {
            this.isTransformationAllowed = other.isTransformationAllowed;
        }
        if (isFlagSet(other.setFlags, 131072)) {
            this.isDrawableTransformationAllowed = other.isDrawableTransformationAllowed;
        }
        if (isFlagSet(other.setFlags, 2048)) {
            // Other's entries are added on top of this map rather than replacing it, so classes
            // only this instance has keep their transformations.
            this.transformations.putAll(other.transformations);
            this.isDefaultTransformation = other.isDefaultTransformation;
        }
        if (isFlagSet(other.setFlags, 524288)) {
            this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        // Without transformations allowed, drop any collected ones and their flags.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            // -2049 is ~2048 (transformations) and -131073 is ~131072 (drawable-transformation
            // flag).
            int flags = this.setFlags & (-2049);
            this.isDrawableTransformationAllowed = false;
            this.setFlags = flags & (-131073);
            this.isDefaultTransformation = true;
        }
        // The OR comes after the exclusivity and clearing steps, so the result carries every bit
        // other had set.
        this.setFlags |= other.setFlags;
        // Options have no setFlags bit, so every option in other is merged on each apply.
        this.options.values.putAllFrom(other.options.values);
        checkLocked();
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            // Object.clone is shallow; the two containers are rebuilt so later edits to the copy
            // do not reach this instance, while drawables, theme and signature stay shared.
            RequestOptions copy = (RequestOptions) super.clone();
            copy.options = new Options();
            copy.options.values.putAllFrom(this.options.values);
            copy.transformations = new HashCodeCachingMap();
            copy.transformations.putAll(this.transformations);
            // The copy is unlocked and has auto-clone off, so the mutator that called clone can
            // change it in place without cloning again.
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the checked
            // exception is only wrapped to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }

    public final RequestOptions setResourceClass(Class cls) {
        if (this.isAutoCloneEnabled) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.setFlags |= 4096;
        checkLocked();
        return this;
    }

    public final RequestOptions setDiskCacheStrategy(DiskCacheMode mode) {
        if (this.isAutoCloneEnabled) {
            return clone().setDiskCacheStrategy(mode);
        }
        this.diskCacheStrategy = mode;
        this.setFlags |= 4;
        checkLocked();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) obj;
            // Floats go through Float.compare, so NaN equals NaN and 0.0 differs from -0.0;
            // setFlags, useUnlimitedPool, isDefaultTransformation and the lock flags are not
            // compared.
            if (Float.compare(other.sizeMultiplier, this.sizeMultiplier) == 0 && this.errorResId == other.errorResId && Util.equalsOrBothNull(this.errorDrawable, other.errorDrawable) && this.placeholderResId == other.placeholderResId && Util.equalsOrBothNull(this.placeholderDrawable, other.placeholderDrawable) && this.fallbackResId == other.fallbackResId && Util.equalsOrBothNull(this.fallbackDrawable, other.fallbackDrawable) && this.isMemoryCacheable == other.isMemoryCacheable && this.overrideHeight == other.overrideHeight && this.overrideWidth == other.overrideWidth && this.isDrawableTransformationAllowed == other.isDrawableTransformationAllowed && this.isTransformationAllowed == other.isTransformationAllowed && this.useSourceGeneratorsPool == other.useSourceGeneratorsPool && this.onlyRetrieveFromCache == other.onlyRetrieveFromCache && this.diskCacheStrategy.equals(other.diskCacheStrategy) && this.priority == other.priority && this.options.equals(other.options) && this.transformations.equals(other.transformations) && this.resourceClass.equals(other.resourceClass) && Util.equalsOrBothNull(this.signature, other.signature) && Util.equalsOrBothNull(this.theme, other.theme)) {
                return true;
            }
        }
        return false;
    }

    public final RequestOptions downsample(DownsampleStrategy strategy, BitmapTransformation transformation) {
        if (this.isAutoCloneEnabled) {
            return clone().downsample(strategy, transformation);
        }
        // The guard above has already swapped in a clone if needed, so the option and the
        // transformation are both written to the same instance.
        setOption(Downsampler.DOWNSAMPLE_STRATEGY, strategy);
        return transformAndAdd(transformation, false);
    }

    public final RequestOptions overrideSize(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return clone().overrideSize(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        // Width and height share bit 512, so apply copies them as a pair.
        this.setFlags |= 512;
        checkLocked();
        return this;
    }

    public final RequestOptions placeholder() {
        if (this.isAutoCloneEnabled) {
            return clone().placeholder();
        }
        // Choosing the resource id drops any placeholder drawable and its bit 64 (-65 is ~64), the
        // same exclusivity apply enforces.
        this.placeholderResId = R.drawable.image_placeholder;
        this.setFlags |= 128;
        this.placeholderDrawable = null;
        this.setFlags &= -65;
        checkLocked();
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 * 31) plus the float's bits, then folds in the same fields equals
        // compares, in the same order, either inline with * 31 or through the Util helpers.
        return Util.hashObject(Util.hashObject(Util.hashObject(Util.hashObject(Util.hashObject(Util.hashObject(Util.hashObject(Util.hashBoolean(Util.hashBoolean(Util.hashBoolean(Util.hashBoolean((Util.hashBoolean(Util.hashObject(Util.hashObject(Util.hashObject((Float.floatToIntBits(this.sizeMultiplier) + 527) * 31 + this.errorResId, this.errorDrawable) * 31 + this.placeholderResId, this.placeholderDrawable) * 31 + this.fallbackResId, this.fallbackDrawable), this.isMemoryCacheable) * 31 + this.overrideHeight) * 31 + this.overrideWidth, this.isDrawableTransformationAllowed), this.isTransformationAllowed), this.useSourceGeneratorsPool), this.onlyRetrieveFromCache), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    public final RequestOptions setPriorityLow() {
        if (this.isAutoCloneEnabled) {
            return clone().setPriorityLow();
        }
        this.priority = Priority.LOW;
        this.setFlags |= 8;
        checkLocked();
        return this;
    }

    public final void checkLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Unlike most mutators this sets no setFlags bit; a null option fails the precondition check
     * before the map is touched.
     */
    public final RequestOptions setOption(Option option, Object value) {
        if (this.isAutoCloneEnabled) {
            return clone().setOption(option, value);
        }
        com.bumptech.glide.Preconditions.checkNotNull(option);
        this.options.values.put(option, value);
        checkLocked();
        return this;
    }

    public final RequestOptions setSignature(SignatureKey key) {
        if (this.isAutoCloneEnabled) {
            return clone().setSignature(key);
        }
        this.signature = key;
        this.setFlags |= 1024;
        checkLocked();
        return this;
    }

    public final RequestOptions disallowMemoryCache() {
        if (this.isAutoCloneEnabled) {
            return clone().disallowMemoryCache();
        }
        this.isMemoryCacheable = false;
        this.setFlags |= 256;
        checkLocked();
        return this;
    }

    public final RequestOptions transformAndAdd(Transformation transformation, boolean required) {
        if (this.isAutoCloneEnabled) {
            return clone().transformAndAdd(transformation, required);
        }
        // One DrawableTransformation wrapper is shared by the Drawable and BitmapDrawable entries,
        // Bitmap gets the transformation itself, and AnimatedDrawable gets its own wrapper; each
        // entry receives the same required flag.
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, required);
        addTransformation(Bitmap.class, transformation, required);
        addTransformation(Drawable.class, drawableTransformation, required);
        addTransformation(BitmapDrawable.class, drawableTransformation, required);
        addTransformation(AnimatedDrawable.class, new AnimatedDrawableTransformation(transformation), required);
        checkLocked();
        return this;
    }

    public final RequestOptions addTransformation(Class cls, Transformation transformation, boolean required) {
        if (this.isAutoCloneEnabled) {
            return clone().addTransformation(cls, transformation, required);
        }
        com.bumptech.glide.Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        this.setFlags |= 2048;
        // Any added transformation turns isTransformationAllowed back on with bit 65536 and marks
        // the set as non-default.
        this.isTransformationAllowed = true;
        this.setFlags |= 65536;
        this.isDefaultTransformation = false;
        // Only a required add sets bit 131072; a later non-required add does not clear it.
        if (required) {
            this.setFlags |= 131072;
            this.isDrawableTransformationAllowed = true;
        }
        checkLocked();
        return this;
    }

    public final RequestOptions enableUnlimitedPool() {
        if (this.isAutoCloneEnabled) {
            return clone().enableUnlimitedPool();
        }
        this.useUnlimitedPool = true;
        this.setFlags |= 1048576;
        checkLocked();
        return this;
    }

    /**
     * True if any bit of flag overlaps flags: isFlagSet(6, 4) is true because 6 holds bits 2 and
     * 4, while isFlagSet(6, 8) is false.
     */
    public static boolean isFlagSet(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
