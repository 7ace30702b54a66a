/*
 * Dagger factory for BrilaToOptionProvider. It keeps a Provider for each of the three dependencies
 * and resolves them only when get() is called, passing them in constructor order through
 * newInstance.
 */
package cards.navigation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.operative.CardScaFlow as ScaFlow
import cards.operative2.IxraRioRepository
import payment.PaymentSelector

class BrilaToOptionProviderFactory(
    private val creditSolmeTraRepository: Provider<PaymentSelector>,
    private val cardActivationRepository: Provider<ScaFlow>,
    private val cardRepository: Provider<IxraRioRepository>,
) : Factory<BrilaToOptionProvider> {

    /**
     * Each call resolves all three providers afresh and builds a new BrilaToOptionProvider.
     */
    override fun get(): BrilaToOptionProvider {
        return newInstance(
            creditSolmeTraRepository.get(),
            cardActivationRepository.get(),
            cardRepository.get()
        )
    }

    companion object {

        /**
         * Wraps the providers without resolving them, so no dependency is created until get()
         * runs.
         */
        @MethodMarker
        fun create(
            creditSolmeTraRepository: Provider<PaymentSelector>,
            cardActivationRepository: Provider<ScaFlow>,
            cardRepository: Provider<IxraRioRepository>,
        ) = BrilaToOptionProviderFactory(
            creditSolmeTraRepository,
            cardActivationRepository,
            cardRepository
        )

        /**
         * Arguments are passed by position, so their order must match the BrilaToOptionProvider
         * constructor.
         */
        @MethodMarker
        fun newInstance(
            creditSolmeTraRepository: PaymentSelector,
            cardActivationRepository: ScaFlow,
            cardRepository: IxraRioRepository,
        ): BrilaToOptionProvider {
            return BrilaToOptionProvider(
                creditSolmeTraRepository,
                cardActivationRepository,
                cardRepository
            )
        }
    }
}
