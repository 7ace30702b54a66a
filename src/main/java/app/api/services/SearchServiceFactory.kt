/*
 * Supplies an EvtaRelApi: get() takes a Retrofit from the injected provider and provide builds the
 * API through the module, throwing a NullPointerException if the module yields null.
 */
package app.api.services

import annotations.MethodMarker
import evtarel.EvtaRelApi
import retrofit2.Retrofit

class SearchServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<EvtaRelApi> {

    /**
     * The provider is consulted on every call, so any Retrofit it returns at that moment is used.
     */
    override fun get() = SearchServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): SearchServiceFactory {
            // Only stores the provider; creating this factory does not build any Retrofit or API.
            return SearchServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): EvtaRelApi {
            // EvtaRelApi is supplied by ServiceModule.provideBiometricService. To trace it,
            // follow the return type rather than the method name.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideBiometricService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
