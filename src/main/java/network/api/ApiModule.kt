/*
 * Contributes a RealTimeOfferApi to the app scope, created with Retrofit.create from the injected
 * Retrofit instance.
 */
package network.api

import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
import offers.data.RealTimeOfferApi
import retrofit2.Retrofit

@ContributesTo(AppScope::class)
class ApiModule {
    @AppScope
    fun provideApi(retrofit: Retrofit): RealTimeOfferApi = retrofit.create(RealTimeOfferApi::class.java)
}
