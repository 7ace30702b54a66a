/*
 * Dagger-style Factory for TransactionPdfOptionDecorator, with the same shape as the loan shortcut
 * factory. get resolves both providers and builds a new decorator on every call. create stores the
 * providers without resolving them, and newDecorator constructs directly from resolved
 * dependencies.
 */
package cymeto

import app.navigation.binding.NavigationOptionViewBinder
import javax.inject.Provider
import dagger.internal.Factory
import app.navigation.deeplink.PolandOptionDecorator

class TransactionPdfOptionDecoratorFactory(
    private val polandOptionDecorator: Provider<PolandOptionDecorator>,
    private val commonOptionDecorator: Provider<NavigationOptionViewBinder>
) : Factory<TransactionPdfOptionDecorator> {
    /**
     * No instance is kept here, so any scoping comes from whatever wraps this factory.
     */
    override fun get(): TransactionPdfOptionDecorator =
        newDecorator(
            polandOptionDecorator = this.polandOptionDecorator.get(),
            commonOptionDecorator = this.commonOptionDecorator.get(),
        )

    public companion object Creator {
        @JvmStatic
        public fun create(
            polandOptionDecorator: Provider<PolandOptionDecorator>,
            commonOptionDecorator: Provider<NavigationOptionViewBinder>
        ): TransactionPdfOptionDecoratorFactory =
            TransactionPdfOptionDecoratorFactory(
                polandOptionDecorator = polandOptionDecorator,
                commonOptionDecorator = commonOptionDecorator
            )

        @JvmStatic
        public fun newDecorator(
            polandOptionDecorator: PolandOptionDecorator,
            commonOptionDecorator: NavigationOptionViewBinder
        ): TransactionPdfOptionDecorator =
            TransactionPdfOptionDecorator(
                polandOptionDecorator = polandOptionDecorator,
                commonOptionDecorator = commonOptionDecorator
            )
    }
}
