/*
 * Sets the view's string loader for the injection component, which the view calls from its init
 * block before any rate text is formatted.
 */
package com.calnono.one.components.view.exchangerate

import injection2.Marker2
import app.resources5.LocalizedStrings

class ExchangeRateAmountViewInjector : Marker2<OneExchangeRateAmountView> {
    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: OneExchangeRateAmountView,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
