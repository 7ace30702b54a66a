/*
 * Creates LorroRenNavigationHandler as a Dagger Factory around a ScreenProvider provider.
 */
package app.lorroren.navigation

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.ScreenProvider

class LorroRenNavigationHandlerFactory(
        private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<LorroRenNavigationHandler> {

    /**
     * Resolves the provider on each call, so each get() yields a new handler.
     */
    override fun get(): LorroRenNavigationHandler =
        newInstance(coreFragmentProvider.get())

    companion object {
        @JvmStatic
        fun newInstance(coreFragmentProvider: ScreenProvider): LorroRenNavigationHandler =
                LorroRenNavigationHandler(coreFragmentProvider)

        // Stores the provider unresolved.
        @JvmStatic
        fun create(coreFragmentProvider: Provider<ScreenProvider>): LorroRenNavigationHandlerFactory =
            LorroRenNavigationHandlerFactory(coreFragmentProvider)
    }
}
