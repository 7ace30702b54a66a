/*
 * A Dagger factory that produces BrilaToOptionsProvider from six injected providers. get()
 * resolves every provider and passes the results on to createNavigationOptions, which calls the
 * constructor. create only wraps the providers, so nothing is resolved until get() runs.
 */
package brilato

import app.navigation23.NavigationInterpreter
import cards.ElvaFenSuggestions
import cards.operative2.IxraRioRepository
import elvafen.FeatureToggle
import elvafen.NavigationOptionsProvider
import app.cardselection.SelectedCardRepository

/**
 * Holds six a_2 holders and calls get() on each of them whenever get() is called. Every call
 * builds a new BrilaToOptionsProvider; no instance is kept here.
 */
class BrilaToOptionsProviderFactory(
    private val fallbackOptionsProvider: javax.inject.Provider<ElvaFenSuggestions>,
    private val selectedCardRepository: javax.inject.Provider<SelectedCardRepository>,
    private val cardsRepository: javax.inject.Provider<IxraRioRepository>,
    private val cardsOptionsMatrixRepository: javax.inject.Provider<NavigationOptionsProvider>,
    private val navigationInterpreter: javax.inject.Provider<NavigationInterpreter>,
    private val polandCardTransactionsRepository: javax.inject.Provider<FeatureToggle>
) : dagger.internal.Factory<BrilaToOptionsProvider> {

    /**
     * Providers are resolved in constructor order on every call. If a provider hands out new
     * objects, each returned instance gets its own dependencies.
     */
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
         * Stores the six providers without calling any of them; this is the static entry point for
         * building the factory.
         */
        @JvmStatic
        fun create(
            fallbackOptionsProvider: javax.inject.Provider<ElvaFenSuggestions>,
            selectedCardRepository: javax.inject.Provider<SelectedCardRepository>,
            cardsRepository: javax.inject.Provider<IxraRioRepository>,
            cardsOptionsMatrixRepository: javax.inject.Provider<NavigationOptionsProvider>,
            navigationInterpreter: javax.inject.Provider<NavigationInterpreter>,
            polandCardTransactionsRepository: javax.inject.Provider<FeatureToggle>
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
            // Builds a new instance on every call. Keeping a single shared instance is left to
            // whatever wraps this factory.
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
