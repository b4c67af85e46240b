package de.weldetia.dsbmobile.ui.activities;

import de.weldetia.dsbmobile.util.callbacks.FileCallback;

import javax.annotation.Nullable;

import kotlin.jvm.functions.Function3;

/**
 * Forwards onFileReady's id and two strings, the second nullable, to the wrapped Kotlin function.
 */
final class LoginCallbackAdapter implements FileCallback {

    private final Function3 callback;

    LoginCallbackAdapter(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFileReady(long i, String s, @Nullable String s1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.callback.invoke(i, s, s1), "invoke(...)");
    }
}
