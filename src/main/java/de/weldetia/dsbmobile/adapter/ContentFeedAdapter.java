/*
 * Shows the children of one Content feed in a RecyclerView and picks a row layout for each item by
 * its ContentType: images, video previews, unsupported items and, for any other type, a WebView
 * page. getItemViewType turns each unsupported type into Undefined and returns the type's value.
 * onCreateViewHolder maps that value back with findByKey to choose the holder class. The inner
 * holders share the adapter's item list, display density and last measured screen size, and use
 * the size to build square previews. Each tap that starts an action (posters, video or the
 * unsupported dialog) then calls onActionFinished, so the optional listener hears of it.
 */
package de.weldetia.dsbmobile.adapter;

import jp.wasabeef.glide.transformations.BlurTransformation;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.databinding.ContentItemBinding;
import de.weldetia.dsbmobile.databinding.ToastBinding;
import de.weldetia.dsbmobile.databinding.VideoItemBinding;
import de.weldetia.dsbmobile.databinding.WebViewBaseBinding;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.other.glide.GlideAccess;
import de.weldetia.dsbmobile.other.glide.ProgressImageLoader;
import de.weldetia.dsbmobile.adapters.base.BaseRecyclerAdapter;
import de.weldetia.dsbmobile.ui.viewholder.BindableViewHolder;
import de.weldetia.dsbmobile.util.KeyboardUtils;
import de.weldetia.dsbmobile.util.MediaLauncher;
import de.weldetia.ihk.R;

import java.util.ArrayList;
import java.util.List;

public class ContentFeedAdapter extends BaseRecyclerAdapter<BindableViewHolder<Content>> {

    /**
     * Child items of the feed. It is never null, because the constructor falls back to an empty
     * list. The holders read it directly to pass the whole list to the poster viewer.
     */
    private List<? extends Content> contents;
    /**
     * Pixels per dp. The default 1 is replaced in the constructor with the app's display density.
     */
    private float density = 1;
    /**
     * Screen size in pixels, measured again each time a holder is created. Holders read it when
     * binding, and binding always follows a creation, so it is set by then.
     */
    private Point screenSize;

    private OnActionListener listener = null;

    public ContentFeedAdapter(Content feed, OnActionListener listener) {
        List<Content> childs = feed.getChilds();
        this.contents = childs != null ? childs : new ArrayList<>();
        this.density = App.getAppContext().getResources().getDisplayMetrics().density;
        this.listener = listener;
    }

    /**
     * Runs after the click action of every holder. It does nothing when no listener was given.
     */
    protected void onActionFinished() {
        if (this.listener != null) {
            this.listener.onActionFinished();
        }
    }

    @Override
    public void onBindViewHolder(final BindableViewHolder<Content> holder, final int position) {
        Content content = contents.get(position);
        holder.bind(content, position);
    }

