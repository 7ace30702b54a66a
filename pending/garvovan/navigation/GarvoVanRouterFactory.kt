/*
 * Builds a GarvoVanRouter from a Context provider and a BackStackObservable provider. Each get
 * reads both providers again and passes the values to createRouter, so each call constructs a new
 * router. The static create builds the factory itself.
 */
package garvovan.navigation

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

class GarvoVanRouterFactory(
    private val contextProvider: Provider<Context>,
    private val backStackObservableProvider: Provider<BackStackObservable>
) : Factory<GarvoVanRouter> {

    /**
     * The providers are read in constructor order: context first, then the back stack.
     */
    override fun get(): GarvoVanRouter {
        return createRouter(contextProvider.get(), backStackObservableProvider.get())
    }


    companion object {

        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackObservableProvider: Provider<BackStackObservable>
        ): GarvoVanRouterFactory {
            return GarvoVanRouterFactory(contextProvider, backStackObservableProvider)
        }

        @JvmStatic
        fun createRouter(
            context: Context,
            backStackObservable: BackStackObservable
        ): GarvoVanRouter {
            return GarvoVanRouter(context, backStackObservable)
        }

    }
}
