/*
 * Builds Retrofit service proxies that share one lazily created OkHttpClient, with Gson bodies and
 * RxJava2 call adapters. Each request passes first through a signing interceptor, which reads the
 * body, records the page-view header and adds session, tracing, client and signature headers, then
 * through a body-level logger. createService uses the configured base URL and createServiceWithUrl
 * uses one given by the caller; each call builds a fresh Retrofit instance.
 */
package com.pelvatix.citymall.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.PageTracker;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import lib.common.base.AppHolder;
import base.lib.core.utils.LogUtils;
import lib.core.base.utils.SignUtils;
import lib.core.base.utils.TraceUtils;
import lib.core.base.utils.VersionUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Interceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    /**
     * Both factory methods are synchronized on the class, so concurrent callers build their
     * Retrofit instances one at a time.
     */
    public synchronized static <T> T createService(Class<T> serviceClass) {
        Retrofit.Builder builder = new Retrofit.Builder();
        Retrofit retrofit = builder.baseUrl(ApiConfig.getBaseUrl())
                .client(getClient())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public synchronized static <T> T createServiceWithUrl(Class<T> serviceClass, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        Retrofit retrofit = builder.baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static OkHttpClient getClient() {
        return ClientHolder.client;
    }

    /**
     * Holder idiom: the JVM builds the client once, on the first getClient call, and class
     * initialization makes that build thread-safe.
     */
    private static class ClientHolder {
        static final OkHttpClient client = buildClient();
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Interceptors run in the order they are added, so the logger sees the request after the
        // signing headers are attached.
        builder.addInterceptor(new SignInterceptor());
        // Log信息拦截器
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> {
            LogUtils.log("okHttp", message);
        });
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);//这里可以选择拦截级别
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    private static class SignInterceptor implements Interceptor {

        @Override
        public @NonNull
        okhttp3.Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            // The pv header feeds both page tracking and the signature; if it is absent, pv is
            // null and string concatenation writes it as "null" in the signed text.
            String pv = chain.request().header("pv");
            PageTracker.trackPageView(pv);
            RequestBody requestBody = chain.request().body();
            // The body is copied into a buffer so it can be read for signing; with no body the
            // buffer stays empty and param becomes an empty string, not "{}".
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            // UTF-8 is used unless the content type names its own charset.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody != null ? requestBody.contentType() : null;
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // Bodies that look binary are signed as the literal "{}" instead of their bytes.
            String param = isPlainText(buffer) ? buffer.readString(charset) : "{}";
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("accessToken", UserSession.getAccessToken());
            requestBuilder.addHeader("traceID", TraceUtils.newTraceId());
            requestBuilder.addHeader("cs", "android");
            requestBuilder.addHeader("source", "shopmall-purchaser");
            requestBuilder.addHeader("cv", VersionUtils.getVersion(AppHolder.context));
            // The signature covers the secret, pv and body joined by underscores; for pv "home"
            // and body {"a":1}, the input is the secret followed by _home_{"a":1}.
            requestBuilder.addHeader("sign", SignUtils.sign("YOUR_SIGN_SECRET" + "_" + pv + "_" + param));
            requestBuilder.addHeader("mallGroupID", UserSession.getPurchaserId());
            String odmId = "";
            if (!TextUtils.isEmpty(odmId)) {
                requestBuilder.addHeader("odmId", odmId);
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Heuristic text check: it decodes at most 16 code points from a copy of the first 64 bytes,
     * leaving the original buffer unread, and rejects any control character that is not
     * whitespace.
     */
    private static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
