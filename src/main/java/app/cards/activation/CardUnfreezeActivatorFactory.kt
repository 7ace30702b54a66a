package app.cards.activation

import elvafen.CardEligibilityChecker
import javax.inject.Provider
import app.operative.CardUnfreezeFlow
import app.operative.ScaFlow
import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Dagger factory for CardUnfreezeActivator that holds one provider per constructor argument. get
 * resolves all three providers on every call and passes them in constructor order through
 * newInstance, so each call builds a new activator. The provider named cardRepository supplies the
 * CardEligibilityChecker, not the ScaFlow.
 */
class CardUnfreezeActivatorFactory(
    private val unfreezeRepository: Provider<CardUnfreezeFlow>,
    private val activateRepository: Provider<ScaFlow>,
    private val cardRepository: Provider<CardEligibilityChecker>
) : Factory<CardUnfreezeActivator> {
    override fun get(): CardUnfreezeActivator = CardUnfreezeActivatorFactory.newInstance(
        unfreezeRepository.get(),
        activateRepository.get(),
        cardRepository.get(),
    )

    companion object {
        // Only wraps the providers, and nothing is resolved until get is called.
        @MethodMarker
        @JvmStatic
        fun create(
            unfreezeRepository: Provider<CardUnfreezeFlow>,
            activateRepository: Provider<ScaFlow>,
            cardRepository: Provider<CardEligibilityChecker>,
        ): CardUnfreezeActivatorFactory = CardUnfreezeActivatorFactory(
            unfreezeRepository,
            activateRepository,
            cardRepository,
        )

        // Argument order matches the CardUnfreezeActivator constructor: unfreeze flow, SCA flow,
        // eligibility checker.
        @MethodMarker
        fun newInstance(
            unfreezeRepository: CardUnfreezeFlow,
            activateRepository: ScaFlow,
            cardRepository: CardEligibilityChecker
        ): CardUnfreezeActivator = CardUnfreezeActivator(unfreezeRepository, activateRepository, cardRepository)
    }

}
