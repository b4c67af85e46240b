package de.weldetia.dsbmobile.util.callbacks;

import javax.annotation.Nullable;

public interface FileCallback {
    /**
     * Asks for a login as the user with this id and password; username may be null.
     */
    void onFileReady(long userId, String password, @Nullable String username);
}
