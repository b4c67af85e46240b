/*
 * Inflates a layout through DataBindingUtil and returns its typed binding, in two forms. One form
 * is driven by a LayoutInflater with an optional parent. The other takes the parent ViewGroup and
 * builds its inflater from that group's context. The short overloads go through the $default
 * bridges, which set omitted parameters to their fallbacks before calling the full overloads. Each
 * full overload rejects a null receiver and a null inflation result through Intrinsics checks,
 * which throw.
 */
package de.weldetia.dsbmobile.util.extensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingInflaterKt {
    public static final <T extends ViewDataBinding> T inflateBinding(LayoutInflater $this$inflateBinding, int layoutRes, ViewGroup parent) {
        // Mask 4 sets only the attachToParent bit, so parent is kept as given and attachToParent
        // falls back to false.
        return (T) inflateBinding$default($this$inflateBinding, layoutRes, parent, false, 4, null);
    }

    public static final <T extends ViewDataBinding> T inflateBinding(LayoutInflater $this$inflateBinding, int layoutRes, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter($this$inflateBinding, "$this$inflateBinding");
        T inflate = DataBindingUtil.inflate($this$inflateBinding, layoutRes, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…iewGroup, attachToParent)");
        return inflate;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public static ViewDataBinding inflateBinding$default(LayoutInflater layoutInflater, int layoutRes, ViewGroup viewGroup, boolean attachToParent, int mask, Object handler) {
        if ((mask & 2) != 0) {
            viewGroup = null;
        }
        if ((mask & 4) != 0) {
            attachToParent = false;
        }
        return inflateBinding(layoutInflater, layoutRes, viewGroup, attachToParent);
    }

    public static final <T extends ViewDataBinding> T inflateBinding(ViewGroup $this$inflateBinding, int layoutRes) {
        // Mask 2 marks attachToParent, the second parameter after the receiver, as omitted. The
        // layout is therefore inflated against this group but not attached to it.
        return (T) inflateBinding$default($this$inflateBinding, layoutRes, false, 2, null);
    }

    public static final <T extends ViewDataBinding> T inflateBinding(ViewGroup $this$inflateBinding, int layoutRes, boolean attachToParent) {
        Intrinsics.checkNotNullParameter($this$inflateBinding, "$this$inflateBinding");
        // The group supplies the inflater's context and also acts as the parent whose layout
        // params the root receives.
        T inflate = DataBindingUtil.inflate(LayoutInflater.from($this$inflateBinding.getContext()), layoutRes, $this$inflateBinding, attachToParent);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…es, this, attachToParent)");
        return inflate;
    }

    public static ViewDataBinding inflateBinding$default(ViewGroup viewGroup, int layoutRes, boolean attachToParent, int mask, Object handler) {
        if ((mask & 2) != 0) {
            attachToParent = false;
        }
        return inflateBinding(viewGroup, layoutRes, attachToParent);
    }
}
