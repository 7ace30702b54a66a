package com.zennotor.util.nio;

import java.util.concurrent.ThreadFactory;

/**
 * Builds a NioClientRunner from a NioClient and a ThreadFactory, each taken from its own L20.a_2.
 */
public final class NioClientProvider_Factory implements aW.e_2<NioClientRunner> {
    private final L20.a_2<NioClient> clientProvider;
    private final L20.a_2<ThreadFactory> threadFactoryProvider;

    public NioClientProvider_Factory(L20.a_2<NioClient> clientProvider,
            L20.a_2<ThreadFactory> threadFactoryProvider) {
        this.clientProvider = clientProvider;
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
	public NioClientRunner get() {
        return newInstance(clientProvider.get(), threadFactoryProvider.get());
    }

    public static NioClientProvider_Factory create(
            L20.a_2<NioClient> clientProvider,
            L20.a_2<ThreadFactory> threadFactoryProvider) {
        return new NioClientProvider_Factory(clientProvider, threadFactoryProvider);
    }

    /**
     * Builds the runner directly, without going through the L20.a_2 fields.
     */
    public static NioClientRunner newInstance(NioClient client,
            ThreadFactory threadFactory) {
        return new NioClientRunner(client, threadFactory);
    }
}
