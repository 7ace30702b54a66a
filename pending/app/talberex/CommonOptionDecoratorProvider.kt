/*
 * Dagger Factory for CommonOptionDecorator: create only wraps a Provider of
 * NavigationOptionViewBinder, and each get() resolves that provider and passes the binder to
 * provideDecorator, which calls the constructor.
 */
package app.talberex

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.navigation.binding.NavigationOptionViewBinder

class CommonOptionDecoratorProvider (
    private val commonOptionDecorator: a_2<NavigationOptionViewBinder>,
) : e_2<CommonOptionDecorator> {
    /**
     * Nothing is cached here, so two calls give two separate decorators.
     */
    override fun get(): CommonOptionDecorator = provideDecorator(commonOptionDecorator.get())

    companion object {
        @JvmStatic @MethodMarker fun create(commonOptionDecorator: a_2<NavigationOptionViewBinder>): CommonOptionDecoratorProvider = CommonOptionDecoratorProvider(commonOptionDecorator)


        @JvmStatic @MethodMarker fun provideDecorator(commonOptionDecorator: NavigationOptionViewBinder): CommonOptionDecorator = CommonOptionDecorator(commonOptionDecorator)
    }
}
