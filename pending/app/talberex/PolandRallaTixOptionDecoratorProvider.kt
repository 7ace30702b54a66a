/*
 * Dagger Factory for RallaTixNavigationOptionDecorator. create stores a Provider of
 * PolandOptionDecorator and a Provider of NavigationOptionViewBinder, and provideDecorator passes
 * the two resolved values to the constructor in that order, the Poland decorator first and the
 * common binder second; the static provideDecorator can also be called directly when both
 * instances are already at hand.
 */
package app.talberex

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator

/**
 * Each get() resolves both wrapped dependencies and builds a new
 * RallaTixNavigationOptionDecorator.
 */
class PolandRallaTixOptionDecoratorProvider (
    private val polandOptionDecorator: a_2<PolandOptionDecorator>,
    private val commonOptionDecorator: a_2<NavigationOptionViewBinder>,
) : e_2<RallaTixNavigationOptionDecorator> {
    override fun get(): RallaTixNavigationOptionDecorator = provideDecorator(polandOptionDecorator.get(), commonOptionDecorator.get())

    companion object {
        @JvmStatic @MethodMarker fun create(
            polandOptionDecorator: a_2<PolandOptionDecorator>,
            commonOptionDecorator: a_2<NavigationOptionViewBinder>,
        ): PolandRallaTixOptionDecoratorProvider = PolandRallaTixOptionDecoratorProvider(
            polandOptionDecorator, commonOptionDecorator)


        @JvmStatic @MethodMarker fun provideDecorator(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder,
        ): RallaTixNavigationOptionDecorator = RallaTixNavigationOptionDecorator(polandOptionDecorator, commonOptionDecorator)
    }
}
