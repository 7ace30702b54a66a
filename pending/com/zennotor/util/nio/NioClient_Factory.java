package com.zennotor.util.nio;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import java.util.concurrent.ThreadFactory;

/**
 * Builds a NioClient from an IInteractionEventAggregator and a ThreadFactory, each taken from its
 * own L20.a_2.
 */
public final class NioClient_Factory implements aW.e_2<NioClient> {
    private final L20.a_2<IInteractionEventAggregator> aggregatorProvider;
    private final L20.a_2<ThreadFactory> threadFactoryProvider;

    public NioClient_Factory(L20.a_2<IInteractionEventAggregator> aggregatorProvider,
            L20.a_2<ThreadFactory> threadFactoryProvider) {
        this.aggregatorProvider = aggregatorProvider;
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
	public NioClient get() {
        return newInstance(aggregatorProvider.get(), threadFactoryProvider.get());
    }

    public static NioClient_Factory create(
            L20.a_2<IInteractionEventAggregator> aggregatorProvider,
            L20.a_2<ThreadFactory> threadFactoryProvider) {
        return new NioClient_Factory(aggregatorProvider, threadFactoryProvider);
    }

    /**
     * Static path that builds a NioClient directly from ready-made arguments.
     */
    public static NioClient newInstance(IInteractionEventAggregator aggregator,
            ThreadFactory threadFactory) {
        return new NioClient(aggregator, threadFactory);
    }
}
