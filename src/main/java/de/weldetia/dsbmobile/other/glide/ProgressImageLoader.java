package de.weldetia.dsbmobile.other.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.a;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.r.j.h_2;

/**
 * Shows a progress bar while a url loads into the image view and hides it when the load ends
 * either way.
 */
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

    private void hideProgress() {
        // Hiding takes effect only when both views exist; without an image view the bar stays
        // visible.
        if (progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void loadImage(String url, com.bumptech.glide.r.f_2 options, com.bumptech.glide.r.e_2 listener) {
        // A null url or null options loads nothing and leaves the progress bar unchanged.
        if (url == null || options == null) return;

        showProgress();

        ProgressAppGlideModule.registerListener(url, new ProgressAppGlideModule.ProgressListener() {
            @Override
            public void onProgress(long loaded, long total) {
                // A total of 0 is skipped to avoid dividing by zero; 1536 of 2048 bytes shows 75.
                if (progressBar != null && total != 0) {
                    progressBar.setProgress((int) (100 * loaded / total));
                }
            }

            @Override
            public float getGranularity() { // Only receive a callback every total percent instead of more frequently
                // Granularity 1 gives at most one callback per whole percent.
                return 1f;
            }
        });

        com.bumptech.glide.c.t(imageView.getContext())
            .t(url)
            .b(options.n0(true))
            .M0(0.1f)
            .N0(com.bumptech.glide.load.q.f.c.o(200))
                .G0(new com.bumptech.glide.r.e_2<Drawable>() {
                    @Override
                    public boolean b(q e,
                                                Object model, h_2<Drawable> target, boolean isFirstResource) {
                        // Both outcomes unregister the url first, so the dispatcher stops
                        // reporting for it.
                        ProgressAppGlideModule.unregisterListener(url);

                        if (listener != null)
                            listener.b(e, model, target, isFirstResource);
                        hideProgress();

                        // Returning false lets the request carry on with its normal handling.
                        return false;
                    }

                    @Override
                    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a dataSource, boolean isFirstResource) {
                        ProgressAppGlideModule.unregisterListener(url);

                        if (listener != null)
                            listener.a(resource, model, target, dataSource, isFirstResource);
                        hideProgress();

                        return false;
                    }
                }
                )
            .E0(imageView);
    }
}
