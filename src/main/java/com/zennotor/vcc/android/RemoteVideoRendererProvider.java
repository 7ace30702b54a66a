/*
 * Shared factory for RemoteVideoRenderer, itself created lazily through a nested holder class.
 * Each create or get call constructs a fresh renderer, and the factory keeps no reference to it.
 */
package com.zennotor.vcc.android;

import dagger.internal.Factory;

public final class RemoteVideoRendererProvider implements Factory<RemoteVideoRenderer> {

    private static final class RemoteVideoRendererHolder {

        private static final RemoteVideoRendererProvider INSTANCE = new RemoteVideoRendererProvider();

        static RemoteVideoRendererProvider getInstance() {
            return INSTANCE;
        }
    }

    public static RemoteVideoRendererProvider getInstance() {
        return RemoteVideoRendererHolder.getInstance();
    }

    public static RemoteVideoRenderer create() {
        return new RemoteVideoRenderer();
    }

    @Override
    public RemoteVideoRenderer get() {
        return create();
    }

}
