/*
 * Dagger factory for CardsDataSourceImpl. get() resolves the four Providers and passes them to
 * newInstance, which calls the constructor with the same argument order. create only wraps the
 * Providers in a new factory.
 */
package app.cards.data

import javax.inject.Provider
import dagger.internal.Factory
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

internal class CardsDataSourceImplFactory (
    private val sanServices: Provider<NetworkRequestExecutor>,
    private val cardsService: Provider<CardsService>,
    private val cardsShortTimeoutService: Provider<CardsShortTimeoutService>,
    private val urlProvider: Provider<BankingGateway>
) :
    Factory<CardsDataSourceImpl> {
    /**
     * Each call resolves all four Providers again and returns a new CardsDataSourceImpl. This
     * factory keeps no cached instance.
     */
    override fun get(): CardsDataSourceImpl =
        newInstance(
            sanServices.get(),
            cardsService.get(),
            cardsShortTimeoutService.get(),
            urlProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            sanServices: Provider<NetworkRequestExecutor>,
            cardsService: Provider<CardsService>,
            cardsShortTimeoutService: Provider<CardsShortTimeoutService>,
            urlProvider: Provider<BankingGateway>,
        ): CardsDataSourceImplFactory =
            CardsDataSourceImplFactory(sanServices, cardsService, cardsShortTimeoutService, urlProvider)

        // Arguments are passed by position, so their order must match the CardsDataSourceImpl
        // constructor.
        @JvmStatic
        fun newInstance(sanServices: NetworkRequestExecutor,
                        cardsService: CardsService,
                        cardsShortTimeoutService: CardsShortTimeoutService,
                        urlProvider: BankingGateway
        ): CardsDataSourceImpl =
            CardsDataSourceImpl(sanServices, cardsService, cardsShortTimeoutService, urlProvider)
    }
}
