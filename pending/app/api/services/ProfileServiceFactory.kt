package app.api.services

import annotations.MethodMarker
import app.blik.phonetransfer.CyveRenRegisterApi
import retrofit2.Retrofit

class ProfileServiceFactory(private val retrofitProvider: L20.a_2<Retrofit>) : aW.e_2<CyveRenRegisterApi> {

    override fun get() = ProfileServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: L20.a_2<Retrofit>): ProfileServiceFactory {
            return ProfileServiceFactory(retrofitProvider = retrofitProvider)
        }

        @MethodMarker
        fun provide(retrofit: Retrofit): CyveRenRegisterApi {
            // CyveRenRegisterApi comes from ServiceModule.provideChatService. The
            // Retrofit passed in is whatever retrofitProvider returned at get() time.
            return dagger.internal.Preconditions.checkNotNull(ServiceModule.provideChatService(retrofit = retrofit), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
