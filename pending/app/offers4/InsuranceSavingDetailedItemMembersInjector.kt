/*
 * Holds the static setter that assigns productDecorator on an InsuranceSavingDetailedItem, the
 * field its bind uses to format the subtitle digits.
 */
package app.offers4

import annotations.MethodMarker
import decorators.GpProductDecorator
import app.protection.Marker

class InsuranceSavingDetailedItemMembersInjector : Marker<InsuranceSavingDetailedItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectProductDecorator(instance: InsuranceSavingDetailedItem, gpProductDecorator: GpProductDecorator) {
            instance.productDecorator = gpProductDecorator
        }
    }
}
