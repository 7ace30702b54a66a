/*
 * Provides a static hook that assigns the given AmountFormatter to an InsuranceProtectionAdapter's
 * decorator, the same field the adapter's own init block fills.
 */
package app.offers4

import annotations.MethodMarker

import app.payments.AmountFormatter

import injection2.Marker2

class InsuranceProtectionInjector : Marker2<InsuranceProtectionAdapter> {
    companion object {
        const val MAX_SIZE: Int = 8

        @JvmStatic
        @MethodMarker
        fun injectDecorator(
            instance: InsuranceProtectionAdapter,
            gpProductDecorator: AmountFormatter
        ) {
            instance.decorator =
                gpProductDecorator
        }
    }
}
