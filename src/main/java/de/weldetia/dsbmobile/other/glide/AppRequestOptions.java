package de.weldetia.dsbmobile.other.glide;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.d.l_2;
import com.bumptech.glide.r.a;

/**
 * Overrides the option methods only to narrow their return type, so chained calls keep
 * AppRequestOptions.
 */
@SuppressWarnings("unused")
public final class AppRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions g(@NonNull Class<?> decodeClass) {
        // Each cast holds only while the superclass returns an instance of this runtime class.
        return (AppRequestOptions) super.g(decodeClass);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions m(@NonNull j_2 strategy) {
        return (AppRequestOptions) super.m(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions n(@NonNull l_2 strategy) {
        return (AppRequestOptions) super.n(strategy);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions X() {
        // Calls super for its effect and returns this rather than the superclass result.
        super.X();
        return (AppRequestOptions) this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions Y() {
        return (AppRequestOptions) super.Y();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions Z() {
        return (AppRequestOptions) super.Z();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions a0() {
        return (AppRequestOptions) super.a0();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions d0(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.d0(overrideWidth, overrideHeight);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions e0(int priority) {
        return (AppRequestOptions) super.e0(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions f0(@NonNull com.bumptech.glide.g_2 priority) {
        return (AppRequestOptions) super.f0(priority);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public <Y> AppRequestOptions k0(@NonNull h_2<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.k0(option, value);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions l0(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (AppRequestOptions) super.l0(signature);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions m0(float sizeMultiplier) {
        return (AppRequestOptions) super.m0(sizeMultiplier);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions n0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.n0(skipMemoryCache);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions o0(@NonNull m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.o0(transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions s0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.s0(isTransformationRequired);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions b(@NonNull a<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public AppRequestOptions clone() {
        // The copy keeps the subclass type only when the superclass clone preserves the runtime
        // class.
        return (AppRequestOptions) super.clone();
    }
}
