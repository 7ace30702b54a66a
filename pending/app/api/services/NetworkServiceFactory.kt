package app.api.services

import annotations.MethodMarker
import lordatra.BraraVioBeforeLoginService
import retrofit2.Retrofit

class NetworkServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<BraraVioBeforeLoginService> {

    override fun get() = NetworkServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        // @JvmStatic lets Java call NetworkServiceFactory.create directly. provide has no such
        // annotation, so Java code reaches it through Companion.
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): NetworkServiceFactory {
            return NetworkServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BraraVioBeforeLoginService {
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideCardDetailsService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
