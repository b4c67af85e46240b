/*
 * Registers a lifecycle-bound observer on a LiveData that passes one value to the Kotlin callback
 * and then removes itself. Because observe is used, nothing is delivered while the owner is
 * inactive. The observer is also dropped if the owner is destroyed before any value arrives.
 */
package de.weldetia.dsbmobile.util.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveOnceKt {
    public static final <T> void observeOnce(LiveData<T> $this$observeOnce, LifecycleOwner owner, Function1<? super T, Unit> onChanged) {
        Intrinsics.checkNotNullParameter($this$observeOnce, "$this$observeOnce");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        // Delivers the first value only, then unregisters itself.
        Observer<T> wrappedObserver = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                onChanged.invoke(value);
                $this$observeOnce.removeObserver(this);
            }
        };
        // If the LiveData already holds a value, that value counts as the first one and arrives
        // once the owner is started.
        $this$observeOnce.observe(owner, wrappedObserver);
    }
}
