/*
 * Wraps one BaseCoreModule as a Dagger Factory for the neovisionaries WebSocketFactory, passing
 * each get() to the module and throwing a NullPointerException on a null result.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.neovisionaries.ws.client.WebSocketFactory;

public final class BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory implements Factory<WebSocketFactory> {
    /**
     * Set once in the constructor and read on every get().
     */
    private final BaseCoreModule module;

    public BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory(BaseCoreModule module) {
        this.module = module;
    }

    @Override
    public WebSocketFactory get() {
        // No result is stored, so the module method decides whether two calls share one
        // WebSocketFactory.
        return provideWebSocketFactory$libcore_demoProdRelease(this.module);
    }

    public static BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
        return new BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory(module);
    }

    /**
     * This static form gives the same result as get() without a factory instance. The module's
     * result passes through Preconditions.checkNotNull.
     */
    public static WebSocketFactory provideWebSocketFactory$libcore_demoProdRelease(BaseCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideWebSocketFactory$libcore_demoProdRelease());
    }
}
