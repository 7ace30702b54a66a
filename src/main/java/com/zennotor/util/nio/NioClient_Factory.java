/*
 * Dagger factory whose get builds a new NioClient on each call, fetching the aggregator first and
 * then the thread factory and passing both to newInstance. create only stores the providers.
 * newInstance skips the providers entirely for a caller that already holds both dependencies.
 */
package com.zennotor.util.nio;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import java.util.concurrent.ThreadFactory;

/**
 * Builds a NioClient from an IInteractionEventAggregator and a ThreadFactory, each taken from its
 * own javax.inject.Provider.
 */
public final class NioClient_Factory implements dagger.internal.Factory<NioClient> {
    private final javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider;
    private final javax.inject.Provider<ThreadFactory> threadFactoryProvider;

    public NioClient_Factory(javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider,
            javax.inject.Provider<ThreadFactory> threadFactoryProvider) {
        this.aggregatorProvider = aggregatorProvider;
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
	public NioClient get() {
        // Both providers are queried anew each time, so every call can receive different
        // dependency instances, depending on their bindings.
        return newInstance(aggregatorProvider.get(), threadFactoryProvider.get());
    }

    public static NioClient_Factory create(
            javax.inject.Provider<IInteractionEventAggregator> aggregatorProvider,
            javax.inject.Provider<ThreadFactory> threadFactoryProvider) {
        return new NioClient_Factory(aggregatorProvider, threadFactoryProvider);
    }

    /**
     * get ends here too, so direct calls and provider-driven calls build the client the same way.
     */
    public static NioClient newInstance(IInteractionEventAggregator aggregator,
            ThreadFactory threadFactory) {
        return new NioClient(aggregator, threadFactory);
    }
}