    @Override
    public BindableViewHolder<Content> onCreateViewHolder(ViewGroup parent, int viewType) {
        this.screenSize = KeyboardUtils.getScreenSize(parent.getContext());
        // The view type is a ContentType value from getItemViewType. Img, Video and Undefined get
        // their own layouts, and any other type falls through to the WebView holder.
        switch (ContentType.findByKey(viewType)) {
            case Img:
                return new ImageViewHolder((ContentItemBinding) BindingInflaterKt.inflateBinding(parent, R.layout.item_feed_image));
            case Video:
                return new VideoViewHolder((VideoItemBinding) BindingInflaterKt.inflateBinding(parent, R.layout.item_feed_video));
            case Undefined:
                return new UnsupportedViewHolder((ToastBinding) BindingInflaterKt.inflateBinding(parent, R.layout.item_feed_unsupported));
            default:
                return new WebViewHolder((WebViewBaseBinding) BindingInflaterKt.inflateBinding(parent, R.layout.item_feed));
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentType type = contents.get(position).typeOfContent();
        // Types the app can't show are folded into Undefined, so they get the unsupported layout
        // instead of a WebView.
        if (!type.isSupported()) {
            type = ContentType.Undefined;
        }
        return type.getValue();
    }

    /**
     * Optional callback that is told when a tap on an item has started its action.
     */
    public interface OnActionListener {
        void onActionFinished();
    }

    /**
     * Row for an image item. It loads the detail URL as a square image with a progress bar, fills
     * a blurred copy behind it, and opens the poster viewer at this row on tap.
     */
    class ImageViewHolder extends BindableViewHolder<Content> {

        private final ImageView contentImage;
        private final ImageView contentImageBackground;
        private final View rootLayout;
        private final ProgressBar contentProgress;

        ImageViewHolder(ContentItemBinding binding) {
            super(binding.getRoot());
            contentImage = binding.contentImage;
            contentImageBackground = binding.contentImageBackground;
            rootLayout = binding.rootLayout;
            contentProgress = binding.contentProgress;
        }

        private void openImage(View v) {
            // The position is read at tap time, not captured at bind, and the full item list is
            // passed with it.
            MediaLauncher.openPosters(rootLayout.getContext(), getAdapterPosition(), contents);
            onActionFinished();
        }

        private void loadImage(Content content) {
            // Keeps the progress bar drawn above the image while it loads.
            contentProgress.bringToFront();
            // Converts the pixel screen size into dp so the ratio rules below work in one unit.
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;

            // portrait: at most a 3.5th of the height, landscape: at most half of it
            if (screenWidth <= screenHeight) {
                screenHeight /= 3.5F;
                screenWidth = Math.min(screenWidth, screenHeight);
            } else {
                screenHeight /= 2.0F;
                screenWidth = Math.min(screenWidth, screenHeight);
            }

            // Converts back to pixels and truncates. Example: 1080x1920 px at density 3 is 360x640
            // dp, which is portrait, so the height becomes 640/3.5 ≈ 182.86 dp and size is
            // (int)(182.86*3) = 548 px. In landscape, 1920x1080 px gives 180 dp and 540 px.
            int size = (int) (screenWidth * density);
            // Only the view's height is set here, while override below asks Glide for a
            // size-by-size image.
            contentImage.getLayoutParams().height = size;

            // Nothing is cached on disk, so each bind fetches the image again, and the placeholder
            // shows until it arrives.
            RequestOptions options = new RequestOptions()
                    .override(size, size)
                    .dontAnimate()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_image_black_24dp)
                    .priority(Priority.HIGH);

            new ProgressImageLoader(contentImage, contentProgress).loadImage(content.getDetail(), options, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its usual failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Once the image is ready, a strongly blurred copy of the same drawable goes
                    // into the background view. That view takes the image's height so both layers
                    // line up. Returning false still lets Glide set the resource on the image
                    // view.
                    GlideAccess.withContext(contentImageBackground.getContext())
                            .load(resource)
                            .transform(new BlurTransformation(25, 10))
                            .into(contentImageBackground);
                    contentImageBackground.getLayoutParams().height = contentImage.getLayoutParams().height;
                    return false;
                }
            });
        }


        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener() {
            // This runs on every bind, and the new listener replaces the one from an earlier bind.
            rootLayout.setOnClickListener(this::openImage);
        }

        @Override
        public void bind(Content content, int pos) {
            loadImage(content);
            setClickListener();
        }
    }

    /**
     * Row for a video item. It shows a lightly blurred preview image and opens the video from the
     * item's detail on tap.
     */
    class VideoViewHolder extends BindableViewHolder<Content> {
        private final ImageView contentImage;
        private final View rootLayout;

        VideoViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            contentImage = binding.contentImage;
            rootLayout = binding.rootLayout;
        }

        /**
         * Unlike the image row, this uses the position captured when the row was bound.
         */
        private void openVideo(int pos, Content content, View v) {
            MediaLauncher.openVideo(rootLayout.getContext(), pos, content.getDetail());
            onActionFinished();
        }

        private void loadPreview(Content content) {
            // With no preview or a blank one, nothing is resized or loaded; the image of an item
            // this holder showed before is cleared.
            if (content.getPreview() == null || content.getPreview().trim().isEmpty()) {
                Glide.with(contentImage).clear(contentImage);
                return;
            }

            // Same square sizing as loadImage; see the worked example there.
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;

            // portrait: at most a 3.5th of the height, landscape: at most half of it
            if (screenWidth <= screenHeight) {
                screenHeight /= 3.5F;
                screenWidth = Math.min(screenWidth, screenHeight);
            } else {
                screenHeight /= 2.0F;
                screenWidth = Math.min(screenWidth, screenHeight);
            }

            int size = (int) (screenWidth * density);
            contentImage.getLayoutParams().height = size;

            // Same request as the image row, plus a light blur applied to the preview itself.
            RequestOptions options = new RequestOptions()
                    .override(size, size)
                    .dontAnimate()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_image_black_24dp)
                    .transform(new BlurTransformation(3, 5))
                    .priority(Priority.HIGH);

            // No progress bar is passed for the preview.
            new ProgressImageLoader(contentImage, null).loadImage(content.getPreview(), options, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    contentImage.setVisibility(View.VISIBLE);
                    return false;
                }
            });
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener(Content item, int pos) {
            rootLayout.setOnClickListener(view -> openVideo(pos, item, view));
        }

        @Override
        public void bind(Content content, int pos) {
            // The click listener is set before the preview loads, so a tap works while it loads
            // and when there is no preview.
            setClickListener(content, pos);
            loadPreview(content);
        }
    }

    /**
     * Row for an item the app cannot show: a fallback icon, an optional blurred preview on top of
     * it, and a dialog on tap.
     */
    class UnsupportedViewHolder extends BindableViewHolder<Content> {
        private final ImageView unsupportedImage;
        private final ImageView contentImage;
        private final View rootLayout;

        UnsupportedViewHolder(ToastBinding binding) {
            super(binding.getRoot());
            unsupportedImage = binding.unsupportedImage;
            contentImage = binding.contentImage;
            rootLayout = binding.rootLayout;
        }

        private void showUnsupportedDialog(Context context) {
            // The dialog's only button has no listener, so pressing it just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.unsupported_media_title);
            builder.setMessage(R.string.unsupported_media_message);
            builder.setPositiveButton("Ok", null);
            builder.create().show();
        }

        private void onRootClick(View v) {
            showUnsupportedDialog(v.getContext());
            onActionFinished();
        }

        private void loadPreview(Content content) {
            // The fallback icon is shown again on each bind because a reused holder may have
            // hidden it for an earlier item. With no preview the icon stays, and the old preview
            // image is cleared.
            unsupportedImage.setVisibility(View.VISIBLE);
            if (content.getPreview() == null || content.getPreview().trim().isEmpty()) {
                Glide.with(contentImage).clear(contentImage);
                return;
            }
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;

            // portrait: at most a 3.5th of the height, landscape: at most half of it
            if (screenWidth <= screenHeight) {
                screenHeight /= 3.5F;
                screenWidth = Math.min(screenWidth, screenHeight);
            } else {
                screenHeight /= 2.0F;
                screenWidth = Math.min(screenWidth, screenHeight);
            }

            int size = (int) (screenWidth * density);
            contentImage.getLayoutParams().height = size;

            RequestOptions options = new RequestOptions()
                    .override(size, size)
                    .dontAnimate()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_image_black_24dp)
                    .transform(new BlurTransformation(3, 5))
                    .priority(Priority.HIGH);

            new ProgressImageLoader(contentImage, null).loadImage(content.getPreview(), options, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Once the preview has loaded it replaces the fallback icon. If loading fails,
                    // the icon stays.
                    contentImage.setVisibility(View.VISIBLE);
                    unsupportedImage.setVisibility(View.GONE);
                    return false;
                }
            });
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener() {
            rootLayout.setOnClickListener(this::onRootClick);
        }

        @Override
        public void bind(Content content, int pos) {
            setClickListener();
            loadPreview(content);
        }
    }

    /**
     * Row for any other supported type. It loads the item's detail as a URL in a WebView, and a
     * finished touch opens the poster viewer.
     */
    class WebViewHolder extends BindableViewHolder<Content> {
        private final WebView webView;
        private final View container;

        @SuppressLint("SetJavaScriptEnabled")
        WebViewHolder(WebViewBaseBinding binding) {
            super(binding.getRoot());
            webView = binding.webView;
            this.container = binding.container;

            // These settings are applied once per holder in the constructor, not per bind, so a
            // recycled holder keeps them.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());

            // A wide viewport with overview mode fits the page to the view's width, and pinch zoom
            // works without on-screen zoom buttons. JavaScript, DOM storage and database storage
            // are switched on.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
        }

        private boolean handleTouch(View v, MotionEvent e) {
            // Drags pass through untouched. Returning false in every case leaves the event to the
            // view itself, so the page still scrolls and zooms; only ACTION_UP also opens the
            // poster viewer at this row.
            if (e.getAction() == MotionEvent.ACTION_MOVE) return false;

            if (e.getAction() == MotionEvent.ACTION_UP) {
                MediaLauncher.openPosters(v.getContext(), getAdapterPosition(), contents);
                onActionFinished();
            }
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setTouchListener() {
            // One listener serves both the container and the WebView, so a release on either one
            // opens the posters.
            View.OnTouchListener globalTouchListener = (View v, MotionEvent e) -> handleTouch(v, e);

            container.setOnTouchListener(globalTouchListener);
            webView.setOnTouchListener(globalTouchListener);
        }

        @Override
        public void bind(Content content, int pos) {
            // The page loads even for an unsupported type; such an item just gets no touch
            // handling.
            webView.loadUrl(content.getDetail());

            if (!content.typeOfContent().isSupported()) return;

            setTouchListener();
        }
    }
}
