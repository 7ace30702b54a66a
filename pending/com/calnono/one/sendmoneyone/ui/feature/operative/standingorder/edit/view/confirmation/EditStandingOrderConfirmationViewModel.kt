/*
 * Drives the confirmation step for editing a standing order. It turns the edit data held in the
 * shared store into an input, runs the confirm or execute use case as a flow, and reports the
 * results to the screen as one-shot events. Both calls show the loader with opacity when they
 * start and map Success and Failure to events. The summary state stays null until onSummaryClick
 * builds it. The overriding getters pass this class's dependencies to the summary delegate it
 * implements.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.ConfirmEditStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.ExecuteEditStandingOrderUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.EditStandingOrderWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import app.sendmoney.mapping.StandingOrderStatusProvider
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import iban.format.IbanFormatting
import standingorder.edit.summary.StandingOrderSummaryDelegate
import operation.EditStandingOrderInput
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import standingorder4.StandingOrderTracker
import app.core.result.Result2.Failure
import app.core.result.Result2.Success

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EditStandingOrderConfirmationViewModel(
        private val confirmUseCase: ConfirmEditStandingOrderUseCase,
        private val executeUseCase: ExecuteEditStandingOrderUseCase,
        private val loadingManager: LoadingViewModelManager,
        private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        private val sharedData: Store,
        private val globalErrorManager: GlobalErrorManager,
        private var stringLoader: LocalizedStrings,
        private var timeManager: TimeManager,
        private var productLogoProvider: CardImageProvider,
        private var decorator: IbanFormatting,
        private val standingOrderEditTracker: StandingOrderTracker,
        private val standingOrdersDecorator: StandingOrderStatusProvider,

        ) : ViewModel(),
        SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
        StoreHolder,
        StandingOrderSummaryDelegate {

    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector takes
     * the event. An event emitted while nothing is collecting is dropped.
     */
    private val eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val events: SharedFlow<Event> = eventFlow.asSharedFlow()
    /**
     * The state is null until onSummaryClick succeeds, so collectors must handle the empty case.
     */
    private val stateValue: MutableStateFlow<State?> = MutableStateFlow(null)
    val state: StateFlow<State?> = stateValue.asStateFlow()

    /**
     * The value is not cached: every read and write goes to sharedData under the wrapper's
     * class-name key, so a read returns whatever was last put there.
     */
    private var infoWrapper: EditStandingOrderWrapper
            by SharedDataPropertyDelegate()

    /**
     * These overrides pass this class's dependencies to the interfaces it implements.
     */
    override fun getOperationState(): EditStandingOrderWrapper = infoWrapper

    override fun getStore(): Store = sharedData

    override fun getStringProvider(): LocalizedStrings = stringLoader

    override fun getGlobalErrorManager(): GlobalErrorManager = globalErrorManager

    override fun getTimeManager(): TimeManager = timeManager

    override fun getTextFormatter(): IbanFormatting = decorator

    override fun getStandingOrderStatuses(): StandingOrderStatusProvider = standingOrdersDecorator

    fun confirm() {
        // The input comes from getTransferInput, so this accepts either wrapper kind. confirmRetry
        // is passed as the dismiss action, and it only emits GlobalError.
        confirmUseCase.safePrepare(getTransferInput(), dismissAction = ::confirmRetry)
                .onStart { loadingManager.showWithOpacity() }
                .onEach {
                    // Success moves to the GoToOAP step with the returned scenario, Failure
                    // becomes GlobalError, and any other result is ignored.
                    when (it) {
                        is Success -> emitEvent(Event.GoToOAP(it.data))
                        is Failure -> emitEvent(Event.GlobalError)
                        else -> {
                        }
                    }
                }
                .catch { loadingManager.showDelay() }
                .launchIn(viewModelScope)
    }

    fun execute() {
        // Unlike confirm, this always builds the input from the Transfers form of the wrapper.
        executeUseCase.safePrepare(
            input = (infoWrapper as EditStandingOrderWrapper.Transfers).data.toTransferEditInput(),
            dismissAction = ::executeRetry,
        )
            .onStart { loadingManager.showWithOpacity() }
            .onEach {
                // The events are emitted inline, so the flow waits for collectors before it
                // handles the next result.
                when (it) {
                    is Success -> {
                        eventFlow.emit(Event.OperativeSuccess(it.data))
                    }

                    is Failure -> {
                        eventFlow.emit(Event.GlobalError)
                    }

                    else -> {}
                }
            }.catch {
                // Because onEach is upstream of catch, an exception from the use case or from
                // onEach ends the flow here. It only switches the loader to its delayed mode and
                // sends no event.
                loadingManager.showDelay()
            }.launchIn(viewModelScope)
    }

    fun onSummaryClick() {
        // The state is built only when the delegate returns items for the current wrapper.
        // Otherwise the screen gets GlobalError and the state keeps its previous value.
        if (getItemsByState() != null) {
            // The summary list is stored as a lambda, so the items are built when the UI supplies
            // a FocusRequester rather than at click time.
            stateValue.value = State(
                summaryItemList = { focusRequester ->
                    this.buildSummaryItems(focusRequester)
                },
                amount = getAmount()
            )
        } else {
            emitEvent(Event.GlobalError)
        }
    }

    fun onConfirmTracked() {
        standingOrderEditTracker.trackEvent(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_CONFIRM,
            SendMoneyTrackerTag.StandingOrderEditOperative.Event.CLICK_CONFIRM,
            "ticket"
        )
    }

    fun onScreenTracked() {
        standingOrderEditTracker.trackScreen(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_CONFIRM,
            "ticket"
        )
    }

    /**
     * This launches a new coroutine, so callers that do not suspend can emit without waiting for
     * collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * This is the dismiss action for confirm. It reports GlobalError and does not call the use
     * case again.
     */
    private fun confirmRetry() {
        viewModelScope.launch {
            eventFlow.emit(Event.GlobalError)
        }
    }

    private fun executeRetry() {
        viewModelScope.launch {
            eventFlow.emit(Event.GlobalError)
        }
    }

    /**
     * Transfers maps to a transfer edit input. Any other wrapper is cast to Switches and mapped to
     * a switch edit input.
     */
    private fun getTransferInput(): EditStandingOrderInput =
        if (infoWrapper is EditStandingOrderWrapper.Transfers) {
            (infoWrapper as EditStandingOrderWrapper.Transfers).data.toTransferEditInput()
        } else {
            (infoWrapper as EditStandingOrderWrapper.Switches).data.toSwitchEditInput()
        }

    /**
     * These are one-shot results for the screen. OperativeSuccess follows execute, GoToOAP follows
     * confirm, and GlobalError covers failures and dismissals.
     */
    sealed interface Event {
        data class OperativeSuccess(val scaScenarioModel: ScaScenarioModel) : Event
        data class GoToOAP(val scaScenarioModel: ScaScenarioModel) : Event
        data object GlobalError : Event
    }

    data class State(
        val summaryItemList: (FocusRequester) -> List<SummaryItem>,
        val amount: AmountModel?,
    )

}
