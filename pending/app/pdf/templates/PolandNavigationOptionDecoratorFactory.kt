/*
 * Dagger factory for PolandNavigationOptionDecorator, holding one provider for each of its two
 * constructor dependencies. The dependency graph can either call create with the providers and
 * later call get, or call newInstance directly with values it has already resolved.
 */
package app.pdf.templates

import app.navigation.deeplink.PolandOptionDecorator
import javax.inject.Provider
import dagger.internal.Factory
import app.navigation.binding.NavigationOptionViewBinder

public class PolandNavigationOptionDecoratorFactory(
    private val polandOptionDecorator: Provider<PolandOptionDecorator>,
    private val commonOptionDecorator: Provider<NavigationOptionViewBinder>,
) : Factory<PolandNavigationOptionDecorator> {
    /**
     * Calls get on both providers at call time, so each call builds a fresh decorator from
     * whatever those providers return.
     */
    override fun get(): PolandNavigationOptionDecorator =
        newInstance(polandOptionDecorator.get(), commonOptionDecorator.get())

    public companion object {
        @JvmStatic
        public fun create(
            polandOptionDecorator: Provider<PolandOptionDecorator>,
            commonOptionDecorator: Provider<NavigationOptionViewBinder>,
        ): PolandNavigationOptionDecoratorFactory =
            PolandNavigationOptionDecoratorFactory(
                polandOptionDecorator,
                commonOptionDecorator,
            )

        // Only forwards its arguments to the constructor, in the same order.
        @JvmStatic
        public fun newInstance(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder,
        ): PolandNavigationOptionDecorator = PolandNavigationOptionDecorator(
                polandOptionDecorator,
                commonOptionDecorator
            )
    }
}
