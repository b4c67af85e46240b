package de.weldetia.dsbmobile.util.callbacks;

/**
 * A pair of callbacks: one takes a loading flag, the other is a bare refresh signal.
 */
public interface RefreshCallbacks {
    void onLoadingChanged(boolean isLoading);

    void onRefresh();
}
