/*
 * Provides a static setter that assigns a UseCaseFactory to a CarouselOfferItem's internal
 * lateinit stockUseCases; @JvmStatic makes it callable as a plain static method.
 */
package app.offers4

import annotations.MethodMarker
import es.landatec.apps.domain.use_cases.UseCaseFactory
import injection2.Marker2

class CarouselOfferItemInjector : Marker2<CarouselOfferItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun setStockUseCases(instance: CarouselOfferItem, useCaseProvider: UseCaseFactory) {
            instance.stockUseCases = useCaseProvider
        }
    }
}
