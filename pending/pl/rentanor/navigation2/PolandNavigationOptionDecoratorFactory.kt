/*
 * Supplies PolandNavigationOptionDecorator to Dagger. The factory holds providers for the Poland
 * option decorator and the view binder, and get() resolves both on every call and passes them to
 * createDecorator, which calls the constructor with them in the same order. create only stores the
 * providers, so neither dependency is resolved until get() runs.
 */
package pl.rentanor.navigation2

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator

class PolandNavigationOptionDecoratorFactory(
    private val polandOptionDecorator: javax.inject.Provider<PolandOptionDecorator>,
    private val commonOptionDecorator: javax.inject.Provider<NavigationOptionViewBinder>
) : dagger.internal.Factory<PolandNavigationOptionDecorator> {

    override fun get(): PolandNavigationOptionDecorator {
        return createDecorator(polandOptionDecorator.get(), commonOptionDecorator.get())
    }

    companion object {
        @JvmStatic
        fun create(
            polandOptionDecorator: javax.inject.Provider<PolandOptionDecorator>,
            commonOptionDecorator: javax.inject.Provider<NavigationOptionViewBinder>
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
