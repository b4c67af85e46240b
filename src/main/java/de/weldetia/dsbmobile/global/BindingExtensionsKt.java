/*
 * Builds ObservableBindingDelegate instances for properties of a data-binding BaseObservable.
 * bindDelegate checks its non-null arguments and passes them to the delegate's defaults
 * constructor. bindDelegate$default first fills in the comparator and the change callback from its
 * mask, then calls bindDelegate.
 */
package de.weldetia.dsbmobile.global;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BindingExtensionsKt {
    public static final <T> ObservableBindingDelegate<T> bindDelegate(@NonNull BaseObservable $this$bindDelegate, kotlin.reflect.KMutableProperty0<T> _valueProperty, Function2<? super T, ? super T, Boolean> areContentsTheSame, Function2<? super T, ? super T, Unit> onChanged) {
        Intrinsics.checkNotNullParameter($this$bindDelegate, "$this$bindDelegate");
        Intrinsics.checkNotNullParameter(_valueProperty, "_valueProperty");
        Intrinsics.checkNotNullParameter(areContentsTheSame, "areContentsTheSame");
        // Mask 12 sets bits 4 and 8. The delegate therefore gets propertyId -1, which is resolved
        // from BR on the first change, and its start value is read from _valueProperty; the 0 and
        // null given here for those two arguments are ignored.
        return new ObservableBindingDelegate<>(_valueProperty, $this$bindDelegate, 0, null, areContentsTheSame, onChanged, 12, null);
    }

    // Kotlin default-arguments variant of bindDelegate: each set bit of defaultsMask uses that argument's default
    public static ObservableBindingDelegate bindDelegate$default(BaseObservable $this$bindDelegate, kotlin.reflect.KMutableProperty0 _valueProperty, Function2 areContentsTheSame, Function2 onChanged, int defaultsMask, Object marker) {
        // Example: mask 6 replaces both arguments, giving the equality comparator and no onChanged
        // callback, while mask 0 passes both through unchanged.
        return bindDelegate($this$bindDelegate, _valueProperty,
                (defaultsMask & 2) != 0 ? BindingContentsComparator.INSTANCE : areContentsTheSame,
                (defaultsMask & 4) != 0 ? null : onChanged);
    }

}
