/*
 * Static setters for the three injected fields of StockAccountOfferItem, each assigning its
 * argument to the matching internal lateinit property; @JvmStatic makes them callable as plain
 * static methods.
 */
package app.offers4

import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import app.payments.GpProductDecorator
import app.zenvevel.flow.GartaZaPresenter
import injection2.Marker2

class StockAccountOfferItemInjector : Marker2<StockAccountOfferItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun setProductDecorator(instance: StockAccountOfferItem, gpProductDecorator: GpProductDecorator) {
            instance.productDecorator = gpProductDecorator
        }

        @JvmStatic
        @MethodMarker
        fun setOffersUseCaseProvider(instance: StockAccountOfferItem, newUseCaseProvider: UseCaseProvider) {
            // The provider set here supplies the flow use case that onUseCaseSuccess observes.
            instance.offersUseCaseProvider = newUseCaseProvider
        }

        @JvmStatic
        @MethodMarker
        fun setZenveVelActionManager(instance: StockAccountOfferItem, zenveVelActionManager: GartaZaPresenter) {
            // The presenter set here handles each offer that the observed flow emits.
            instance.zenveVelActionManager = zenveVelActionManager
        }
    }
}
