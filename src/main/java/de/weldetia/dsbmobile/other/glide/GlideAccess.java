package de.weldetia.dsbmobile.other.glide;

import android.content.Context;
import android.view.View;

/**
 * Static helpers returning {@link GlideRequests} for a context or a view.
 */
public final class GlideAccess {
    public static GlideRequests withContext(Context context) {
        // The cast throws ClassCastException if the returned manager is not a GlideRequests.
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    public static GlideRequests withView(View view) {
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }
}
