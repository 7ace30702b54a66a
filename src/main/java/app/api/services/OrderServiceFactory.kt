package app.api.services

import annotations.MethodMarker
import retrofit2.Retrofit
import transfer.packages.api.PackageApi

internal class OrderServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<PackageApi> {

    override fun get() = OrderServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): OrderServiceFactory {
            return OrderServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): PackageApi {
            // PackageApi is produced by ServiceModule.provideLocationService. The result then goes
            // through dagger.internal.Preconditions.checkNotNull along with the non-@Nullable message before it is returned.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideLocationService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
