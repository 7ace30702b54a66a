/*
 * Supplies CameraProvider objects through Dagger's Factory interface: get and newInstance each
 * build a new CameraProvider, while create always returns one shared factory held lazily by a
 * nested holder class.
 */
package com.zennotor.vcc.shared.media.video;

import dagger.internal.Factory;

public final class CameraProvider_Factory implements Factory<CameraProvider> {
    @Override
    public CameraProvider get() {
        return newInstance();
    }

    public static CameraProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CameraProvider newInstance() {
        return new CameraProvider();
    }

    private static final class InstanceHolder {
        private static final CameraProvider_Factory INSTANCE = new CameraProvider_Factory();
    }
}
