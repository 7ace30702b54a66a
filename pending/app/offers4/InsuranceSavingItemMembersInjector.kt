/*
 * Holds the static setter that assigns productDecorator on an InsuranceSavingItem, the field its
 * bind reads for labels and formatting.
 */
package app.offers4

import annotations.MethodMarker
import decorators.GpProductDecorator
import app.protection.Marker

class InsuranceSavingItemMembersInjector : Marker<InsuranceSavingItem> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectProductDecorator(instance: InsuranceSavingItem, gpProductDecorator: GpProductDecorator) {
            instance.productDecorator = gpProductDecorator
        }
    }
}
