package app.text8;

import app.common.kotlin.Lazy;

public final class LazyCardHelper {
    private final Lazy lazyHelper;
    private final RequestBuilder config;

    /**
     * config is assigned before this is passed to the initializer, so the initializer can already
     * read it through getConfig.
     */
    public LazyCardHelper(RequestBuilder config) {
        this.config = config;
        this.lazyHelper = kotlin.c_2.a(new LazyCardHelperInitializer(this));
    }

    public static final RequestBuilder getConfig(LazyCardHelper helper) {
        return helper.config;
    }
}
