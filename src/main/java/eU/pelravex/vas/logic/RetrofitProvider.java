/*
 * Factory that builds Retrofit from a Moshi instance and the AppInfo endpoint configuration, both
 * taken from providers. Within LogicComponentImpl its result is memoized and shared by the request
 * executor and service locator factories.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import config.AppSettings.AppInfo;
import retrofit2.Retrofit;

public final class RetrofitProvider implements dagger.internal.Factory<Retrofit> {

    private final VasServicesModule module;
    private final javax.inject.Provider<Moshi> moshiProvider;
    private final javax.inject.Provider<AppInfo> clientProvider;

    public RetrofitProvider(VasServicesModule module, javax.inject.Provider<Moshi> moshiProvider,
                            javax.inject.Provider<AppInfo> clientProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
    }

    public static RetrofitProvider create(VasServicesModule module, javax.inject.Provider<Moshi> moshiProvider,
                                          javax.inject.Provider<AppInfo> clientProvider) {
        return new RetrofitProvider(module, moshiProvider, clientProvider);
    }

    /**
     * Fails with a NullPointerException if createRetrofit returns null.
     */
    public static Retrofit provide(VasServicesModule module, Moshi moshi, AppInfo client) {
        return Preconditions.checkNotNullFromProvides(module.createRetrofit(moshi, client));
    }

    @Override
    public Retrofit get() {
        return provide(module, moshiProvider.get(), clientProvider.get());
    }
}
