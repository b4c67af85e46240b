/*
 * Adapts a Kotlin Function1 to View.OnClickListener: each clicked view is passed to the function
 * and its result is discarded.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class LambdaClickListener implements View.OnClickListener {

    private final Function1 callback;

    LambdaClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(view);
    }
}
