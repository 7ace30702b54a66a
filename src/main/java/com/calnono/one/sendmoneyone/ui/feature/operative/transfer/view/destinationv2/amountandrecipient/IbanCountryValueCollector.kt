/*
 * Unwraps each emitted value as a NewRecipientIbanState and forwards its nullable
 * ibanCountryValue, and a value of any other type throws ClassCastException.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import kotlinx.coroutines.flow.FlowCollector

internal class IbanCountryValueCollector<T>(private val collector: FlowCollector<String?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as NewRecipientIbanState
        collector.emit(value.ibanCountryValue)
    }
}
