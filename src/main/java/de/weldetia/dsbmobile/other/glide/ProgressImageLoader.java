/*
 * Shows a progress bar while Glide downloads an image into an ImageView. loadImage registers a
 * listener for the URL that sets the bar to whole percents. It then starts the load with the
 * memory cache skipped, a tenth-size thumbnail and a 200 ms cross-fade. Success and failure both
 * unregister the URL, forward to the caller's listener and hide the bar.
 */
package de.weldetia.dsbmobile.other.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ProgressImageLoader {
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both views must be present; if either is null nothing changes and the bar stays visible.
     */
    private void hideProgress() {
        if (progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void loadImage(String url, RequestOptions options, RequestListener listener) {
        // A null url or null options ends the call before the bar is shown or anything loads.
        // imageView is not checked here and must be non-null for the Glide call below.
        if (url == null || options == null) return;

        showProgress();

        ProgressAppGlideModule.registerListener(url, new ProgressAppGlideModule.ProgressListener() {
            @Override
            public void onProgress(long loaded, long total) {
                if (progressBar != null && total != 0) {
                    // Example: 300 of 1200 bytes gives 25. The multiplication is done first in
                    // long arithmetic so the integer division does not lose small fractions, and
                    // the total check avoids dividing by zero.
                    progressBar.setProgress((int) (100 * loaded / total));
                }
            }

            @Override
            public float getGranularity() { // Only receive a callback every total percent instead of more frequently
                return 1f;
            }
        });

        Glide.with(imageView.getContext())
            .load(url)
            .apply(options.skipMemoryCache(true))
            .thumbnail(0.1f)
            .transition(DrawableTransitionOptions.withCrossFade(200))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Unregistering here clears the URL's entries even when the download never
                        // reached its full length.
                        ProgressAppGlideModule.unregisterListener(url);

                        if (listener != null)
                            listener.onLoadFailed(e, model, target, isFirstResource);
                        hideProgress();

                        // Returning false lets Glide go on to update the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ProgressAppGlideModule.unregisterListener(url);

                        if (listener != null)
                            listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        // The bar is hidden only after the caller's listener has run.
                        hideProgress();

                        return false;
                    }
                }
                )
            .into(imageView);
    }
}
