/*
 * Static helper that writes the given AmountFormatter into the decorator field of an
 * InsuranceSavingDecoratedItem, filling the lateinit property that bindViewHolder reads.
 */
package app.home.items

import annotations.MethodMarker
import app.payments.AmountFormatter
import injection2.Marker2

class InsuranceSavingDecoratedItemInjector :
    Marker2<app.home.items.InsuranceSavingDecoratedItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(
            instance: app.home.items.InsuranceSavingDecoratedItem,
            gpProductDecorator: AmountFormatter
        ) {
            instance.decorator = gpProductDecorator
        }
    }
}
