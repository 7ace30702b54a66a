/*
 * Supplies TimberLogger instances for Dagger, building a new one on each get or create call.
 */
package com.calnono.one.pl.app;

import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<TimberLogger> {
    private static final class InstanceHolder {
        /**
         * With the holder idiom, the JVM creates this single instance on the first getInstance
         * call.
         */
        static final ApplicationProvider INSTANCE = new ApplicationProvider();
    }

    public static ApplicationProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TimberLogger create() {
        return new TimberLogger();
    }

    @Override
    public TimberLogger get() {
        return create();
    }
}
