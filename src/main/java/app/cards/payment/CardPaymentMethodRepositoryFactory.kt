/*
 * Builds CardPaymentMethodRepository instances from six Provider dependencies, so a
 * dependency-injection graph can create them on demand. The factory stores the providers, and each
 * get() call asks every provider for its current value and passes the values to createRepository
 * in constructor order. createFactory serves callers that hold providers, and createRepository
 * serves callers that already hold the instances.
 */
package app.cards.payment

import dagger.internal.Factory
import app.cards.data.CardsDataSource
import javax.inject.Provider
import app.kids.KidsAppLocalDataSource
import blik4.BlikApi
import card.CardEligibility
import paymentmethods.mapping.BlikEwalletMapper
import paymentmethods.mapping.PolandCardMapper

class CardPaymentMethodRepositoryFactory constructor(
    private val cardsRemoteDataSourceProvider: Provider<CardsDataSource>,
    private val blikDataSourceProvider: Provider<BlikApi>,
    private val cardDtoMapperProvider: Provider<PolandCardMapper>,
    private val eWalletDtoMapperProvider: Provider<BlikEwalletMapper>,
    private val googlePayPredicateProvider: Provider<CardEligibility>,
    private val kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>
) : Factory<CardPaymentMethodRepository> {

    /**
     * Providers are read on every call rather than at construction, so each get() returns a new
     * repository built from whatever each provider yields at that moment.
     */
    override fun get(): CardPaymentMethodRepository = createRepository(
        cardsRemoteDataSourceProvider.get(),
        blikDataSourceProvider.get(),
        cardDtoMapperProvider.get(),
        eWalletDtoMapperProvider.get(),
        googlePayPredicateProvider.get(),
        kidsAppLocalDataSourceProvider.get()
    )

    companion object {
        // Only wraps the providers; none of them is read until get() runs.
        @JvmStatic
        fun createFactory(
            cardsRemoteDataSourceProvider: Provider<CardsDataSource>,
            blikDataSourceProvider: Provider<BlikApi>,
            cardDtoMapperProvider: Provider<PolandCardMapper>,
            eWalletDtoMapperProvider: Provider<BlikEwalletMapper>,
            googlePayPredicateProvider: Provider<CardEligibility>,
            kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>
        ): CardPaymentMethodRepositoryFactory {
            return CardPaymentMethodRepositoryFactory(
                cardsRemoteDataSourceProvider,
                blikDataSourceProvider,
                cardDtoMapperProvider,
                eWalletDtoMapperProvider,
                googlePayPredicateProvider,
                kidsAppLocalDataSourceProvider
            )
        }

        // Argument order must match the repository constructor, because the data sources, mappers
        // and eligibility check are passed by position.
        @JvmStatic
        fun createRepository(
            cardsRemoteDataSource: CardsDataSource,
            blikDataSource: BlikApi,
            cardDtoMapper: PolandCardMapper,
            eWalletDtoMapper: BlikEwalletMapper,
            googlePayPredicate: CardEligibility,
            kidsAppLocalDataSource: KidsAppLocalDataSource
        ): CardPaymentMethodRepository {
            return CardPaymentMethodRepository(
                cardsRemoteDataSource,
                blikDataSource,
                cardDtoMapper,
                eWalletDtoMapper,
                googlePayPredicate,
                kidsAppLocalDataSource
            )
        }
    }
}
