/*
 * Maps a flow of NewRecipientIbanState to their nullable ibanCountryValue strings, and every
 * collect runs the source again through a new IbanCountryValueCollector.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IbanCountryValueFlow(private val source: Flow<NewRecipientIbanState>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect(IbanCountryValueCollector(collector))
}
