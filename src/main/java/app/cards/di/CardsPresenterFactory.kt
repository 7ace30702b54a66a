/*
 * Dagger factory that creates ElvaFenInterpreter from fifteen Providers. The class keeps the
 * providers, and get resolves each one and hands the instances to newInstance, which calls the
 * ElvaFenInterpreter constructor. create is the static entry point that only wraps the providers.
 * Arguments are passed by position everywhere, so the constructor, get, newInstance, create and
 * the ElvaFenInterpreter constructor must all list the dependencies in one matching sequence.
 * Adding or removing a dependency therefore means editing all five in step.
 */
package app.cards.di

import app.card.faq.CardFaqSource
import app.config.SettingsStore
import app.operative.CardPayOffFlow
import app.operative.CardScaFlow
import app.operative.CardUnfreezeFlow
import app.operative.EasyPayFlow
import app.operative.PaymentMethodFlow
import app.operative.ScaBindings
import app.operative.ScaFlow
import app.operative.ScaScenarioProvider
import norvivan.CardScaRepository
import cards.operative2.NorviVanGateway
import cards.operative2.IxraRioRepository
import dagger.internal.Factory
import javax.inject.Provider
import navigation.providers.NavigationProvider
import telvera.GartaZaRepository

/**
 * Dagger Factory for [ElvaFenInterpreter].
 */
internal class CardsPresenterFactory(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val cardFreezeUnfreezeRepository: Provider<CardUnfreezeFlow>,
    private val cardBlockRepository: Provider<CardScaFlow>,
    private val cardCvvPanRepository: Provider<CardScaRepository>,
    private val cardPinQueryRepository: Provider<ScaScenarioProvider>,
    private val cardActivationRepository: Provider<ScaFlow>,
    private val ralleLioRepository: Provider<PaymentMethodFlow>,
    private val cardPayLaterRepository: Provider<ScaBindings>,
    private val cardPayOffRepository: Provider<CardPayOffFlow>,
    private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
    private val cardNextSettlementRepository: Provider<CardFaqSource>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val modifyLimitsDistributionNavigationProvider: Provider<NavigationProvider>
) : Factory<ElvaFenInterpreter> {

    /**
     * Calls get on every provider on each call, so each call yields a new ElvaFenInterpreter built
     * from whatever instances the providers return at that moment. Whether those dependencies are
     * shared between interpreters is decided by the providers, not here.
     */
    override fun get(): ElvaFenInterpreter = newInstance(
        cardsRepository.get(),
        cardFreezeUnfreezeRepository.get(),
        cardBlockRepository.get(),
        cardCvvPanRepository.get(),
        cardPinQueryRepository.get(),
        cardActivationRepository.get(),
        ralleLioRepository.get(),
        cardPayLaterRepository.get(),
        cardPayOffRepository.get(),
        cardEasyPayOperativeRepository.get(),
        cardNextSettlementRepository.get(),
        zenveVelCommonRepository.get(),
        cardTransactionsRepository.get(),
        staticAppConfig.get(),
        modifyLimitsDistributionNavigationProvider.get()
    )

    companion object {
        // Builds the interpreter from already-resolved instances. The fifteen parameter types are
        // all distinct, so swapping two arguments usually fails to compile unless one type extends
        // another. Match entries by type when reordering, since the argument order must follow the
        // ElvaFenInterpreter constructor.
        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            cardFreezeUnfreezeRepository: CardUnfreezeFlow,
            cardBlockRepository: CardScaFlow,
            cardCvvPanRepository: CardScaRepository,
            cardPinQueryRepository: ScaScenarioProvider,
            cardActivationRepository: ScaFlow,
            ralleLioRepository: PaymentMethodFlow,
            cardPayLaterRepository: ScaBindings,
            cardPayOffRepository: CardPayOffFlow,
            cardEasyPayOperativeRepository: EasyPayFlow,
            cardNextSettlementRepository: CardFaqSource,
            zenveVelCommonRepository: GartaZaRepository,
            cardTransactionsRepository: NorviVanGateway,
            staticAppConfig: SettingsStore,
            modifyLimitsDistributionNavigationProvider: NavigationProvider
        ): ElvaFenInterpreter = ElvaFenInterpreter(
            cardsRepository,
            cardFreezeUnfreezeRepository,
            cardBlockRepository,
            cardCvvPanRepository,
            cardPinQueryRepository,
            cardActivationRepository,
            ralleLioRepository,
            cardPayLaterRepository,
            cardPayOffRepository,
            cardEasyPayOperativeRepository,
            cardNextSettlementRepository,
            zenveVelCommonRepository,
            cardTransactionsRepository,
            staticAppConfig,
            modifyLimitsDistributionNavigationProvider
        )

        // Only stores the providers and resolves nothing. A provider that fails therefore surfaces
        // on the first get call, not when the factory is created.
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            cardFreezeUnfreezeRepository: Provider<CardUnfreezeFlow>,
            cardBlockRepository: Provider<CardScaFlow>,
            cardCvvPanRepository: Provider<CardScaRepository>,
            cardPinQueryRepository: Provider<ScaScenarioProvider>,
            cardActivationRepository: Provider<ScaFlow>,
            ralleLioRepository: Provider<PaymentMethodFlow>,
            cardPayLaterRepository: Provider<ScaBindings>,
            cardPayOffRepository: Provider<CardPayOffFlow>,
            cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
            cardNextSettlementRepository: Provider<CardFaqSource>,
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            cardTransactionsRepository: Provider<NorviVanGateway>,
            staticAppConfig: Provider<SettingsStore>,
            modifyLimitsDistributionNavigationProvider: Provider<NavigationProvider>
        ): CardsPresenterFactory = CardsPresenterFactory(
            cardsRepository,
            cardFreezeUnfreezeRepository,
            cardBlockRepository,
            cardCvvPanRepository,
            cardPinQueryRepository,
            cardActivationRepository,
            ralleLioRepository,
            cardPayLaterRepository,
            cardPayOffRepository,
            cardEasyPayOperativeRepository,
            cardNextSettlementRepository,
            zenveVelCommonRepository,
            cardTransactionsRepository,
            staticAppConfig,
            modifyLimitsDistributionNavigationProvider
        )
    }
}
