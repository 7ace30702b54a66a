/*
 * Builds a CardUnfreezeRepositoryImpl from seven injected dependencies in Dagger's Factory style.
 * The class keeps Provider handles, get resolves them, and the companion's provideInstance does
 * the actual construction. create only wraps the providers into a factory without resolving any of
 * them, so no dependency is obtained until get is called.
 */
package app.cards.factory

import annotations.MethodMarker
import app.config.SettingsStore
import app.cards.repository.CardRepository
import session.navigation.SessionNavigationOptionsSource
import app.cards.data.CardsDataSource
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.images.CardImageProvider
import javax.inject.Provider

/**
 * Holds providers rather than instances so each dependency is looked up lazily at get time; the
 * constructor itself performs no resolution or checking.
 */
class CardRepositoryFactory(
    private val cardLocalDataSource: Provider<CardRepository>,
    private val cardsOptionsMatrixRepositoryImpl: Provider<SessionNavigationOptionsSource>,
    private val cardsRemoteDataSource: Provider<CardsDataSource>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val productLogoProvider: Provider<CardImageProvider>,
    private val languageRepository: Provider<LanguageStore>,
    private val staticAppConfig: Provider<SettingsStore>,
) : Factory<CardUnfreezeRepositoryImpl> {
    /**
     * Calls each provider's get once per invocation, in constructor order, and hands the results
     * to provideInstance. Every call therefore builds a fresh CardUnfreezeRepositoryImpl, while
     * whether the dependencies themselves are shared depends on what the providers return.
     */
    override operator fun get(): CardUnfreezeRepositoryImpl = provideInstance(
        cardLocalDataSource.get(),
        cardsOptionsMatrixRepositoryImpl.get(),
        cardsRemoteDataSource.get(),
        oapChallengesRemoteDataSource.get(),
        productLogoProvider.get(),
        languageRepository.get(),
        staticAppConfig.get()
    )

    companion object {
        // JvmStatic makes create callable as a static method from Java; it only stores the seven
        // providers in a new factory.
        @JvmStatic
        @MethodMarker
        fun create(
            cardLocalDataSource: Provider<CardRepository>,
            cardsOptionsMatrixRepositoryImpl: Provider<SessionNavigationOptionsSource>,
            cardsRemoteDataSource: Provider<CardsDataSource>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            productLogoProvider: Provider<CardImageProvider>,
            languageRepository: Provider<LanguageStore>,
            staticAppConfig: Provider<SettingsStore>,
        ): CardRepositoryFactory {
            return CardRepositoryFactory(
                cardLocalDataSource,
                cardsOptionsMatrixRepositoryImpl,
                cardsRemoteDataSource,
                oapChallengesRemoteDataSource,
                productLogoProvider,
                languageRepository,
                staticAppConfig
            )
        }

        // Builds directly from already-resolved dependencies, so callers that hold instances can
        // skip the providers; the arguments are forwarded positionally, so their order must match
        // CardUnfreezeRepositoryImpl's constructor.
        @MethodMarker
        fun provideInstance(
            cardLocalDataSource: CardRepository,
            cardsOptionsMatrixRepositoryImpl: SessionNavigationOptionsSource,
            cardsRemoteDataSource: CardsDataSource,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            productLogoProvider: CardImageProvider,
            languageRepository: LanguageStore,
            staticAppConfig: SettingsStore,
        ): CardUnfreezeRepositoryImpl {
            return CardUnfreezeRepositoryImpl(
                cardLocalDataSource,
                cardsOptionsMatrixRepositoryImpl,
                cardsRemoteDataSource,
                oapChallengesRemoteDataSource,
                productLogoProvider,
                languageRepository,
                staticAppConfig
            )
        }
    }
}
