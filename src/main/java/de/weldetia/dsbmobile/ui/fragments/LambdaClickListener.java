package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;

import kotlin.h0.c.l_2;

/**
 * Forwards every click to callback, with the clicked view as its argument.
 */
final class LambdaClickListener implements View.OnClickListener {

    private final l_2 callback;

    LambdaClickListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.E(view);
    }
}
