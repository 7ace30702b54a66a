/*
 * Turns BaseCoreModule.providerSummaryDir into a Dagger Factory<File>. It pulls a Context from its
 * provider on each get() and rejects a null directory with a NullPointerException.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import java.io.File;

public final class BaseCoreModule_ProviderSummaryDirFactory implements Factory<File> {
    private final BaseCoreModule module;
    private final Provider<Context> contextProvider;

    public BaseCoreModule_ProviderSummaryDirFactory(BaseCoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public File get() {
        // The Context is fetched on each call, not at construction, so the provider is not touched
        // until a File is first requested.
        return providerSummaryDir(this.module, this.contextProvider.get());
    }

    public static BaseCoreModule_ProviderSummaryDirFactory create(BaseCoreModule module, Provider<Context> contextProvider2) {
        return new BaseCoreModule_ProviderSummaryDirFactory(module, contextProvider2);
    }

    public static File providerSummaryDir(BaseCoreModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providerSummaryDir(context));
    }
}
