/*
 * A property delegate that keeps a cached value in step with a Kotlin mutable property and tells a
 * data-binding BaseObservable when it changes. setValue drops values the comparator finds equal.
 * Otherwise it stores the new value locally and through the property reference, resolves the BR id
 * from the property's name if none was given, notifies the observable and then calls the optional
 * onChanged callback with the old and new values.
 */
package de.weldetia.dsbmobile.global;

import de.weldetia.dsbmobile.util.Logger;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import de.weldetia.dsbmobile.BR;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableBindingDelegate<T> {

    /**
     * onChanged may be null, while the other reference arguments are checked. A propertyId of -1
     * means the id is looked up from BR on the first accepted change.
     */
    public ObservableBindingDelegate(kotlin.reflect.KMutableProperty0<T> _valueProperty, BaseObservable observer, int propertyId, T value, Function2<? super T, ? super T, Boolean> areContentsTheSame, Function2<? super T, ? super T, Unit> onChanged) {
        Intrinsics.checkNotNullParameter(_valueProperty, "_valueProperty");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Intrinsics.checkNotNullParameter(areContentsTheSame, "areContentsTheSame");
        this.valueProperty = _valueProperty;
        this.observable = observer;
        this.propertyId = propertyId;
        this.value = value;
        this.contentsComparator = (Function2<T, T, Boolean>) areContentsTheSame;
        this.onChanged = (Function2<T, T, Unit>) onChanged;
        logTag = ObservableBindingDelegate.class.getSimpleName();
    }

    // Kotlin default-arguments constructor: each set bit of defaultsMask replaces that argument by its default
    public ObservableBindingDelegate(kotlin.reflect.KMutableProperty0 _valueProperty, BaseObservable observer, int propertyId, Object value, Function2 areContentsTheSame, Function2 onChanged, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 0x3C (4|8|0x10|0x20) yields propertyId -1, the property's current value,
        // the equality comparator and no callback.
        this(_valueProperty, observer, (defaultsMask & 4) != 0 ? -1 : propertyId,
                (T) ((defaultsMask & 8) != 0 ? _valueProperty.get() : value),
                (defaultsMask & 0x10) != 0 ? ObservableContentsComparator.INSTANCE : areContentsTheSame,
                (defaultsMask & 0x20) != 0 ? null : onChanged);
    }


    /**
     * Returns the cached copy, so a write made to the backing property outside setValue is not
     * seen here.
     */
    public T getValue(@NonNull Object thisRef, @NonNull kotlin.reflect.KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "p");
        return value;
    }

    public void setValue(@NonNull Object thisRef, @NonNull kotlin.reflect.KProperty<?> property, T newValue) {
        try {
            Intrinsics.checkNotNullParameter(property, "p");

            // When the comparator reports the values equal, nothing happens at all: no property
            // write, no notification and no callback.
            if (this.contentsComparator.invoke(this.value, newValue)) {
                return;
            }
            // The old value is kept so that onChanged can receive both the old and the new value.
            T oldValue = this.value;
            this.value = newValue;
            this.valueProperty.set(newValue);
            // The id is found by matching a public BR field name to the delegated property's name,
            // then cached in propertyId so the reflection runs only once.
            if (this.propertyId == -1) {
                Field[] fields = BR.class.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "BR::class.java.fields");

                Field field = null;
                for (Field it : fields) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (Intrinsics.areEqual(it.getName(), property.getName())) {
                        field = it;
                        break;
                    }
                }
                // With no matching field, the new value is already stored but no notification is
                // sent and propertyId stays -1, so the lookup runs again on the next change.
                if (field == null) {
                    Logger.warning(logTag, " Delegate was not possible, BR." + property.getName() + " not found.");
                    return;
                }
                // BR fields are static ints, so getInt(null) reads the id without an instance.
                this.propertyId = field.getInt(null);
            }
            this.observable.notifyPropertyChanged(this.propertyId);
            Function2<T, T, Unit> onChanged = this.onChanged;
            if (onChanged != null) {
                // this.value equals newValue at this point.
                onChanged.invoke(oldValue, this.value);
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked reflection exceptions from getInt, reaches the
            // caller as is instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes the cast to E do nothing at run time, so the original throwable is thrown
        // unchanged, and the declared RuntimeException is never actually returned.
        throw (E) thrown;
    }

    /**
     * Written on each accepted change so the backing property matches value.
     */
    private kotlin.reflect.KMutableProperty0<T> valueProperty;
    private final BaseObservable observable;

    /**
     * Holds -1 until it is resolved from BR; after that it holds the found id.
     */
    private int propertyId;
    private final Function2<T, T, Boolean> contentsComparator;
    private final Function2<T, T, Unit> onChanged;
    private T value;
    private final String logTag;
}
