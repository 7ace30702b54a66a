package app.api.services

import annotations.MethodMarker
import evtarel.EvtaRelApi
import retrofit2.Retrofit

class SearchServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<EvtaRelApi> {

    override fun get() = SearchServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): SearchServiceFactory {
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
