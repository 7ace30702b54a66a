/*
 * Builds MyBusinessHomeDecorator from Dagger-style providers. create only stores the two providers
 * and does not resolve them. Resolution is deferred until get is called.
 */
package poland.mybusiness.home

import app.navigation14.NavigationRepository
import javax.inject.Provider
import dagger.internal.Factory
import navigation.shortcuts2.NavigationOptionBinder

class MyBusinessHomeDecoratorFactory(
    private val optionDecorator: Provider<NavigationOptionBinder>,
    private val navigationProvider: Provider<NavigationRepository>
) : Factory<MyBusinessHomeDecorator> {
    /**
     * Both providers are resolved on each call, and the result goes to newInstance. So every get
     * returns a new decorator.
     */
    override fun get(): MyBusinessHomeDecorator {
        return newInstance(optionDecorator.get(), navigationProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            optionDecorator: Provider<NavigationOptionBinder>,
            navigationProvider: Provider<NavigationRepository>
        ): MyBusinessHomeDecoratorFactory {
            return MyBusinessHomeDecoratorFactory(
                optionDecorator,
                navigationProvider
            )
        }

        /**
         * Takes already-resolved dependencies and passes them straight to the constructor, in the
         * same order.
         */
        @JvmStatic
        fun newInstance(
            optionDecorator: NavigationOptionBinder,
            navigationProvider: NavigationRepository
        ): MyBusinessHomeDecorator {
            return MyBusinessHomeDecorator(
                optionDecorator,
                navigationProvider
            )
        }
    }
}
