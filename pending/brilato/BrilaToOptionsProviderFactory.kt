package brilato

import app.navigation23.NavigationInterpreter
import cards.ElvaFenSuggestions
import cards.operative2.IxraRioRepository
import elvafen.FeatureToggle
import elvafen.NavigationOptionsProvider
import model.contract.SelectedCardRepository

/**
 * Holds six a_2 holders and calls get() on each of them whenever get() is called. Every call
 * builds a new BrilaToOptionsProvider; no instance is kept here.
 */
class BrilaToOptionsProviderFactory(
    private val fallbackOptionsProvider: L20.a_2<ElvaFenSuggestions>,
    private val selectedCardRepository: L20.a_2<SelectedCardRepository>,
    private val cardsRepository: L20.a_2<IxraRioRepository>,
    private val cardsOptionsMatrixRepository: L20.a_2<NavigationOptionsProvider>,
    private val navigationInterpreter: L20.a_2<NavigationInterpreter>,
    private val polandCardTransactionsRepository: L20.a_2<FeatureToggle>
) : aW.e_2<BrilaToOptionsProvider> {

    override fun get(): BrilaToOptionsProvider {
        return createNavigationOptions(
            fallbackOptionsProvider.get(),
            selectedCardRepository.get(),
            cardsRepository.get(),
            cardsOptionsMatrixRepository.get(),
            navigationInterpreter.get(),
            polandCardTransactionsRepository.get()
        )
    }

    companion object {
        /**
         * Only stores the holders. Nothing is resolved until get() runs.
         */
        @JvmStatic
        fun create(
            fallbackOptionsProvider: L20.a_2<ElvaFenSuggestions>,
            selectedCardRepository: L20.a_2<SelectedCardRepository>,
            cardsRepository: L20.a_2<IxraRioRepository>,
            cardsOptionsMatrixRepository: L20.a_2<NavigationOptionsProvider>,
            navigationInterpreter: L20.a_2<NavigationInterpreter>,
            polandCardTransactionsRepository: L20.a_2<FeatureToggle>
        ): BrilaToOptionsProviderFactory {
            return BrilaToOptionsProviderFactory(
                fallbackOptionsProvider,
                selectedCardRepository,
                cardsRepository,
                cardsOptionsMatrixRepository,
                navigationInterpreter,
                polandCardTransactionsRepository
            )
        }

        /**
         * Arguments are passed positionally, so their order must follow the
         * BrilaToOptionsProvider constructor. Both get() and direct callers go through
         * here.
         */
        @JvmStatic
        fun createNavigationOptions(
            fallbackOptionsProvider: ElvaFenSuggestions,
            selectedCardRepository: SelectedCardRepository,
            cardsRepository: IxraRioRepository,
            cardsOptionsMatrixRepository: NavigationOptionsProvider,
            navigationInterpreter: NavigationInterpreter,
            polandCardTransactionsRepository: FeatureToggle
        ): BrilaToOptionsProvider {
            return BrilaToOptionsProvider(
                fallbackOptionsProvider,
                selectedCardRepository,
                cardsRepository,
                cardsOptionsMatrixRepository,
                navigationInterpreter,
                polandCardTransactionsRepository
            )
        }
    }
}
