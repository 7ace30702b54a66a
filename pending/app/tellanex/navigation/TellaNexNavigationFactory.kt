/*
 * Dagger-style factory that builds a TellaNexNavigationHandler, resolving the ScreenProvider from
 * its Provider on each get call.
 */
package app.tellanex.navigation

import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory
import javax.inject.Provider

class TellaNexNavigationFactory(
    private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<TellaNexNavigationHandler> {

    override fun get(): TellaNexNavigationHandler = createHandler(coreFragmentProvider.get())

    companion object {
        @JvmStatic
        fun create(coreFragmentProvider: Provider<ScreenProvider>): TellaNexNavigationFactory =
            TellaNexNavigationFactory(coreFragmentProvider)

        // Takes an already resolved ScreenProvider, so a handler can be built without going
        // through a Provider.
        @JvmStatic
        fun createHandler(coreFragmentProvider: ScreenProvider): TellaNexNavigationHandler =
            TellaNexNavigationHandler(coreFragmentProvider)
    }
}
