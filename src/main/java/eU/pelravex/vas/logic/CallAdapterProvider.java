/*
 * Factory that builds the request executor by calling the module with a Retrofit instance and a
 * ResponseBodyTypes, both taken from their providers.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.dorrebex.android.restcommunication.UnsafeExecutor;
import com.dorrebex.android.restcommunication.results.ResultEvent;

import app.rest.ResponseBodyTypes;
import retrofit2.Retrofit;

public final class CallAdapterProvider implements dagger.internal.Factory<UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>>> {

    private final VasServicesModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;
    private final javax.inject.Provider<ResponseBodyTypes> configProvider;

    public CallAdapterProvider(VasServicesModule module, javax.inject.Provider<Retrofit> retrofitProvider,
                               javax.inject.Provider<ResponseBodyTypes> configProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static path used by get; checkNotNullFromProvides throws a NullPointerException if the
     * module returns null, so a null executor never reaches callers.
     */
    public static UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>> provide(VasServicesModule module,
                                                                           Retrofit retrofit, ResponseBodyTypes config) {
        return Preconditions.checkNotNullFromProvides(module.createRequestExecutor(retrofit, config));
    }

    public static CallAdapterProvider create(VasServicesModule module, javax.inject.Provider<Retrofit> retrofitProvider,
                                             javax.inject.Provider<ResponseBodyTypes> configProvider) {
        return new CallAdapterProvider(module, retrofitProvider, configProvider);
    }

    /**
     * Pulls both inputs from the providers and calls the module on every call, with no caching
     * here; LogicComponentImpl wraps this factory in DoubleCheck, so there the module method runs
     * once per component.
     */
    @Override
    public UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>> get() {
        return provide(module, retrofitProvider.get(), configProvider.get());
    }
}
