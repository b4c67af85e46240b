/*
 * Swaps Glide's URL loader for one built on an OkHttp client. The client's interceptor wraps each
 * response body so that every read reports the bytes read so far against the content length.
 * Callers register a ProgressListener per URL string. ProgressDispatcher finds that listener by
 * the response URL, thins the reports by the listener's granularity and posts them to the main
 * thread. The listener is dropped once the bytes read reach the expected length, or when
 * unregisterListener is called.
 */
package de.weldetia.dsbmobile.other.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Glide module that loads images through OkHttp and reports their download progress to the
 * {@link ProgressListener} registered for the image's url.
 */
public class ProgressAppGlideModule extends AppGlideModule {

    public static void registerListener(String url, ProgressListener listener) {
        ProgressDispatcher.addListener(url, listener);
    }

    public static void unregisterListener(String url) {
        ProgressDispatcher.removeListener(url);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The body is wrapped only after proceed returns, so progress covers reading the body and
        // not sending the request.
        builder.addInterceptor(
            chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);

                // A new dispatcher for each response still sees every registration, because its
                // maps are static.
                UrlProgressListener listener = new ProgressDispatcher();

                return response.newBuilder()
                    .body(new ProgressResponseBody(request.url(), response.body(), listener))
                    .build();
            });

        // Replacing the GlideUrl-to-InputStream loader makes Glide URL loads go through this
        // client, and with it through the interceptor.
        registry.replace(GlideUrl.class, InputStream.class,
            new OkHttpUrlLoader.Factory(builder.build()));
    }

    private interface UrlProgressListener {
        void onProgress(HttpUrl url, long bytesRead, long expectedLength);
    }

    /**
     * onProgress is called on the main thread. getGranularity sets the percent step between
     * reports, and 0 means every read is reported.
     */
    public interface ProgressListener {
        void onProgress(long loaded, long total);
        float getGranularity();
    }

    private static class ProgressDispatcher implements UrlProgressListener {
        // Loader threads and the main thread use these at once. The keys are held until the load
        // ends, as ProgressImageLoader unregisters its url then.
        private static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<>());
        private static final Map<String, Long> lastPercent = Collections.synchronizedMap(new HashMap<>());
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        static void addListener(String url, ProgressListener listener) {
            listeners.put(url, listener);
        }

        static void removeListener(String url) {
            listeners.remove(url);
            lastPercent.remove(url);
        }

        /**
         * Example with granularity 1 and a length of 2048: 512 bytes gives percent 25 and is sent.
         * 600 bytes gives 29 (29.3 truncated) and is sent. 610 bytes also gives 29 and is dropped.
         * With granularity 5, 25% becomes step 5.
         */
        private boolean shouldDispatch(String url, long loaded, long total, float granularity) {
            // Zero granularity, the first zero-byte read and the final full-length read always
            // pass, and the zero-granularity case never reaches the division below.
            if (granularity == 0 || loaded == 0 || total == loaded) {
                return true;
            }

            long percent = (long)((loaded * 100f / total) / granularity);

            // The last step sent for this URL; with none stored, the report always passes.
            Long lastPercent = ProgressDispatcher.lastPercent.get(url);

            if (lastPercent != null && percent == lastPercent) {
                return false;
            }
            ProgressDispatcher.lastPercent.put(url, percent);

            return true;
        }

        @Override
        public void onProgress(HttpUrl url, long bytesRead, long expectedLength) {
            String urlStr = url.toString();
            ProgressListener listener = listeners.get(urlStr);
            if (listener == null) {
                return;
            }
            // After removal, later reads for this URL find no listener, but this report can still
            // be sent because listener is already held. A length of -1, which OkHttp reports when
            // the length is unknown, also meets this test on the first read.
            if (expectedLength <= bytesRead) {
                removeListener(urlStr);
            }
            if (!shouldDispatch(urlStr, bytesRead, expectedLength, listener.getGranularity())) {
                return;
            }
            // Posting moves the callback onto the main thread, so listeners can update views.
            mainHandler.post(() -> listener.onProgress(bytesRead, expectedLength));
        }
    }

    /**
     * Passes content type and length through from the wrapped body, and counts bytes as Glide
     * reads its source.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final UrlProgressListener listener;
        private final HttpUrl url;
        private final ResponseBody responseBody;
        private BufferedSource cachedSource;

        ProgressResponseBody(HttpUrl url, ResponseBody responseBody, UrlProgressListener progressListener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        /**
         * Cached so that repeated calls share one buffered source and one running byte count.
         */
        @Override
        public BufferedSource source() {
            if (cachedSource == null) {
                cachedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return cachedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    long fullLength = responseBody.contentLength();
                    // At end of stream the total is set to the full length, so the last report has
                    // bytesRead equal to expectedLength and removes the listener.
                    if (bytesRead == -1) {
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }

                    // Reports on every read, including the final read that returns -1.
                    listener.onProgress(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }
}
