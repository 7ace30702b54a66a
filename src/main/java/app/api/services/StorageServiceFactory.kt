/*
 * Supplies a BlikLimitsApi: get() takes a Retrofit from retrofitProvider and provide builds the
 * API with ServiceModule.provideNotificationCenterService, rejecting a null result.
 */
package app.api.services

import annotations.MethodMarker
import blik.limits.BlikLimitsApi
import retrofit2.Retrofit

class StorageServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<BlikLimitsApi> {

    /**
     * The Retrofit is fetched at call time, so this factory holds no reference to a built client
     * between calls.
     */
    override fun get() = StorageServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): StorageServiceFactory {
            return StorageServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): BlikLimitsApi {
            // checkNotNull returns the module's object unchanged when it is non-null and throws a
            // NullPointerException otherwise.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideNotificationCenterService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
