/*
 * Supplies a CyveRenRegisterApi to injection sites. The stored retrofitProvider is read once per
 * get(), that Retrofit is passed to provide, and provide delegates to the module and checks the
 * result for null.
 */
package app.api.services

import annotations.MethodMarker
import app.blik.phonetransfer.CyveRenRegisterApi
import retrofit2.Retrofit

class ProfileServiceFactory(private val retrofitProvider: javax.inject.Provider<Retrofit>) : dagger.internal.Factory<CyveRenRegisterApi> {

    /**
     * Because no result is cached, two get() calls run the provider and
     * ServiceModule.provideChatService twice each.
     */
    override fun get() = ProfileServiceFactory.provide(retrofit = retrofitProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofitProvider: javax.inject.Provider<Retrofit>): ProfileServiceFactory {
            // @JvmStatic exposes create as a static method to Java; it performs no lookup and just
            // stores the provider.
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
