/*
 * A RequestOptions subclass whose overrides narrow each option method's return type to
 * AppRequestOptions, so chains keep this type. Each method forwards to RequestOptions and casts
 * the result back; lock alone ignores the superclass result and returns this. Each cast requires
 * the superclass to return this object or a copy of the same class, otherwise a ClassCastException
 * is thrown.
 */
package de.weldetia.dsbmobile.other.glide;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings("unused")
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * Sets the class Glide decodes the resource into.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.decode(decodeClass);
    }

    /**
     * Chooses which kinds of resource are written to the disk cache.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Turns off the appearance transition and GIF playback for loads that use these options.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    /**
     * After lock, Glide refuses further changes to this object unless they are made on a clone.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions lock() {
        super.lock();
        return (AppRequestOptions) this;
    }

    /**
     * Optional: resource types with no registered crop pass through unchanged.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Sets the pixel size requested from the decoder in place of the view's measured size.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The int is a placeholder drawable resource id.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions placeholder(int priority) {
        return (AppRequestOptions) super.placeholder(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Stores value under option for components that read it.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * Adds the key to the cache key, which separates cache entries for the same model.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * true keeps results out of the in-memory cache.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    /**
     * Copies each option that is set in options over the value here; options not set there keep
     * their current value.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Unlike optionalCenterCrop, this requires a registered transformation for the resource type.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    /**
     * Like centerCrop, the transformation is required, not optional.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public AppRequestOptions clone() {
        // The copy starts unlocked, so it can be changed even when this object is locked.
        return (AppRequestOptions) super.clone();
    }
}
