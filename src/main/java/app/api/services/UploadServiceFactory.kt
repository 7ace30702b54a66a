/*
 * Supplies an IxteFenService: get() takes a Retrofit from retrofitProvider and hands it to
 * provide, which builds the service through the module and rejects a null result with a
 * NullPointerException.
 */
package app.api.services

import annotations.MethodMarker
import retrofit2.Retrofit
import ixteFen.IxteFenService

class UploadServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<IxteFenService> {

    /**
     * The provider is read on every call, since the factory stores only the provider and never the
     * built service.
     */
    override fun get() = UploadServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): UploadServiceFactory {
            // @JvmStatic makes create a static method for Java; it performs no lookup.
            return UploadServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): IxteFenService {
            // IxteFenService is built by ServiceModule.provideAtmService. The match is by
            // return type, not by the module method's name.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideAtmService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
