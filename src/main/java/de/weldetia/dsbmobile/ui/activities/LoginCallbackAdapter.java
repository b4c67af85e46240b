package de.weldetia.dsbmobile.ui.activities;

import de.weldetia.dsbmobile.util.callbacks.FileCallback;

import javax.annotation.Nullable;

import kotlin.jvm.functions.Function3;

/**
 * Forwards onFileReady's user id, password and nullable username to the wrapped Kotlin function.
 */
final class LoginCallbackAdapter implements FileCallback {

    private final Function3 callback;

    LoginCallbackAdapter(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFileReady(long userId, String password, @Nullable String username) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.callback.invoke(userId, password, username), "invoke(...)");
    }
}
