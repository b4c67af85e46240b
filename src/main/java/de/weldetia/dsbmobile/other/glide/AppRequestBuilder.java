package de.weldetia.dsbmobile.other.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.q.d.l_2;
import com.bumptech.glide.r.a;

/**
 * Request builder whose option methods return this type, so that calls can be chained without casts.
 *
 * @param <TranscodeType> The type of resource to be transcoded to.
 */
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are created only inside this package.
     */
    AppRequestBuilder(@NonNull com.bumptech.glide.c glide, @NonNull k_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> t0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        // Returns this after calling super, so the chain stays on this builder whatever the
        // superclass returns.
        super.t0(requestListener);
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> b(@NonNull a<?> options) {
        // The casts in these overrides hold only while the superclass returns a builder of this
        // runtime class.
        return (AppRequestBuilder<TranscodeType>) super.b(options);
    }

    @SuppressWarnings("CheckResult")
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy keeps the subclass type only when the superclass clone preserves the runtime
        // class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> g(@NonNull Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.g(decodeClass);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> m(@NonNull com.bumptech.glide.load.o.j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.m(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> n(@NonNull l_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.n(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> G0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        // Unlike t0(), this returns the superclass result rather than this.
        return (AppRequestBuilder<TranscodeType>) super.G0(requestListener);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> H0(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.H0(drawable);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> I0(@Nullable Object model) {
        // I0, J0, M0 and N0 all return this, so the chain continues on this builder.
        super.I0(model);
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> J0(@Nullable String string) {
        super.J0(string);
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> Y() {
        return (AppRequestBuilder<TranscodeType>) super.Y();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> Z() {
        return (AppRequestBuilder<TranscodeType>) super.Z();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> a0() {
        return (AppRequestBuilder<TranscodeType>) super.a0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> d0(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.d0(overrideWidth, overrideHeight);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> e0(int priority) {
        return (AppRequestBuilder<TranscodeType>) super.e0(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> f0(@NonNull com.bumptech.glide.g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.f0(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public <Y> AppRequestBuilder<TranscodeType> k0(@NonNull h_2<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.k0(option, value);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> l0(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.l0(signature);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> m0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.m0(sizeMultiplier);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> n0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.n0(skipMemoryCache);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> M0(float sizeMultiplier) {
        super.M0(sizeMultiplier);
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> o0(@NonNull m_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.o0(transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> N0(@NonNull com.bumptech.glide.l_2<?, ? super TranscodeType> transitionOptions) {
        super.N0(transitionOptions);
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> s0(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.s0(isTransformationRequired);
    }

}
