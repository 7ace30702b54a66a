package app.api.services

import annotations.MethodMarker
import retrofit2.Retrofit
import ixteFen.IxteFenService

class UploadServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<IxteFenService> {

    override fun get() = UploadServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): UploadServiceFactory {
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
