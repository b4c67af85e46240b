package de.weldetia.dsbmobile.util.extensions;

public final class VisibilityKt {
    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so false also frees the view's layout space.
     */
    public static final int toVisibility(boolean z) {
        if (z) {
            return 0;
        }
        return 8;
    }
}
