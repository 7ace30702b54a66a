/*
 * Factory that builds the ServiceLocator by passing a Retrofit instance to the module's
 * createRestCommunication.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.dorrebex.android.restcommunication.ServiceLocator;

import retrofit2.Retrofit;

public final class RequestManagerProvider implements dagger.internal.Factory<ServiceLocator> {

    private final VasServicesModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public RequestManagerProvider(VasServicesModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static ServiceLocator provide(VasServicesModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.createRestCommunication(retrofit));
    }

    public static RequestManagerProvider create(VasServicesModule module, javax.inject.Provider<Retrofit> retrofit) {
        return new RequestManagerProvider(module, retrofit);
    }

    /**
     * Fetches Retrofit from its provider on each call; under DoubleCheck in LogicComponentImpl
     * that is the same Retrofit the request executor receives.
     */
    @Override
    public ServiceLocator get() {
        return provide(module, retrofitProvider.get());
    }
}
