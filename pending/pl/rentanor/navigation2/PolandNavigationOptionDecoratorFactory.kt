package pl.rentanor.navigation2

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator

/**
 * Each get() resolves both dependencies at that moment and builds a new
 * PolandNavigationOptionDecorator.
 */
class PolandNavigationOptionDecoratorFactory(
    private val polandOptionDecorator: L20.a_2<PolandOptionDecorator>,
    private val commonOptionDecorator: L20.a_2<NavigationOptionViewBinder>
) : aW.e_2<PolandNavigationOptionDecorator> {

    override fun get(): PolandNavigationOptionDecorator {
        return createDecorator(polandOptionDecorator.get(), commonOptionDecorator.get())
    }

    companion object {
        @JvmStatic
        fun create(
            polandOptionDecorator: L20.a_2<PolandOptionDecorator>,
            commonOptionDecorator: L20.a_2<NavigationOptionViewBinder>
        ): PolandNavigationOptionDecoratorFactory {
            return PolandNavigationOptionDecoratorFactory(polandOptionDecorator, commonOptionDecorator)
        }

        @JvmStatic
        fun createDecorator(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder
        ): PolandNavigationOptionDecorator {
            return PolandNavigationOptionDecorator(polandOptionDecorator, commonOptionDecorator)
        }
    }
}
