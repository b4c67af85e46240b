/*
 * Shows one Content item from the fragment arguments, either as a bitmap loaded with Glide or as a
 * page in a WebView. newInstance stores the item, onCreate reads it back, onCreateView inflates
 * the binding, and onViewCreated calls showContent, which picks the display by typeOfContent. Both
 * paths use the same getDetail() value, as the image model or as the URL, and each sets visibility
 * so that only its own views show. In the web path, the WebViewClient and the WebChromeClient
 * drive the shared progress bar during the page load.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.databinding.FragmentPageImageBinding;
import de.weldetia.dsbmobile.other.glide.GlideAccess;
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.ihk.R;

/**
 * Fragment to show a media item either as an image or as a web page
 */
public class MediaViewerFragment extends BaseFragment {
    protected FragmentPageImageBinding binding;
    /**
     * A null value here makes showContent do nothing, so every view stays as the layout inflated
     * it.
     */
    private Content content;

    /**
     * Stores the item under "media" and its index under "pos". onCreate reads the item back, so the
     * key must match there.
     */
    public static MediaViewerFragment newInstance(Content content, int position){

        Bundle args = new Bundle();
        args.putParcelable("media", content);
        args.putInt("pos",position);

        MediaViewerFragment fragment = new MediaViewerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The progress bar stays hidden on this path because nothing here updates it while Glide
     * loads.
     */
    private void loadImage(View view){
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.imageContainer.setVisibility(View.VISIBLE);

        GlideAccess.withView(view).asBitmap()
                .placeholder(R.drawable.ic_image_black_24dp)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(content.getDetail())
                .listener(new RequestListener<Bitmap>(){
                    // Both callbacks return false, so Glide goes on to update the target itself:
                    // it applies its failure handling on an error and sets the bitmap on success.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(binding.imageView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showContent(final View view){
        if(content != null) {
            // Only Img is shown as a bitmap; every other content type is loaded into the WebView
            // with getDetail() as its URL.
            switch (content.typeOfContent()) {
                case Img:
                    loadImage(view);
                    break;
                default:
                    loadWebPage();
                    break;
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void loadWebPage() {
        binding.imageView.setVisibility(View.GONE);
        binding.imageContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);

        binding.webView.setWebViewClient(new WebViewClient() {

            // onPageStarted and onPageFinished bracket each page load, so the bar is visible only
            // while a load is running.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // The reported progress runs from 0 to 100, which matches the default ProgressBar
                // maximum of 100.
                binding.progressBar.setProgress(newProgress);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage let script-driven pages render. Overview mode with a wide
        // viewport zooms out so that the whole page width fits the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        binding.webView.loadUrl(content.getDetail());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or with equivalent arguments.
        content = getArguments().getParcelable("media");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both branches of showContent write to binding, so this must run after onCreateView has
        // assigned it.
        showContent(view);
    }
}
