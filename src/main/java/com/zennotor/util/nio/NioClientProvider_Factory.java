/*
 * Dagger factory whose get builds a new NioClientRunner on every call by passing one NioClient and
 * one ThreadFactory to newInstance. The client is fetched before the thread factory. create only
 * wraps the two providers, so nothing is built until get runs.
 */
package com.zennotor.util.nio;

import java.util.concurrent.ThreadFactory;

/**
 * Builds a NioClientRunner from a NioClient and a ThreadFactory, each taken from its own javax.inject.Provider.
 */
public final class NioClientProvider_Factory implements dagger.internal.Factory<NioClientRunner> {
    /**
     * Asked again on every get, so whether runners share one client depends on how this provider
     * is bound.
     */
    private final javax.inject.Provider<NioClient> clientProvider;
    private final javax.inject.Provider<ThreadFactory> threadFactoryProvider;

    public NioClientProvider_Factory(javax.inject.Provider<NioClient> clientProvider,
            javax.inject.Provider<ThreadFactory> threadFactoryProvider) {
        this.clientProvider = clientProvider;
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
	public NioClientRunner get() {
        // get delegates to newInstance, so building through the providers and building directly
        // yield the same kind of runner.
        return newInstance(clientProvider.get(), threadFactoryProvider.get());
    }

    public static NioClientProvider_Factory create(
            javax.inject.Provider<NioClient> clientProvider,
            javax.inject.Provider<ThreadFactory> threadFactoryProvider) {
        return new NioClientProvider_Factory(clientProvider, threadFactoryProvider);
    }

    /**
     * Builds the runner directly, without going through the javax.inject.Provider fields.
     */
    public static NioClientRunner newInstance(NioClient client,
            ThreadFactory threadFactory) {
        return new NioClientRunner(client, threadFactory);
    }
}
