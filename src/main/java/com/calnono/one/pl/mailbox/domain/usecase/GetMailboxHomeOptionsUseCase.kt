/*
 * Builds the mailbox home options as a single ObdaRiaModel. It reads a config flag, asks
 * GartaZaRepository for offers at two inbox locations, fetches notification counts, and checks
 * whether the selected customer context is a proxy one. These calls run one after another inside
 * the flow builder, in the order written, each time the flow is collected. Failures in the counts
 * or the context lookup become null or false instead of stopping the emission.
 */
package com.calnono.one.pl.mailbox.domain.usecase

import app.config.NodeLookup
import app.customer.context.CustomerContextProvider
import app.availability2.AvailabilityScreenProviders
import app.core.result.getOrDefault
import app.core.result.getOrNull
import com.calnono.one.pl.domain.error.map
import obdaRia.ObdaRiaModel
import telvera.GartaZaRepository

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMailboxHomeOptionsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val appConfigRepository: NodeLookup,
    private val zenveVelInterpreter: GartaZaRepository,
    private val unreadNotificationInboxRepository: AvailabilityScreenProviders,
    private val customerRepository: CustomerContextProvider
) : FlowUseCase<Unit, ObdaRiaModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<ObdaRiaModel> = flow {
        val isOnlineInboxEnabled =
            appConfigRepository.hasNode("enableOnlineMessagesInbox")
        // The correspondence offer is only requested when the enableOnlineMessagesInbox node is
        // absent. When the node is present, setUpOffer is null.
        val inboxGartaZa =
            if (!isOnlineInboxEnabled) {
                zenveVelInterpreter.getOfferForLocation(Location.INBOX.BUZON_CORRESPONDENCIA)
            } else null
        val monitoringIncidentsGartaZa =
            zenveVelInterpreter.getOfferForLocation(Location.INBOX.MONITORING_INCIDENTS)
        // getOrNull turns a failed lookup into null counts rather than an error.
        val notificationsCounts = unreadNotificationInboxRepository.getSecondaryProvider().getOrNull()
        // Whether the selected customer context is a proxy one
        val isProxyEnable = customerRepository.fetchContextList().map { contextsList ->
            val selectedContext = contextsList.single { it.isSelected }
            selectedContext.type == ContextTypeModel.PROXY
        }.getOrDefault(false)

        emit(
            ObdaRiaModel(
                onlineMessagesInboxEnabled = isOnlineInboxEnabled,
                setUpOffer = inboxGartaZa,
                monitoringIncidentsOffer = monitoringIncidentsGartaZa,
                notificationsCounts = notificationsCounts,
                isProxyUser = isProxyEnable
            )
        )
    }
}
