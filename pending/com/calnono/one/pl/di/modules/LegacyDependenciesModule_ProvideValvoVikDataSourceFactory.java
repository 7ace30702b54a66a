/*
 * Supplies a Tracker to Dagger by passing an InsightSender from a provider to
 * LegacyDependenciesModule.provideValvoVikDataSource. Either create overload builds the factory,
 * and get delegates to the static provideValvoVikDataSource, so a direct static call and a get
 * call both go through the same null check.
 */
package com.calnono.one.pl.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valvovik.InsightSender;
import tracking.Tracker;

public final class LegacyDependenciesModule_ProvideValvoVikDataSourceFactory implements Factory<Tracker> {
    private final LegacyDependenciesModule module;

    private final Provider<InsightSender> valvoVikTrackerProvider;

    public LegacyDependenciesModule_ProvideValvoVikDataSourceFactory(LegacyDependenciesModule module, Provider<InsightSender> valvoVikTrackerProvider) {
        this.module = module;
        this.valvoVikTrackerProvider = valvoVikTrackerProvider;
    }

    public static LegacyDependenciesModule_ProvideValvoVikDataSourceFactory create(LegacyDependenciesModule module, Provider<InsightSender> valvoVikTrackerProvider) {
        return new LegacyDependenciesModule_ProvideValvoVikDataSourceFactory(module, valvoVikTrackerProvider);
    }

    /**
     * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so callers
     * with either provider type end up with the same factory.
     */
    public static LegacyDependenciesModule_ProvideValvoVikDataSourceFactory create(LegacyDependenciesModule module, javax.inject.Provider<InsightSender> valvoVikTrackerProvider) {
        return new LegacyDependenciesModule_ProvideValvoVikDataSourceFactory(module, Providers.asDaggerProvider(valvoVikTrackerProvider));
    }

    public static Tracker provideValvoVikDataSource(LegacyDependenciesModule instance, InsightSender valvoVikTracker) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so this method never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideValvoVikDataSource(valvoVikTracker));
    }

    @Override
    public Tracker get() {
        // Each get asks the provider for an InsightSender and calls the module again, because this
        // class caches no Tracker.
        return provideValvoVikDataSource(module, valvoVikTrackerProvider.get());
    }
}
