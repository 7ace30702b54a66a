/*
 * Static helper that writes the given AmountFormatter into the decorator field of an
 * InsuranceProtectionItem, which bindViewHolder needs for labels and number grouping.
 */
package app.home.items

import annotations.MethodMarker
import app.payments.AmountFormatter
import injection2.Marker2

class ProtectionInsuranceItemInjector :
    Marker2<app.home.items.InsuranceProtectionItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(
            instance: app.home.items.InsuranceProtectionItem,
            gpProductDecorator: AmountFormatter
        ) {
            instance.decorator = gpProductDecorator
        }
    }
}
