package com.pelvatix.citymall.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.PageTracker;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import lib.core.base.AppHolder;
import lib.core.base.utils.LogUtils;
import lib.core.base.utils.SignUtils;
import lib.core.base.utils.TraceUtils;
import lib.core.base.utils.VersionUtils;

import n.a0;
import n.c0;
import n.e0;
import n.f0;
import n.z;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * One converter factory is shared by every Retrofit instance built here.
     */
    private static GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    /**
     * A new Retrofit is built on each call, but every service reuses the single client from
     * ClientHolder.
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

    private static c0 getClient() {
        return ClientHolder.client;
    }

    /**
     * The holder defers building the client until first use, and class initialization guarantees
     * it is built only once.
     */
    private static class ClientHolder {
        static final c0 client = buildClient();
    }

    private static c0 buildClient() {
        c0.a builder = new c0.a()
                .e(10, TimeUnit.SECONDS)
                .O(10, TimeUnit.SECONDS)
                .Q(10, TimeUnit.SECONDS)
                .P(true);
        builder.a(new SignInterceptor());
        // Log信息拦截器
        n.l0.a loggingInterceptor = new n.l0.a(message -> {
            LogUtils.log("okHttp", message);
        });
        loggingInterceptor.c(n.l0.a.a_2.BODY);//这里可以选择拦截级别
        builder.a(loggingInterceptor);
        return builder.c();
    }

    private static class SignInterceptor implements z {

        @Override
        public @NonNull
        n.g0 intercept(@NonNull z.a chain) throws IOException {
            String pv = chain.request().d("pv");
            PageTracker.trackPageView(pv);
            f0 requestBody = chain.request().a();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            a0 contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.c(charset);
            }
            // A body that does not look like plain text is signed as "{}", so only text bodies
            // enter the signature.
            String param = isPlainText(buffer) ? buffer.readString(charset) : "{}";
            e0.a requestBuilder = chain.request().h();
            requestBuilder.a("accessToken", UserSession.getAccessToken());
            requestBuilder.a("traceID", TraceUtils.newTraceId());
            requestBuilder.a("cs", "android");
            requestBuilder.a("source", "shopmall-purchaser");
            requestBuilder.a("cv", VersionUtils.getVersion(AppHolder.context));
            // The signed string joins the literal prefix, the pv header and the body text with
            // underscores. For example, pv "home" with body "{}" gives "YOUR_SIGN_SECRET_home_{}".
            // Changing any part or their order changes sign.
            requestBuilder.a("sign", SignUtils.sign("YOUR_SIGN_SECRET" + "_" + pv + "_" + param));
            requestBuilder.a("mallGroupID", UserSession.getPurchaserId());
            String odmId = "";
            if (!TextUtils.isEmpty(odmId)) {
                requestBuilder.a("odmId", odmId);
            }
            return chain.a(requestBuilder.b());
        }
    }

    private static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are copied, and at most 16 code points of them are checked,
            // so a long body is judged by its start.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace mark the body as binary. Tabs and
                // newlines pass.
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
