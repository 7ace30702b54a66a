package app.api.services

import annotations.MethodMarker
import blik.limits.BlikLimitsApi
import retrofit2.Retrofit

class StorageServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<BlikLimitsApi> {

    override fun get() = StorageServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): StorageServiceFactory {
            return StorageServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BlikLimitsApi {
            // BlikLimitsApi is produced by ServiceModule.provideNotificationCenterService. Edits
            // to that module method change this API.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideNotificationCenterService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
