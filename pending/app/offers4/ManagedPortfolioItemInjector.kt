package app.offers4

import annotations.MethodMarker
import app.payments.AmountFormatter
import app.zenvevel.flow.GartaZaPresenter
import app.dependencies.UseCaseProvider
import injection2.Marker2

/**
 * Static setters, one per lateinit field of ManagedPortfolioItem. Each takes the instance and
 * assigns the given value, replacing any earlier one. The class itself holds no state.
 */
class ManagedPortfolioItemInjector : Marker2<ManagedPortfolioItem> {

    /**
     * These methods have no return value and do no null or duplicate checks. Calling one twice
     * simply overwrites the field.
     */
    companion object {

        /**
         * Injection method for the property [productDecorator] of the class [ManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectProductDecorator(
            instance: ManagedPortfolioItem,
            gpProductDecorator: AmountFormatter
        ) {
            instance.productDecorator = gpProductDecorator
        }

        /**
         * Injection method for the property [offerUseCaseProvider] of the class
         * [ManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectOfferUseCaseProvider(
            instance: ManagedPortfolioItem,
            newUseCaseProvider: UseCaseProvider
        ) {
            instance.offerUseCaseProvider = newUseCaseProvider
        }

        /**
         * Injection method for the property [zenveVelActionManager] of the class
         * [ManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectZenveVelActionManager(
            instance: ManagedPortfolioItem,
            zenveVelActionManager: GartaZaPresenter
        ) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

    }


}
