package de.weldetia.dsbmobile.util.extensions;

import android.view.View;

public final class VisibilityKt {
    /**
     * false gives View.GONE, so it also frees the view's layout space.
     */
    public static final int toVisibility(boolean visible) {
        if (visible) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
