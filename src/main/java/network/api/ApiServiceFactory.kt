/*
 * Dagger factory for RealTimeOfferApi. get fetches the Retrofit instance from its provider and
 * passes it, together with the module, to provideService. provideService delegates to
 * ApiModule.provideApi.
 */
package network.api

import annotations.MethodMarker
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory
import dagger.internal.Preconditions as NullChecks
import offers.data.RealTimeOfferApi
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: ApiModule,
    private val retrofit: InstanceProvider<Retrofit>,
) : InstanceFactory<RealTimeOfferApi> {

    override fun get(): RealTimeOfferApi {
        return provideService(module, retrofit.get())
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(module: ApiModule, retrofit: InstanceProvider<Retrofit>): ApiServiceFactory {
            return ApiServiceFactory(module, retrofit)
        }

        @MethodMarker
        fun provideService(
            module: ApiModule,
            retrofit: Retrofit,
        ): RealTimeOfferApi {
            // Throws with this message if the module returns null, so callers of get never receive
            // null.
            return NullChecks.checkNotNull(
                module.provideApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method",
            )
        }
    }
}
