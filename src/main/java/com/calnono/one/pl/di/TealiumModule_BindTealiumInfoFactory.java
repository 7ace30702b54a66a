/*
 * Supplies TealiumInfo by calling bindTealiumInfo on a TealiumModule instance kept in the factory.
 * Unlike the ApplicationModule factories, it uses a module object rather than a shared singleton,
 * and it has no providers.
 */
package com.calnono.one.pl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tealium.TealiumInfo;

public final class TealiumModule_BindTealiumInfoFactory implements Factory<TealiumInfo> {

    private final TealiumModule module;

    @Override
    public TealiumInfo get() {
        return bindTealiumInfo(this.module);
    }

    public TealiumModule_BindTealiumInfoFactory(TealiumModule module) {
        this.module = module;
    }

    /**
     * Rejects a null from the module with NullPointerException.
     */
    public static TealiumInfo bindTealiumInfo(TealiumModule module) {
        return Preconditions.checkNotNull(module.bindTealiumInfo());
    }

    public static TealiumModule_BindTealiumInfoFactory create(TealiumModule module) {
        return new TealiumModule_BindTealiumInfoFactory(module);
    }
}
