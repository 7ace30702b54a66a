/*
 * Holds a static hook that assigns an AmountFormatter to a FundListItem's productDecorator, so
 * injection code can set that dependency from outside the item.
 */
package app.offers4

import annotations.MethodMarker

import app.payments.AmountFormatter

import injection2.Marker2

class GpProductInjector : Marker2<FundListItem> {

    companion object {
        const val MAX_SIZE: Int = 8

        @JvmStatic
        @MethodMarker
        fun injectDecorator(
            instance: FundListItem,
            gpProductDecorator: AmountFormatter
        ) {
            instance.productDecorator =
                gpProductDecorator
        }
    }
}
