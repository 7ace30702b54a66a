/*
 * Keeps the phone transfer summary screen's view state and its one-shot events. state starts as
 * EMPTY, and updateAmount changes only its amount. eventFlow is fed by
 * sendShareTransferDataForRecipientEvent, which fetches the customer's full name. It emits a share
 * event on success or a generic error event on failure, with a loader shown around the fetch.
 * Anvil contributes it to the AppScope ViewModel multibinding.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.summary.CyveRenV2SummaryViewState as BlikSummaryViewState
import app.core.result.Result2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.event.CyveRenV2SummaryViewEvent as ShareTransferState
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CyveRenV2SummaryViewModel @Inject constructor(
    private val fetchCustomerFullNameUseCase: FetchCustomerFullNameUseCase,
    private val loadingManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The state stays EMPTY until updateAmount is first called.
     */
    private val mutableState = MutableStateFlow(BlikSummaryViewState.EMPTY)
    val state: StateFlow<BlikSummaryViewState> = mutableState

    /**
     * This Channel has default (rendezvous) capacity, so send suspends until a collector receives.
     * receiveAsFlow hands each event to only one collector and does not replay it.
     */
    private val events = Channel<ShareTransferState>()
    val eventFlow = events.receiveAsFlow()

    fun updateAmount(formModel: BlikFormModel) {
        // update retries its copy if the state changes concurrently, and every field except amount
        // keeps its current value.
        mutableState.update {
            it.copy(amount = formModel.amount)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, so repeated taps run repeated fetches
     * and send repeated events. All of them are cancelled when the ViewModel is cleared.
     */
    fun sendShareTransferDataForRecipientEvent() {
        fetchCustomerFullNameUseCase
            .safePrepare(Unit)
            .onStart { loadingManager.showCustom() }
            .onEach {
                // Only Success and Failure results send an event, and any other Result2 value
                // passes through silently.
                if (it is Result2.Success)
                    events.send(ShareTransferState.ShareTransferDataForRecipient(it.data))
                if (it is Result2.Failure)
                    events.send(ShareTransferState.Error(GlobalErrorType.GENERIC_ERROR))
            }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

}
