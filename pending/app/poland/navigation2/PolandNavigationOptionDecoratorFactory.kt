/*
 * Dagger factory for PolandNavigationOptionDecorator. get resolves both providers on every call
 * and builds a new decorator through newInstance, so the factory holds no instance. create only
 * wraps the providers.
 */
package app.poland.navigation2

import javax.inject.Provider
import dagger.internal.Factory
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator

class PolandNavigationOptionDecoratorFactory(
    private val polandOptionDecoratorProvider: Provider<PolandOptionDecorator>,
    private val commonOptionDecoratorProvider: Provider<NavigationOptionViewBinder>,
) : Factory<PolandNavigationOptionDecorator> {
    /**
     * Providers are read in constructor order, with the Poland decorator first.
     */
    override fun get(): PolandNavigationOptionDecorator = newInstance(
        polandOptionDecoratorProvider.get(),
        commonOptionDecoratorProvider.get()
    )

    companion object {
        // @JvmStatic exposes create and newInstance as static methods for Java callers, so neither
        // needs a factory instance.
        @JvmStatic
        fun create(
            polandOptionDecoratorProvider: Provider<PolandOptionDecorator>,
            commonOptionDecoratorProvider: Provider<NavigationOptionViewBinder>,
        ): PolandNavigationOptionDecoratorFactory {
            return PolandNavigationOptionDecoratorFactory(
                polandOptionDecoratorProvider, commonOptionDecoratorProvider
            )
        }

        @JvmStatic
        fun newInstance(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder,
        ): PolandNavigationOptionDecorator {
            return PolandNavigationOptionDecorator(polandOptionDecorator, commonOptionDecorator)
        }
    }
}
