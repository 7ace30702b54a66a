/*
 * Dagger factory that yields an Android Handler by calling androidMainHandler on the held
 * BaseCoreModule. It throws NullPointerException if that call returns null. get and the static
 * helper share this path, and create only wraps the constructor.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.os.Handler;

public final class BaseCoreModule_AndroidMainHandlerFactory implements Factory<Handler> {
    private final BaseCoreModule module;

    @Override
    public Handler get() {
        // This factory keeps no Handler, so each get asks the module again.
        return androidMainHandler(module);
    }

    public BaseCoreModule_AndroidMainHandlerFactory(BaseCoreModule module) {
        this.module = module;
    }

    public static Handler androidMainHandler(BaseCoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.androidMainHandler());
    }

    public static BaseCoreModule_AndroidMainHandlerFactory create(BaseCoreModule module) {
        return new BaseCoreModule_AndroidMainHandlerFactory(module);
    }
}
