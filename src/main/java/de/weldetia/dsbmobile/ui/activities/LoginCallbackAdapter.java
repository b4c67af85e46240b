package de.weldetia.dsbmobile.ui.activities;

import de.weldetia.dsbmobile.util.callbacks.FileCallback;

import javax.annotation.Nullable;

import kotlin.h0.c.q;

/**
 * Forwards onFileReady's id and two strings, the second nullable, to the wrapped Kotlin function.
 */
final class LoginCallbackAdapter implements FileCallback {

    private final q callback;

    LoginCallbackAdapter(q callback) {
        this.callback = callback;
    }

    @Override
    public final void onFileReady(long i, String s, @Nullable String s1) {
        kotlin.h0.d.k_2.d(this.callback.l(i, s, s1), "invoke(...)");
    }
}
