package de.weldetia.dsbmobile.global;

import androidx.annotation.NonNull;
import androidx.databinding.a;

import kotlin.a0;
import kotlin.h0.c.p;
import kotlin.h0.d.k_2;

public final class BindingExtensionsKt {
    public static final <T> ObservableBindingDelegate<T> bindDelegate(@NonNull a $this$bindDelegate, kotlin.k0.f_2<T> _valueProperty, p<? super T, ? super T, Boolean> areContentsTheSame, p<? super T, ? super T, a0> onChanged) {
        k_2.e($this$bindDelegate, "$this$bindDelegate");
        k_2.e(_valueProperty, "_valueProperty");
        k_2.e(areContentsTheSame, "areContentsTheSame");
        // Mask 12 sets bits 4 and 8, so the id is found by name on the first change and the start
        // value is read from _valueProperty. The 0 and null passed here are replaced.
        return new ObservableBindingDelegate<>(_valueProperty, $this$bindDelegate, 0, null, areContentsTheSame, onChanged, 12, null);
    }

    // Kotlin default-arguments variant of bindDelegate: each set bit of defaultsMask uses that argument's default
    public static ObservableBindingDelegate bindDelegate$default(a $this$bindDelegate, kotlin.k0.f_2 _valueProperty, p areContentsTheSame, p onChanged, int defaultsMask, Object marker) {
        // Bit 2 picks the default comparator and bit 4 drops onChanged.
        return bindDelegate($this$bindDelegate, _valueProperty,
                (defaultsMask & 2) != 0 ? BindingContentsComparator.INSTANCE : areContentsTheSame,
                (defaultsMask & 4) != 0 ? null : onChanged);
    }

}
