/*
 * Builds the alert home list by merging the products from AlertListProvider with the alert
 * configurations from DalteDorBridge. Each product is matched to configurations by contract id. It
 * is then copied with whether it has any, how many are enabled, and one summary item per
 * configuration. A failed configuration lookup counts as no configurations, so the products are
 * still emitted, all unedited.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.AlertListProvider
import alerts.DalteDorBridge
import alerts.model.AlertConfigurationModel
import alerts.model.AlertHomeProductAlertsModel
import alerts.model.AlertHomeProductModel
import com.calnono.one.daltedor.domain.model.AlertHomeProductValueType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.core.result.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDalteDorHomeDataUseCase(
    private val dalteDorGPRepository: AlertListProvider,
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<AlertHomeProductModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<AlertHomeProductModel>> = flow {
        val products: List<AlertHomeProductModel> = dalteDorGPRepository.getAlerts()
        // A failure result and a null configuration list both end up as an empty list here.
        val configurations: List<AlertConfigurationModel> = dalteDorRepository
            .observeAlertsState()
            .getOrNull()
            ?.alertConfigurations
            .orEmpty()

        val result = products.map { product ->
            // Configurations linked to this product's contract
            val matching = configurations.filter {
                val cid = it.contract?.id
                // Configurations with a blank or missing contract id never match, even when the
                // product's contractId is also blank.
                !cid.isNullOrBlank() && cid == product.contractId
            }
            // For example, two matching configurations with one enabled give isEdited = true,
            // enabledAlertsCount = 1 and two alerts.
            product.copy(
                isEdited = matching.isNotEmpty(),
                enabledAlertsCount = matching.count { it.isEnabled },
                alerts = matching.map { it.toHomeItem() }
            )
        }

        emit(result)
    }

    /**
     * valueType, when present, must name an AlertHomeProductValueType constant in any letter case,
     * because it is upper-cased before valueOf.
     */
    private fun AlertConfigurationModel.toHomeItem() = AlertHomeProductAlertsModel(
        name = typeDescription,
        value = this.activationCondition?.numericValue.toString(),
        type = this.activationCondition?.valueType?.uppercase()
            ?.let { AlertHomeProductValueType.valueOf(it) },
        alertConfigurationId = this.alertConfigurationId
    )
}
