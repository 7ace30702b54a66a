package app.offers4

import annotations.MethodMarker
import app.payments.AmountFormatter
import app.zenvevel.flow.GartaZaPresenter
import app.dependencies.UseCaseProvider
import injection2.Marker2

/**
 * Static setters, one per lateinit field of NotManagedPortfolioItem. Each takes the instance and
 * assigns the given value, replacing any earlier one. The class itself holds no state.
 */
class NotManagedPortfolioItemInjector : Marker2<NotManagedPortfolioItem> {

    /**
     * These methods have no return value and do no null or duplicate checks. Calling one twice
     * simply overwrites the field.
     */
    companion object {

        /**
         * Injection method for the property [productDecorator] of the class
         * [NotManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectProductDecorator(
            instance: NotManagedPortfolioItem,
            gpProductDecorator: AmountFormatter
        ) {
            instance.productDecorator = gpProductDecorator
        }

        /**
         * Injection method for the property [offerUseCaseProvider] of the class
         * [NotManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectOfferUseCaseProvider(
            instance: NotManagedPortfolioItem,
            newUseCaseProvider: UseCaseProvider
        ) {
            instance.offerUseCaseProvider = newUseCaseProvider
        }

        /**
         * Injection method for the property [zenveVelActionManager] of the class
         * [NotManagedPortfolioItem].
         */
        @JvmStatic
        @MethodMarker
        fun injectZenveVelActionManager(
            instance: NotManagedPortfolioItem,
            zenveVelActionManager: GartaZaPresenter
        ) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

    }


}
