package de.weldetia.dsbmobile.other.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;

import j.c0;
import j.e0;
import j.g0;
import j.h0;
import j.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

import k.a0;
import k.j_2;
import k.o;

/**
 * Glide module that loads images through OkHttp and reports their download progress to the
 * {@link ProgressListener} registered for the image's url.
 */
public class ProgressAppGlideModule extends com.bumptech.glide.p.a {

    /**
     * Keyed by the url string; registering the same url again replaces the earlier listener.
     */
    public static void registerListener(String url, ProgressListener listener) {
        ProgressDispatcher.addListener(url, listener);
    }

    /**
     * Also drops the last reported bucket, so a new load of that url starts fresh.
     */
    public static void unregisterListener(String url) {
        ProgressDispatcher.removeListener(url);
    }

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.c glide, @NonNull i_2 registry) {
        super.a(context, glide, registry);

        c0.a builder = new c0.a();

        // Every response body is wrapped, so reads report progress for the request url.
        builder.a(
            chain -> {
                e0 request = chain.i();
                g0 response = chain.a(request);

                // A new dispatcher per response; listeners and buckets are shared through the
                // static maps.
                UrlProgressListener listener = new ProgressDispatcher();

                return response.W()
                    .b(new ProgressResponseBody(request.j(), response.a(), listener))
                    .c();
            });

        registry.r(com.bumptech.glide.load.p.g_2.class, InputStream.class,
            new com.bumptech.glide.integration.okhttp3.c.a(builder.b()));
    }

    private interface UrlProgressListener {
        void onProgress(y url, long bytesRead, long expectedLength);
    }

    public interface ProgressListener {
        void onProgress(long loaded, long total);
        float getGranularity();
    }

    private static class ProgressDispatcher implements UrlProgressListener {
        private static final WeakHashMap<String, ProgressListener> listeners = new WeakHashMap<>();
        private static final WeakHashMap<String, Long> lastPercent = new WeakHashMap<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        static void addListener(String url, ProgressListener listener) {
            listeners.put(url, listener);
        }

        static void removeListener(String url) {
            listeners.remove(url);
            lastPercent.remove(url);
        }

        private boolean shouldDispatch(String url, long loaded, long total, float granularity) {
            // The first read, the completed read and zero granularity always pass.
            if (granularity == 0 || loaded == 0 || total == loaded) {
                return true;
            }

            // Progress is bucketed by granularity. At 512 of 2048 bytes, granularity 1 gives 25
            // and granularity 5 gives 5. A repeat of the last bucket is dropped.
            long percent = (long)((loaded * 100f / total) / granularity);

            Long lastPercent = ProgressDispatcher.lastPercent.get(url);

            if (lastPercent != null && percent == lastPercent) {
                return false;
            }
            ProgressDispatcher.lastPercent.put(url, percent);

            return true;
        }

        @Override
        public void onProgress(y url, long bytesRead, long expectedLength) {
            String urlStr = url.toString();
            ProgressListener listener = listeners.get(urlStr);
            // Urls without a registered listener are ignored.
            if (listener == null) {
                return;
            }
            // Once the read reaches the expected length the url is unregistered, but the listener
            // already fetched still gets this final call.
            if (expectedLength <= bytesRead) {
                removeListener(urlStr);
            }
            if (!shouldDispatch(urlStr, bytesRead, expectedLength, listener.getGranularity())) {
                return;
            }
            // Callbacks are posted to the main thread.
            mainHandler.post(() -> listener.onProgress(bytesRead, expectedLength));
        }
    }

    private static class ProgressResponseBody extends h0 {
        private final UrlProgressListener listener;
        private final y url;
        private final h0 responseBody;
        private k.g_2 cachedSource;

        ProgressResponseBody(y url, h0 responseBody, UrlProgressListener progressListener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = progressListener;
        }

        @Override
        public j.a0 j() {
            return responseBody.j();
        }

        @Override
        public long i() {
            return responseBody.i();
        }

        @Override
        public k.g_2 l() {
            // Wrapped once and cached, so repeated calls share one source and each byte is counted
            // once.
            if (cachedSource == null) {
                cachedSource = o.b(wrapSource(responseBody.l()));
            }
            return cachedSource;
        }

        private a0 wrapSource(a0 source) {
            return new j_2(source) {
                long totalBytesRead = 0L;

                @Override
                public long Z(k.e_2 sink, long byteCount) throws IOException {
                    long bytesRead = super.Z(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    long fullLength = responseBody.i();
                    // At end of stream the total becomes the full length, so the last report
                    // equals the expected length and passes the dispatch check. For example, 2048
                    // of 2048 followed by -1 reports 2048 again.
                    if (bytesRead == -1) {
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }

                    listener.onProgress(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }
}
