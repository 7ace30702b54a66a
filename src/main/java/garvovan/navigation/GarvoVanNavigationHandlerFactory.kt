/*
 * Builds a GarvoVanNavigationHandler from a ScreenProvider provider. Each get resolves the
 * provider again and passes the result to createHandler, so every call yields a new handler. The
 * static create builds the factory itself.
 */
package garvovan.navigation

import com.calnono.one.presentation.navigation.ScreenProvider
import javax.inject.Provider
import dagger.internal.Factory

class GarvoVanNavigationHandlerFactory(
    private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<GarvoVanNavigationHandler> {

    override fun get(): GarvoVanNavigationHandler {
        return Companion.createHandler(coreFragmentProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(coreFragmentProvider: Provider<ScreenProvider>): GarvoVanNavigationHandlerFactory {
            return GarvoVanNavigationHandlerFactory(coreFragmentProvider)
        }

        @JvmStatic
        fun createHandler(coreFragmentProvider: ScreenProvider): GarvoVanNavigationHandler {
            return GarvoVanNavigationHandler(coreFragmentProvider)
        }

    }
}
