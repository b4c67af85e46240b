/*
 * Glide request manager whose request builders come back typed as AppRequestBuilder, so calls
 * chained from as, asBitmap, asDrawable, load or loadDrawable keep the app's builder type. The as
 * override is where every builder is constructed. The casts in the other overrides hold because
 * RequestManager builds its Bitmap, Drawable and load requests through as. setRequestOptions makes
 * sure the default options the manager keeps are AppRequestOptions.
 */
package de.weldetia.dsbmobile.other.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager
{
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are the protected fields inherited from RequestManager; this manager
        // is passed so the builder stays tied to its lifecycle.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadDrawable(@Nullable Drawable model) {
        // Separate name so callers can pick the Drawable overload of load explicitly;
        // RequestManager builds it through asDrawable, so the cast holds.
        return (AppRequestBuilder<Drawable>) super.load(model);
    }
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    // Wraps plain options in AppRequestOptions before handing them on
    @Override
    protected void setRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Options that already are AppRequestOptions pass through unchanged; any other
        // RequestOptions are copied onto a fresh AppRequestOptions via apply.
        super.setRequestOptions(
                requestOptions instanceof AppRequestOptions ?
                        requestOptions :
                        new AppRequestOptions().apply(requestOptions));
    }
}
