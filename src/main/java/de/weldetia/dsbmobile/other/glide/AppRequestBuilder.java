/*
 * A Glide RequestBuilder whose overrides narrow each option method's return type to
 * AppRequestBuilder, so chained calls keep this type without casts at the call site. Most methods
 * cast the superclass result back. addListener, the Object and String loads, thumbnail and
 * transition instead call the superclass and return this. Each cast requires the superclass to
 * return an AppRequestBuilder, either this one or a copy of the same class; otherwise a
 * ClassCastException is thrown.
 */
package de.weldetia.dsbmobile.other.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose option methods return this type, so that calls can be chained without casts.
 *
 * @param <TranscodeType> The type of resource to be transcoded to.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The constructor is package-private, so only code in this package can create builders, and
     * all four arguments go straight to Glide's RequestBuilder constructor.
     */
    AppRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Adds requestListener alongside any listeners already set, rather than replacing them. The
     * superclass result is ignored.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    /**
     * Merges the given options into this request's options, and the result is cast back so the
     * chain can continue.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Returns a copy whose options can be changed later without affecting this builder; the cast
     * requires that copy to be an AppRequestBuilder.
     */
    @SuppressWarnings("CheckResult")
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * decodeClass chooses the resource class Glide decodes into before transcoding to
     * TranscodeType.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    /**
     * Chooses which data, source or transformed resources Glide writes to its disk cache.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Sets how Glide scales the decoded image down in relation to the target size.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Unlike addListener, this returns the superclass result rather than this.
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Uses the Drawable itself as the model.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * Accepts any model type for which Glide has a registered loader.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The superclass load methods all return this, so the chain continues on this builder.
        super.load(model);
        return this;
    }

    /**
     * A web-address String becomes a GlideUrl model, which ProgressAppGlideModule routes through
     * its OkHttp client.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    /**
     * An optional transformation is applied only to resource types that have a registered
     * transformation, and other types pass through untouched.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * Like optionalCenterCrop, this skips resource types with no registered transformation instead
     * of failing on them.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * Crops the resource to a circle where a transformation for its type is registered, and
     * otherwise leaves it unchanged.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Sets the load size in pixels, used instead of the target view's measured size.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The int is a placeholder drawable resource id, shown until the load finishes.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int priority) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(priority);
    }

    /**
     * Orders this load against other loads Glide runs at the same time.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores value under option for the decoders and encoders that read it; the generic Y ties the
     * value's type to the option.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it makes Glide treat the same model as a
     * new image.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Scales the loaded size by the factor, and Glide rejects values outside 0 to 1.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * true makes the load bypass the in-memory cache. ProgressImageLoader sets this flag on the
     * RequestOptions it applies.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Starts a second, smaller request at sizeMultiplier of the full size, shown until the full
     * image is ready. ProgressImageLoader passes 0.1f.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    /**
     * Applies the transformation, such as a crop, to decoded Bitmap resources.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Sets the animation played when the resource appears. ProgressImageLoader passes a 200 ms
     * cross-fade.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * Lets animated resources such as GIFs decode on Glide's separate animation thread pool.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }

}
