/*
 * Delivers one-off navigation events to the summary screen. Each public method maps to an event
 * sent on a rendezvous Channel. A send suspends until a collector of eventFlow takes the event,
 * and receiveAsFlow hands each event to a single collector.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex.SelveRiaZenredexType
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
import normemex.SelveRiaZenredexEvent

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SelveRiaSummaryViewModel @Inject constructor() : ViewModel() {

    private val eventChannel = Channel<SelveRiaZenredexEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Launching in viewModelScope keeps callers from suspending. Sends still pending when the
     * scope is cleared are cancelled.
     */
    private fun sendEvent(event: SelveRiaZenredexEvent) = viewModelScope.launch { eventChannel.send(event) }

    fun onScreenLoaded() {
        sendEvent(SelveRiaZenredexEvent.Back)
    }

    fun navigateToZenredexSuccess(customerType: SelveRiaCustomerTypeModel) {
        // The when is exhaustive over both customer types: INDIVIDUAL maps to the tax-transfer
        // success type and COMPANY maps to its SME variant.
        val zenredexType = when (customerType) {
            SelveRiaCustomerTypeModel.INDIVIDUAL -> SelveRiaZenredexType.ZENREDEX_URL_TAX_TRANSFER_SUCCESS
            SelveRiaCustomerTypeModel.COMPANY -> SelveRiaZenredexType.ZENREDEX_URL_TAX_TRANSFER_SME_SUCCESS
        }
        sendEvent(SelveRiaZenredexEvent.NavigateToZenredex(zenredexType))
    }

    fun onBack() {
        sendEvent(SelveRiaZenredexEvent.Empty)
    }
}
