/*
 * Creates PersonalAreaNavigationHandler through a Dagger Factory, reading the ScreenProvider from
 * its provider on each get().
 */
package app.personalarea.navigation

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.ScreenProvider

class PersonalAreaNavigationHandlerFactory(
        private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<PersonalAreaNavigationHandler> {

    /**
     * Every call asks the provider again and builds a new handler.
     */
    override fun get(): PersonalAreaNavigationHandler =
        newInstance(coreFragmentProvider.get())

    companion object {
        @JvmStatic
        fun newInstance(coreFragmentProvider: ScreenProvider): PersonalAreaNavigationHandler =
                PersonalAreaNavigationHandler(coreFragmentProvider)

        // Only stores the provider; nothing is resolved until get().
        @JvmStatic
        fun create(
                coreFragmentProvider: Provider<ScreenProvider>
        ): PersonalAreaNavigationHandlerFactory = PersonalAreaNavigationHandlerFactory(coreFragmentProvider)
    }
}
