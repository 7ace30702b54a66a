/*
 * Dagger factory for GartaVoFlowImpl: it holds the string loader and back stack providers and
 * passes their values to the constructor.
 */
package app.navigation6

import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.navigation.BackStackState

/**
 * Builds GartaVoFlowImpl from providers. Each get() reads both providers again and creates a
 * new instance.
 */
class GartaVoFlowImpl_Factory(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val internalNavigatorProvider: Provider<BackStackState>,
) : Factory<GartaVoFlowImpl> {
    override fun get(): GartaVoFlowImpl =
        newInstance(stringLoaderProvider.get(), internalNavigatorProvider.get())

    companion object {
        // Only stores the providers; nothing is read until get() is called.
        @JvmStatic
        fun create(stringLoaderProvider: Provider<LocalizedStrings>, internalNavigatorProvider: Provider<BackStackState>): GartaVoFlowImpl_Factory = GartaVoFlowImpl_Factory(stringLoaderProvider, internalNavigatorProvider)

        // Builds directly from ready values and skips the providers; get() also goes through here
        // after reading both.
        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings, internalNavigator: BackStackState): GartaVoFlowImpl = GartaVoFlowImpl(stringLoader, internalNavigator)
    }
}
