/*
 * Factory for VideoPreviewSurfaceRenderer whose single shared instance is built when getInstance
 * first touches the nested holder class. create and get still return a new renderer every time.
 */
package com.zennotor.vcc.android;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory<VideoPreviewSurfaceRenderer> {

    private static final class ProviderHolder {

        private static final ObjectProvider INSTANCE = new ObjectProvider();

        static ObjectProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ObjectProvider getInstance() {
        return ProviderHolder.getInstance();
    }

    public static VideoPreviewSurfaceRenderer create() {
        return new VideoPreviewSurfaceRenderer();
    }

    @Override
    public VideoPreviewSurfaceRenderer get() {
        return create();
    }

}
