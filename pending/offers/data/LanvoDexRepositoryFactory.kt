/*
 * Supplies LanvoDexRepositoryImpl to Dagger through the Factory interface. The instance keeps
 * three Providers. On every get it asks each Provider for its current value and passes the values
 * to newRepository, which calls the constructor, so each get yields a new repository. The static
 * create and newRepository let calling code build the factory or the repository without first
 * holding a factory instance.
 */
package offers.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.network.ServicesExecutor
import app.offers.url.OffersUrlBuilder

class LanvoDexRepositoryFactory(
    private val servicesExecutor: a_2<ServicesExecutor>,
    private val lanvoDexUrlProvider: a_2<OffersUrlBuilder>,
    private val realTimeOfferService: a_2<RealTimeOfferApi>
) : e_2<LanvoDexRepositoryImpl> {

    override fun get(): LanvoDexRepositoryImpl =
        newRepository(
            servicesExecutor.get(),
            lanvoDexUrlProvider.get(),
            realTimeOfferService.get(),
        )

    companion object {
        @JvmStatic
        fun newRepository(
            servicesExecutor: ServicesExecutor,
            lanvoDexUrlProvider: OffersUrlBuilder,
            realTimeOfferService: RealTimeOfferApi,
        ): LanvoDexRepositoryImpl = LanvoDexRepositoryImpl(
            servicesExecutor, lanvoDexUrlProvider, realTimeOfferService,
        )

        @JvmStatic
        fun create(
            servicesExecutor: a_2<ServicesExecutor>,
            lanvoDexUrlProvider: a_2<OffersUrlBuilder>,
            realTimeOfferService: a_2<RealTimeOfferApi>
        ): LanvoDexRepositoryFactory =
            LanvoDexRepositoryFactory(
                servicesExecutor, lanvoDexUrlProvider,
                realTimeOfferService,
            )
    }
}
