/*
 * Shows an HTML string in a WebView with JavaScript on, and can show a progress bar while it
 * loads. Links whose URL contains "localhost" go to the registered listeners instead of being
 * loaded. Each loadHtml call installs a new WebViewClient whose callbacks share a pageFinished
 * flag with a delayed task that shows the bar. Add listeners before such a link can be followed.
 */
package de.weldetia.dsbmobile.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

public final class CustomWebView extends WebView {

    /**
     * As a HashSet, the same listener added twice is kept once, and the order of notification is
     * not defined.
     */
    private final Set<UrlListener> listeners = new HashSet<>();

    public interface UrlListener {
        void onLocalhostUrl(String url);
    }

    public CustomWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(UrlListener listener) {
        listeners.add(listener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadHtml(final String html, @Nullable final ProgressBar progressBar) {
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);

        // Shared by onPageStarted, its delayed task and onPageFinished, so the bar stays hidden if
        // the page finishes within the delay.
        AtomicBoolean pageFinished = new AtomicBoolean(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null && !pageFinished.get()) {
                    // Waiting 500 ms keeps the bar from flashing up for pages that load quickly.
                    progressBar.postDelayed(() -> {
                        if (!pageFinished.get()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished.set(true);
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // contains matches "localhost" anywhere in the URL, even in a query. Returning
                // true cancels the navigation, so the URL reaches only the listeners.
                if (url.contains("localhost")) {
                    notifyUrlListeners(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Only a determinate bar gets the progress value from 0 to 100. An indeterminate bar is
        // just shown and hidden.
        if (progressBar != null && !progressBar.isIndeterminate()) {
            setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                }
            });
        }

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void notifyUrlListeners(String url) {
        for (UrlListener listener : listeners) {
            listener.onLocalhostUrl(url);
        }
    }


}
