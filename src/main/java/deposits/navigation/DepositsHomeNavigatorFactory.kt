/*
 * Builds DepositsHomeNavigator instances for Dagger and reads the ScreenProvider from its Provider
 * on each get call, not at construction.
 */
package deposits.navigation

import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory
import javax.inject.Provider

class DepositsHomeNavigatorFactory(
    private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<DepositsHomeNavigator> {
    /**
     * Each call builds a new navigator; this factory keeps no instance.
     */
    override fun `get`(): DepositsHomeNavigator {
        return newNavigator(coreFragmentProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(coreFragmentProvider: Provider<ScreenProvider>): DepositsHomeNavigatorFactory =
                DepositsHomeNavigatorFactory(coreFragmentProvider)

        /**
         * Skips the Provider and wraps an already resolved ScreenProvider.
         */
        @JvmStatic
        fun newNavigator(coreFragmentProvider: ScreenProvider): DepositsHomeNavigator =
                DepositsHomeNavigator(coreFragmentProvider)
    }
}
