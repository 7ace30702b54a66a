/*
 * Produces a PhoneTransferApi for injection: get() pulls a Retrofit from retrofitProvider, and
 * provide passes it to ServiceModule.provideSupportService.
 */
package app.api.services

import annotations.MethodMarker
import blik.phonetransfer.PhoneTransferApi
import retrofit2.Retrofit

class ContentServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<PhoneTransferApi> {

    override fun get() = ContentServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): ContentServiceFactory {
            return ContentServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): PhoneTransferApi {
            // If the module returns null, checkNotNull throws a NullPointerException with the
            // fixed message, so null never reaches the injection site.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideSupportService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
