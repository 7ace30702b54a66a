/*
 * Hands out AndroidImageCompressor objects without taking any dependencies. getInstance() returns
 * one shared factory held in a lazily loaded nested holder class, while create() and get() build a
 * new compressor on every call.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess;

import dagger.internal.Factory;

public final class PelvitorOLPInteractorProvider implements Factory<AndroidImageCompressor> {
    public static PelvitorOLPInteractorProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static AndroidImageCompressor create() {
        return new AndroidImageCompressor();
    }

    @Override
    public AndroidImageCompressor get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final PelvitorOLPInteractorProvider INSTANCE = new PelvitorOLPInteractorProvider();

        static PelvitorOLPInteractorProvider getInstance() {
            return INSTANCE;
        }
    }
}
