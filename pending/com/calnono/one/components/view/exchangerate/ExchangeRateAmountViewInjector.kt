package com.calnono.one.components.view.exchangerate

import ui.injection.ComponentInjector
import app.resources5.LocalizedStrings

class ExchangeRateAmountViewInjector : ComponentInjector<OneExchangeRateAmountView> {
    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: OneExchangeRateAmountView,
            stringLoader: LocalizedStrings
        ) {
            // Fills the internal lateinit field directly. It must run before any rate text is
            // formatted.
            instance.stringLoader = stringLoader
        }
    }
}
