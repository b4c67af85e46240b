package de.weldetia.dsbmobile.util.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.a0;
import kotlin.h0.c.l_2;
import kotlin.h0.d.k_2;

public final class ObserveOnceKt {
    /**
     * Observes through the owner's lifecycle, so the observer is also dropped if the owner is
     * destroyed before any value arrives.
     */
    public static final <T> void observeOnce(LiveData<T> $this$observeOnce, LifecycleOwner owner, l_2<? super T, a0> onChanged) {
        k_2.e($this$observeOnce, "$this$observeOnce");
        k_2.e(owner, "owner");
        k_2.e(onChanged, "onChanged");
        // Delivers the first value only, then unregisters itself.
        Observer<T> wrappedObserver = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // The callback runs before removal; if it throws, the observer stays registered.
                onChanged.E(value);
                $this$observeOnce.removeObserver(this);
            }
        };
        $this$observeOnce.observe(owner, wrappedObserver);
    }
}
