/*
 * Lets the user choose how many months from now an active alias should stay valid, then sends the
 * new expiration date through a use case. selectMonth stores the chosen index in state and
 * computes the date from timeProvider's clock. selectedAlias must be set beforehand, otherwise the
 * sheet is just dismissed. Outcomes reach the screen as one-shot events, while state holds the
 * selected index and loading flag.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.ocalias.OcAliasExpirationRequestModel
import app.common.time.Timestamped
import app.core.result.Result2
import injection.config.AppScope
import com.calnono.one.domain.common.extension.isSameDay
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.UpdateOcAliasExpirationUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ActivityDateViewModel(
    private val updateOcAliasExpirationUseCase: UpdateOcAliasExpirationUseCase,
    private val timeProvider: Timestamped,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Must be set before selectMonth is called; while it is null, every selection only sends
     * Dismiss.
     */
    var selectedAlias: OcAliasesActiveModel? = null

    private val mutableState = MutableStateFlow(ActivityDateViewState.EMPTY)
    val state: StateFlow<ActivityDateViewState> = mutableState

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events takes the
     * value, and each event reaches only one collector.
     */
    private val channel = Channel<ErrorHandler>()
    val events = channel.receiveAsFlow()

    /**
     * Starts from timeProvider's time, not the device clock. Calendar clamps the day of month, so
     * Jan 31 plus 1 month gives the last day of February.
     */
    private fun dateAfterMonths(months: Int): Date =
        Calendar.getInstance().apply {
            this.timeInMillis = timeProvider.timeMillis
            add(Calendar.MONTH, months)
        }.time

    private fun updateExpirationDate(selectedIndex: Int) {
        // An index outside MONTH_OPTIONS throws here, before anything is sent.
        val newDate = dateAfterMonths(ActivityDateViewState.MONTH_OPTIONS[selectedIndex])

        // Nothing to update when there is no alias, no expiration date or the day is unchanged
        if (selectedAlias?.expirationDate == null || selectedAlias?.expirationDate!!.isSameDay(newDate)) {
            // send suspends, so it runs in a coroutine tied to the view model.
            viewModelScope.launch { channel.send(ErrorHandler.Dismiss) }
            return
        }

        selectedAlias?.let { alias ->
            updateOcAliasExpirationUseCase.safePrepare(
                OcAliasExpirationRequestModel(
                    newExpirationDate = newDate,
                    type = alias.aliasValueType,
                    value = alias.alias,
                    acquirerId = alias.acquirerId,
                    merchantId = alias.merchantId
                )
            ).onStart { mutableState.update { it.copy(isLoading = true) } }
                .onEach {
                    // Success and Failure map to distinct events; any other result sends nothing.
                    if (it is Result2.Success) channel.send(ErrorHandler.DateUpdated(newDate))
                    if (it is Result2.Failure) channel.send(ErrorHandler.Error)
                }
                .catch { mutableState.update { state -> state.copy(isLoading = false) } }
                .launchIn(viewModelScope)
        }
    }

    fun getSelectedAliasName() = selectedAlias?.alias

    fun selectMonth(selectedIndex: Int) {
        // The index is stored first, so the selection shows even when the update is skipped.
        mutableState.update { it.copy(selectedIndex = selectedIndex) }
        updateExpirationDate(selectedIndex)
    }
}
