package app.text8;

import kotlin.Lazy;

public final class LazyCardHelper {
    private final Lazy lazyHelper;
    private final RequestBuilder config;

    /**
     * config is assigned before this is passed to the initializer, so the initializer can already
     * read it through getConfig.
     */
    public LazyCardHelper(RequestBuilder config) {
        this.config = config;
        this.lazyHelper = kotlin.LazyKt.lazy(new LazyCardHelperInitializer(this));
    }

    public static final RequestBuilder getConfig(LazyCardHelper helper) {
        return helper.config;
    }
}
