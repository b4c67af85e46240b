package de.weldetia.dsbmobile.global;

import androidx.annotation.NonNull;
import androidx.databinding.a;

import de.weldetia.dsbmobile.BR;

import java.lang.reflect.Field;

import kotlin.a0;
import kotlin.h0.c.p;
import kotlin.h0.d.k_2;

/**
 * Holds the value of a bindable property, mirrors every change into valueProperty and notifies the
 * observer with the property's BR id.
 */
public final class ObservableBindingDelegate<T> {

    public ObservableBindingDelegate(kotlin.k0.f_2<T> _valueProperty, a observer, int propertyId, T value, p<? super T, ? super T, Boolean> areContentsTheSame, p<? super T, ? super T, a0> onChanged) {
        k_2.e(_valueProperty, "_valueProperty");
        k_2.e(observer, "observer");
        k_2.e(areContentsTheSame, "areContentsTheSame");
        this.valueProperty = _valueProperty;
        this.observable = observer;
        this.propertyId = propertyId;
        this.value = value;
        this.contentsComparator = (p<T, T, Boolean>) areContentsTheSame;
        this.onChanged = (p<T, T, a0>) onChanged;
        logTag = ObservableBindingDelegate.class.getSimpleName();
    }

    // Kotlin default-arguments constructor: each set bit of defaultsMask replaces that argument by its default
    public ObservableBindingDelegate(kotlin.k0.f_2 _valueProperty, a observer, int propertyId, Object value, p areContentsTheSame, p onChanged, int defaultsMask, kotlin.h0.d.g_2 marker) {
        // Bit 4 gives propertyId -1, so the id is looked up by name on the first change. Bit 8
        // takes the initial value from _valueProperty. Bit 0x10 uses the default comparator, and
        // bit 0x20 drops onChanged.
        this(_valueProperty, observer, (defaultsMask & 4) != 0 ? -1 : propertyId,
                (T) ((defaultsMask & 8) != 0 ? _valueProperty.get() : value),
                (defaultsMask & 0x10) != 0 ? ObservableContentsComparator.INSTANCE : areContentsTheSame,
                (defaultsMask & 0x20) != 0 ? null : onChanged);
    }


    public T getValue(@NonNull Object p1, @NonNull kotlin.k0.k_2<?> p2) {
        k_2.e(p2, "p");
        return value;
    }

    public void setValue(@NonNull Object p1, @NonNull kotlin.k0.k_2<?> p2, T p3) {
        try {
            k_2.e(p2, "p");

            // Values the comparator calls equal change nothing and notify no one.
            if (this.contentsComparator.p(this.value, p3)) {
                return;
            }
            T oldValue = this.value;
            this.value = p3;
            this.valueProperty.set(p3);
            // -1 means the id is found once by matching the property name to a BR field; the found
            // id is kept for later calls.
            if (this.propertyId == -1) {
                Field[] fields = BR.class.getFields();
                k_2.d(fields, "BR::class.java.fields");

                Field field = null;
                for (Field it : fields) {
                    k_2.d(it, "it");
                    if (k_2.a(it.getName(), p2.b())) {
                        field = it;
                        break;
                    }
                }
                if (field == null) {
                    h.a.a.a.a.f(logTag, " Delegate was not possible, BR." + p2.b() + " not found.");
                    // When no BR field matches, the new value is already stored but no
                    // notification is sent, and the lookup repeats on the next change.
                    return;
                }
                this.propertyId = field.getInt(null);
            }
            this.observable.k(this.propertyId);
            p onChanged = this.onChanged;
            if (onChanged != null) {
                // onChanged gets the old and the new value, after the observer has been notified.
                a0 p4 = (a0) onChanged.p(oldValue, this.value);
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from reflection, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private kotlin.k0.f_2<T> valueProperty;
    private final a observable;

    private int propertyId;
    private final p<T, T, Boolean> contentsComparator;
    private final p<T, T, a0> onChanged;
    private T value;
    private final String logTag;
}
