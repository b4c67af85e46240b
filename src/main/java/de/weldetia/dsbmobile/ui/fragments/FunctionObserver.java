/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. It calls the function with each
 * changed value and throws if the function returns null.
 */
package de.weldetia.dsbmobile.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
