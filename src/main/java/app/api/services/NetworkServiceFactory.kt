/*
 * Produces a BraraVioBeforeLoginService from a provider-supplied Retrofit by calling
 * ServiceModule.provideCardDetailsService inside provide.
 */
package app.api.services

import annotations.MethodMarker
import lordatra.BraraVioBeforeLoginService
import retrofit2.Retrofit

class NetworkServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<BraraVioBeforeLoginService> {

    /**
     * Each call fetches a fresh value from retrofitProvider and re-invokes the module, because no
     * result is kept here.
     */
    override fun get() = NetworkServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): NetworkServiceFactory {
            return NetworkServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BraraVioBeforeLoginService {
            // checkNotNull turns a null module result into a NullPointerException carrying the
            // non-@Nullable message.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideCardDetailsService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
