/*
 * Supplies GarvoVanRepositoryImpl instances to Dagger by holding a Provider for each of the three
 * constructor dependencies. get resolves each Provider and passes the values to newInstance, which
 * calls the constructor directly, while create only wraps the Providers in a new factory.
 */
package app.garvovan

import javax.inject.Provider
import app.network.ServicesExecutor
import dagger.internal.Factory
import pelretor.RegularPaymentUrls

class GarvoVanRepositoryImpl_Provider(
    private val servicesExecutor: Provider<ServicesExecutor>,
    private val garvoVanCommonServicesUrlProvider: Provider<RegularPaymentUrls>,
    private val garvoVanService: Provider<GarvoVanService>
) : Factory<GarvoVanRepositoryImpl> {
    /**
     * Each call resolves all three Providers and constructs a new repository; this class keeps no
     * instance between calls.
     */
    override fun `get`(): GarvoVanRepositoryImpl = newInstance(
        servicesExecutor = servicesExecutor.get(),
        garvoVanCommonServicesUrlProvider = garvoVanCommonServicesUrlProvider.get(),
        garvoVanService = garvoVanService.get()
    )

    companion object {
        // JvmStatic lets Java callers reach create and newInstance on the class itself instead of
        // through Companion.
        @JvmStatic
        fun create(
            servicesExecutor: Provider<ServicesExecutor>,
            garvoVanCommonServicesUrlProvider: Provider<RegularPaymentUrls>,
            garvoVanService: Provider<GarvoVanService>
        ): GarvoVanRepositoryImpl_Provider = GarvoVanRepositoryImpl_Provider(
            servicesExecutor = servicesExecutor,
            garvoVanCommonServicesUrlProvider = garvoVanCommonServicesUrlProvider,
            garvoVanService = garvoVanService
        )

        @JvmStatic
        fun newInstance(
            servicesExecutor: ServicesExecutor,
            garvoVanCommonServicesUrlProvider: RegularPaymentUrls,
            garvoVanService: GarvoVanService
        ): GarvoVanRepositoryImpl = GarvoVanRepositoryImpl(
            servicesExecutor = servicesExecutor,
            garvoVanCommonServicesUrlProvider = garvoVanCommonServicesUrlProvider,
            garvoVanService = garvoVanService
        )
    }
}
