package net.ralmero;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets one header, by name and value, on every request that passes through; a header of that
 * name already on the request is replaced.
 */
public class NamedHeaderInterceptor implements Interceptor {
    private final String name;
    private final String value;

    public NamedHeaderInterceptor(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header(name, value).build();
        return chain.proceed(request);
    }
}
