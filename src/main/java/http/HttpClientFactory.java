/*
 * Builds and holds six OkHttp clients: default, protocol one, protocol two, cached, plain and a
 * shared session cookie jar. All are created together, once, on the first getter call. They are
 * built from one shared builder in a fixed order, so each client also keeps every interceptor and
 * setting added for the clients built before it. Each client that gets timeouts also gets a TLS
 * setup. The secure flag chooses between trust pinned to bundled certificates and the other
 * branch.
 */
package http;

import android.content.Context;

import eu.pelravex.vas.auth.Resettable;

import javax.inject.Provider;

import net.ralmero.NamedHeaderInterceptor;
import net.ralmero.TrustAllTls;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.BufferedSource;
import okio.InflaterSource;
import okio.Okio;

public final class HttpClientFactory {

    /**
     * Inflates response bodies that carry the EldContentEncoding header and passes all other
     * responses through unchanged.
     */
    private static class DecompressingInterceptor implements Interceptor {
        private static long currentTime(Request request) throws IOException {
            return System.currentTimeMillis();
        }

        /**
         * Reads the Content-Length header and returns -1 when it is missing or not a number. For
         * example, "512" gives 512 and "abc" gives -1.
         */
        private long contentLength(Response response) {
            String str = response.headers().get("Content-Length");
            if (str != null) {
                try {
                    return Long.parseLong(str);
                } catch (NumberFormatException e) {
                    return -1;
                }
            } else {
                return -1;
            }
        }

        private static void finishRead(Response response, final long startTime) throws IOException {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Taken before proceed so that the value marks the moment the request was sent.
            long currentTime = currentTime(request);
            Response response = chain.proceed(request);
            ResponseBody body = response.body();
            // Only the presence of the header is checked, not its value. A null body is left as it
            // is, because there is no source to wrap.
            if (response.headers().get("EldContentEncoding") != null && body != null) {
                // A new Inflater uses the zlib format by default. The body is read lazily through
                // this source as the caller consumes it.
                BufferedSource source = Okio.buffer(new InflaterSource(body.source(), new Inflater()));
                // Content-Type falls back to application/json when the response has none.
                response = response.newBuilder()
                        .body(new RealResponseBody(response.header("Content-Type", "application/json"),
                                contentLength(response), source)).build();
            }
            finishRead(response, currentTime);
            return response;
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance the first time it
     * calls get().
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        }
    };
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Created inside ensureClients and shared by every client built after the default one, because
     * the builder keeps its cookie jar.
     */
    private SessionCookieJar cookieJar;
    private OkHttpClient cachedClient;
    /**
     * Read only when the cached client is built, which happens inside ensureClients.
     */
    private Provider<File> cacheDirectory;
    private Context context;
    private OkHttpClient defaultClient;
    private OkHttpClient protocolTwoClient;
    private OkHttpClient protocolOneClient;
    private OkHttpClient plainClient;
    private boolean initialized;
    /**
     * true gives TLS pinned through SslConfig.
     */
    private boolean secure;

