/*
 * Turns the info wrapper held in the shared store into a summary model for the detail screen and
 * publishes it through a read-only StateFlow. The state starts with a null summary and changes
 * only when loadSummaryStatus runs, so the wrapper must be in the store before that call for
 * anything to show. Error-handling calls are forwarded to the injected SafeFlowUseCaseDelegate.
 */
package com.calnono.one.garvovan.ui.feature.summary

import androidx.lifecycle.ViewModel
import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.store.Store
import app.store.StoreHolder
import store.required

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class GarvoVanBlockUnBlockSummaryDetailViewModel(
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store = sharedDataInterface

    // Read from and written to the shared store, keyed by the wrapper's class name
    var infoWrapper: GarvoVanInfoWrapper? by required<GarvoVanInfoWrapper?, StoreHolder>()

    private val mutableState = MutableStateFlow(StateSummary())
    val state: StateFlow<StateSummary> = mutableState.asStateFlow()

    fun loadSummaryStatus() {
        val summaryUi = infoWrapper?.summaryUi
        val selectedBill = infoWrapper?.selectedBill

        // A summary is built only when both summaryUi and selectedBill exist. If either is
        // missing, the state is reset to a null summary rather than keeping the previous one.
        val summaryStatus = if (summaryUi != null && selectedBill != null) {
            // A missing card number or merchant id becomes an empty string. For example, a bill
            // with no payment methods yields a lastForDigitCard of "".
            GarvoVanSummaryStatusModel(
                nameSubscription = selectedBill.name,
                lastForDigitCard = selectedBill.paymentMethods?.firstOrNull()?.number ?: "",
                type = summaryUi,
                selectedCancelMerchantUrl = infoWrapper?.selectedMerchantId ?: "",
                isActive = selectedBill.isActive
            )
        } else null

        mutableState.value = StateSummary(
            summaryStatus = summaryStatus
        )
    }

    data class StateSummary(
        val summaryStatus: GarvoVanSummaryStatusModel? = null
    )

    data class GarvoVanSummaryStatusModel(
        val nameSubscription: String,
        val lastForDigitCard: String,
        val type: SummaryDetailStatus?,
        val isActive: Boolean,
        val selectedCancelMerchantUrl: String
    )
}
