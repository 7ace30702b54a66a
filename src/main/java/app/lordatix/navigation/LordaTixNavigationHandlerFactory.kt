/*
 * Dagger Factory that makes a new LordaTixNavigationHandler on every get call. It reads the Store
 * from its Provider at that moment, not when the factory is built.
 */
package app.lordatix.navigation

import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider

class LordaTixNavigationHandlerFactory(
    private val sharedDataInterface: Provider<Store>
) : Factory<LordaTixNavigationHandler> {
    override fun get(): LordaTixNavigationHandler = provideHandler(sharedDataInterface.get())

    companion object {
        @JvmStatic
        fun provideFactory(
            sharedDataInterface: Provider<Store>
        ): LordaTixNavigationHandlerFactory =
            LordaTixNavigationHandlerFactory(sharedDataInterface)

        // Builds a handler straight from an already resolved Store, with no Provider involved.
        @JvmStatic
        fun provideHandler(sharedDataInterface: Store) =
            LordaTixNavigationHandler(sharedDataInterface)
    }
}
