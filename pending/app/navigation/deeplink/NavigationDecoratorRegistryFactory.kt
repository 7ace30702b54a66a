/*
 * Dagger factory for the registry: create only stores the two providers, and get resolves each of
 * them on every call and passes the values to newInstance, which calls the constructor directly.
 * Each get therefore builds a fresh registry, so any single-instance behaviour has to come from
 * whatever holds this factory.
 */
package app.navigation.deeplink

import app.navigation.binding.NavigationOptionViewBinder
import dagger.internal.Factory
import javax.inject.Provider

public class NavigationDecoratorRegistryFactory(
    private val polandOptionDecorator: Provider<PolandOptionDecorator>,
    private val commonOptionDecorator: Provider<NavigationOptionViewBinder>,
) : Factory<NavigationDecoratorRegistry> {
    override fun get(): NavigationDecoratorRegistry = newInstance(
        polandOptionDecorator.get(),
        commonOptionDecorator.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            polandOptionDecorator: Provider<PolandOptionDecorator>,
            commonOptionDecorator: Provider<NavigationOptionViewBinder>,
        ): NavigationDecoratorRegistryFactory = NavigationDecoratorRegistryFactory(polandOptionDecorator,
        commonOptionDecorator)

        // Takes already resolved dependencies, so a registry can be built without any Provider;
        // get goes through here as well.
        @JvmStatic
        public fun newInstance(polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder): NavigationDecoratorRegistry =
                NavigationDecoratorRegistry(polandOptionDecorator, commonOptionDecorator)
    }
}
