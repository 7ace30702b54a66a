/*
 * Dagger factory for SendMoneyNavigationProvider: it holds providers for the fallback items, the
 * navigation port and the finder, and it resolves all three only when get runs, passing them to
 * newInstance in constructor order.
 */
package sendmoney.navigation

import annotations.MethodMarker
import app.navigation2.NavigationFinder
import app.port.NavigationPort
import dagger.internal.Factory
import javax.inject.Provider
import navigation4.NavigationItems

internal class SendMoneyNavigationProviderFactory(
    private val fallbackOptionsProvider: Provider<NavigationItems>,
    private val sendMoneyOptionsMatrixRepository: Provider<NavigationPort>,
    private val navigationFinder: Provider<NavigationFinder>
) : Factory<SendMoneyNavigationProvider> {

    /**
     * Each call resolves the three providers again and returns a new provider object; the argument
     * order must match the constructor.
     */
    override fun get(): SendMoneyNavigationProvider =
        newInstance(
            fallbackOptionsProvider.get(),
            sendMoneyOptionsMatrixRepository.get(),
            navigationFinder.get()
        )

    companion object {
        // create only stores the providers, so nothing is built until get runs.
        @JvmStatic
        @MethodMarker
        fun create(
            fallbackOptionsProvider: Provider<NavigationItems>,
            sendMoneyOptionsMatrixRepository: Provider<NavigationPort>,
            navigationFinder: Provider<NavigationFinder>
        ): SendMoneyNavigationProviderFactory =
            SendMoneyNavigationProviderFactory(
                fallbackOptionsProvider,
                sendMoneyOptionsMatrixRepository,
                navigationFinder
            )

        // newInstance takes ready instances and calls the constructor directly, with no provider
        // lookups.
        @MethodMarker
        fun newInstance(
            fallbackOptionsProvider: NavigationItems,
            sendMoneyOptionsMatrixRepository: NavigationPort,
            navigationFinder: NavigationFinder
        ): SendMoneyNavigationProvider =
            SendMoneyNavigationProvider(
                fallbackOptionsProvider,
                sendMoneyOptionsMatrixRepository,
                navigationFinder
            )
    }
}
