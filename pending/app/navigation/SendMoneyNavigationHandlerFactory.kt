/*
 * Implements Dagger's Factory for SendMoneyNavigationHandler. It keeps one Provider per
 * constructor dependency, and get() resolves all four at call time and passes them to newInstance.
 * The static create and newInstance give Java callers a way to build the factory or the handler
 * without an instance.
 */
package app.navigation

import android.content.Context
import app.customerform.Validatable
import javax.inject.Provider
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory

class SendMoneyNavigationHandlerFactory(
    private val contextProvider: Provider<Context>,
    private val coreFragmentProviderProvider: Provider<ScreenProvider>,
    private val globalNavigatorProvider: Provider<GlobalNavigator>,
    private val polandKidsAppRepositoryProvider: Provider<Validatable>,
) : Factory<SendMoneyNavigationHandler> {

    /**
     * Each call asks every provider again and constructs a new handler. Repeated calls on this
     * factory never return the same object.
     */
    override fun get(): SendMoneyNavigationHandler {
        return newInstance(
            contextProvider.get(),
            coreFragmentProviderProvider.get(),
            globalNavigatorProvider.get(),
            polandKidsAppRepositoryProvider.get(),
        )
    }

    companion object {
        /**
         * Only wraps the providers. Nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            context: Provider<Context>,
            coreFragmentProvider: Provider<ScreenProvider>,
            globalNavigator: Provider<GlobalNavigator>,
            polandKidsAppRepository: Provider<Validatable>,
        ): SendMoneyNavigationHandlerFactory =
            SendMoneyNavigationHandlerFactory(context, coreFragmentProvider, globalNavigator, polandKidsAppRepository)

        /**
         * Takes already resolved dependencies and passes them to the handler's constructor in the
         * same order.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            coreFragmentProvider: ScreenProvider,
            globalNavigator: GlobalNavigator,
            polandKidsAppRepository: Validatable,
        ): SendMoneyNavigationHandler =
            SendMoneyNavigationHandler(context, coreFragmentProvider, globalNavigator, polandKidsAppRepository)
    }
}
