/*
 * Gathers personal-area settings data into one OfferDetails value. prepareFlow reads five sources
 * in turn: a config node flag, the offer for the config-alerts location, a label, the saved theme,
 * and whether the selected customer context is a proxy. It then emits them once, together.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import agreements.api.AgreementLabelProvider
import app.config.NodeLookup
import app.core.result.getOrDefault
import app.customer.context.CustomerContextProvider
import globalposition.alerts.GlobalPositionAlertManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import locations.PersonalAreaLocation
import model.offer.OfferDetails
import telvera.GartaZaRepository

class GetPersonalAreaSettingsUseCase(
    private val appConfigRepository: NodeLookup,
    private val commonRepository: GartaZaRepository,
    private val getPersonalAreaSettingsRepository: AgreementLabelProvider,
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, OfferDetails>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<OfferDetails> = flow {
        // The flag is set by whether the config holds an enableAppInfo node.
        val enableAppInfo = appConfigRepository.hasNode("enableAppInfo")
        val offer: Offer? = commonRepository.getOfferForLocation(
            PersonalAreaLocation.PersonalArea.CONFIG_ALERTS
        )
        val billingLabel = getPersonalAreaSettingsRepository.label
        // Null when getGlobalPositionPreferences returns null, so OfferDetails can receive a null
        // theme.
        val theme: ThemeSelectionType? = globalUserPrefsRepository.getGlobalPositionPreferences()?.theme

        // A failed context lookup counts as not being a proxy
        val isProxy = customerRepository.fetchContextList().map {
            // single requires exactly one selected context, and none or several makes it throw
            // instead of picking one.
            val customerModel = it.single { contextList ->
                contextList.isSelected
            }
            customerModel.type == ContextTypeModel.PROXY
        }.getOrDefault(false)

        // Emits a single value and completes, so collectors get one snapshot rather than ongoing
        // updates.
        emit(OfferDetails(enableAppInfo, offer, billingLabel, theme, isProxy))
    }
}
