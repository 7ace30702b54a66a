/*
 * Dagger factory for CombinedNavigationOptionDecorator. get resolves both providers on every call
 * and passes them to newInstance, so it caches nothing and each call builds a new decorator.
 * create only wraps the providers and does not resolve them.
 */
package app.poland.navigation2

import javax.inject.Provider
import dagger.internal.Factory
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator

class CombinedNavigationOptionDecoratorFactory(
    private val polandOptionDecoratorProvider: Provider<PolandOptionDecorator>,
    private val commonOptionDecoratorProvider: Provider<NavigationOptionViewBinder>,
) : Factory<CombinedNavigationOptionDecorator> {
    /**
     * Providers are read in the decorator's constructor order: the Poland decorator first and the
     * common binder second.
     */
    override fun get(): CombinedNavigationOptionDecorator = newInstance(
        polandOptionDecoratorProvider.get(),
        commonOptionDecoratorProvider.get()
    )

    companion object {
        // @JvmStatic makes create and newInstance plain static methods, so Java can call them
        // without going through the companion.
        @JvmStatic
        fun create(
            polandOptionDecoratorProvider: Provider<PolandOptionDecorator>,
            commonOptionDecoratorProvider: Provider<NavigationOptionViewBinder>,
        ): CombinedNavigationOptionDecoratorFactory {
            return CombinedNavigationOptionDecoratorFactory(
                polandOptionDecoratorProvider, commonOptionDecoratorProvider
            )
        }

        @JvmStatic
        fun newInstance(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder,
        ): CombinedNavigationOptionDecorator {
            return CombinedNavigationOptionDecorator(polandOptionDecorator, commonOptionDecorator)
        }
    }
}
