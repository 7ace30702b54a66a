/*
 * Provides a static hook that assigns an AmountFormatter to a LegacyInsuranceProtectionAdapter's
 * decorator, the same field that adapter's init block otherwise fills through InjectionComponent.
 */
package app.offers4

import annotations.MethodMarker

import app.payments.AmountFormatter

import injection2.Marker2

class LegacyInsuranceProtectionInjector : Marker2<LegacyInsuranceProtectionAdapter> {
    companion object {
        const val MAX_SIZE: Int = 8

        @JvmStatic
        @MethodMarker
        fun injectDecorator(
            instance: LegacyInsuranceProtectionAdapter,
            gpProductDecorator: AmountFormatter
        ) {
            instance.decorator =
                gpProductDecorator
        }
    }
}
