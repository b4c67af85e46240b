package de.weldetia.dsbmobile.util.callbacks;

import javax.annotation.Nullable;

public interface FileCallback {
    /**
     * mimeType may be null; id and path carry no such mark.
     */
    void onFileReady(long id, String path, @Nullable String mimeType);
}