    public HttpClientFactory(boolean secure, Context context, Provider<File> cacheDirectory) {
        this.secure = secure;
        this.context = context;
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * Returns the same builder so that it can feed straight into addProtocolHeader.
     */
    private static OkHttpClient.Builder addAcceptHeader(OkHttpClient.Builder builder) {
        return builder
                .addInterceptor(new NamedHeaderInterceptor("Accept", "application/json"));
    }

    /**
     * Adds interceptors in this order: Accept, platform headers, EldProtocol "32", cookie jar,
     * EldAcceptEncoding, decompression, then logging. Interceptors run in the order they were
     * added.
     */
    private OkHttpClient buildClient(OkHttpClient.Builder builder, CookieJar jar) {
        addProtocolHeader(addAcceptHeader(builder), "32");
        builder.cookieJar(jar);
        builder.addInterceptor(new NamedHeaderInterceptor("EldAcceptEncoding", "gzip"));
        builder.addInterceptor(new DecompressingInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor());
        return builder.build();
    }

    /**
     * Also calls applyTimeouts, so every client that gets a protocol header also gets its timeouts
     * and TLS setup.
     */
    private void addProtocolHeader(OkHttpClient.Builder builder, String protocol) {
        builder.addInterceptor(new PlatformHeaderInterceptor());
        builder.addInterceptor(new NamedHeaderInterceptor("EldProtocol", protocol));
        applyTimeouts(builder);
    }

    private static boolean allowAllHosts(String hostname, SSLSession session) {
        return true;
    }

    private OkHttpClient buildProtocolOneClient(OkHttpClient.Builder builder) {
        addProtocolHeader(addAcceptHeader(builder), "1");
        return builder.build();
    }

    /**
     * Every builder step mutates newBuilder itself. Protocol two therefore inherits the default
     * client's interceptors and cookie jar, and the plain client inherits everything. Reordering
     * these calls changes what each client contains. initialized is set last, after all fields are
     * assigned.
     */
    private void ensureClients() {
        if (!this.initialized) {
            // Building a client and taking newBuilder starts from OkHttp's default settings.
            OkHttpClient.Builder newBuilder = new OkHttpClient.Builder().build().newBuilder();
            newBuilder.addInterceptor(new NamedHeaderInterceptor("User-Agent", ""));
            this.cookieJar = new SessionCookieJar();
            this.defaultClient = buildClient(newBuilder, this.cookieJar);
            this.protocolTwoClient = buildProtocolTwoClient(newBuilder);
            this.protocolOneClient = buildProtocolOneClient(newBuilder);
            this.cachedClient = buildCachedClient(newBuilder);
            this.plainClient = newBuilder.build();
            this.initialized = true;
        }
    }

    /**
     * Used as a fallback verifier. Every hostname check fails, so that client makes no HTTPS
     * connection.
     */
    private static boolean rejectAllHosts(String hostname, SSLSession session) {
        return false;
    }

    private OkHttpClient buildProtocolTwoClient(OkHttpClient.Builder builder) {
        addProtocolHeader(builder, "2");
        return builder.build();
    }

    private OkHttpClient buildCachedClient(OkHttpClient.Builder builder) {
        applyTimeouts(builder);
        // Stores cached responses in a "webview" subfolder capped at 20971520 bytes, which is 20 ×
        // 1024 × 1024, that is 20 MiB.
        builder.cache(new Cache(new File(this.cacheDirectory.get(), "webview"), 20971520L));
        builder.addInterceptor(new HttpLoggingInterceptor());
        return builder.build();
    }

    /**
     * Builder setters replace earlier values, so calling this again on the shared builder leaves
     * only the latest socket factory and verifier in place.
     */
    private OkHttpClient.Builder applySslConfig(OkHttpClient.Builder builder) {
        if (this.secure) {
            applyTrustedSsl(builder);
        } else {
            SSLSocketFactory createTrustAllSocketFactory = TrustAllTls.createTrustAllSocketFactory();
            if (createTrustAllSocketFactory != null) {
                builder.sslSocketFactory(createTrustAllSocketFactory, TrustAllTls.TRUST_ALL_MANAGER);
            }
            builder.hostnameVerifier((hostname, session) -> allowAllHosts(hostname, session));
        }
        return builder;
    }

    /**
     * Any exception while loading the pinned certificates swaps in a verifier that rejects every
     * host instead of leaving the default trust in place.
     */
    private OkHttpClient.Builder applyTrustedSsl(OkHttpClient.Builder builder) {
        try {
            SslConfig.applyTo(this.context, builder);
        } catch (Exception e) {
            builder.hostnameVerifier((hostname, session) -> rejectAllHosts(hostname, session));
        }
        return builder;
    }

    /**
     * The connect and read limits are 20 seconds each, and the TLS setup is applied on every call
     * as well.
     */
    private void applyTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        applySslConfig(builder);
    }

    /**
     * Each getter builds every client on first use and returns the same instance afterwards.
     */
    public OkHttpClient getProtocolOneClient() {
        ensureClients();
        return this.protocolOneClient;
    }

    public OkHttpClient getPlainClient() {
        ensureClients();
        return this.plainClient;
    }

    public OkHttpClient getDefaultClient() {
        ensureClients();
        return this.defaultClient;
    }

    /**
     * Returns the jar that holds the session cookies, so that callers can reset the stored
     * session.
     */
    public Resettable getCookieJar() {
        ensureClients();
        return this.cookieJar;
    }

    public OkHttpClient getProtocolTwoClient() {
        ensureClients();
        return this.protocolTwoClient;
    }

    public OkHttpClient getCachedClient() {
        ensureClients();
        return this.cachedClient;
    }
}
