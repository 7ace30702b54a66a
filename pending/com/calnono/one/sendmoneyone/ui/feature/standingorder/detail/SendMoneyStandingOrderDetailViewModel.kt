/*
 * Loads one standing-order detail when the view model is created and exposes it as screen state
 * plus one-off error events. In init, the use case's flow is wrapped by the delegated safePrepare
 * and collected in viewModelScope, so collection stops when the view model is cleared. Each
 * success replaces the whole state with items from buildItems, the navigation options and the
 * transfer type. Each failure emits a DetailError. The formatter, manager and config constructor
 * parameters override StandingOrderDetailDependencies members, and safePrepare comes from the
 * delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.StandingOrderStatusProvider
import injection.config.AppScope
import share.ShareableManager
import transfer.detail.TransferDetailItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetStandingOrderDetailUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Contributed into the app-scope ViewModel multibinding, so it is built through that binding and
 * not constructed directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class SendMoneyStandingOrderDetailViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override var operativeDecorator: SendMoneyViewHelper,
    override var stringLoader: LocalizedStrings,
    override var timeManager: TimeManager,
    override var shareableManager: ShareableManager,
    private val getStandingOrderDetailUseCase: GetStandingOrderDetailUseCase,
    override val accountDecorator: AccountTextFormatter,
    override val standingOrdersDecorator: StandingOrderStatusProvider,
    override val sendMoneyConfig: TransferFormConfig
) : ViewModel(), StandingOrderDetailDependencies, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts from the shared empty state, so the screen sees empty lists and a null type until the
     * first success arrives.
     */
    private val mutableState = MutableStateFlow(DetailState.empty())
    val state: StateFlow<DetailState> = mutableState.asStateFlow()

    /**
     * Created with no replay or buffer, so an error emitted while nothing collects events is
     * dropped, and emit suspends until active collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    init {
        getStandingOrderDetailUseCase.safePrepare()
            .onEach { result ->
                if (result is Result2.Success) {
                    // Ignores the previous state. A later success fully overwrites an earlier one,
                    // using the detail model both for the items and for the standing-order type.
                    mutableState.update { DetailState(detailItems = buildItems(standingOrderDetail = result.data.detailModel), navOptions = result.data.navOptions, standingOrderType = result.data.detailModel.typeOfTransfer) }
                }
                // A result that is neither Success nor Failed leaves both the state and the events
                // untouched.
                if (result is Result2.Failed) {
                    mutableEvents.emit(Event.DetailError())
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Open interface, so new event kinds can implement it. DetailError is sent here without a
     * message, so errorMessage stays null.
     */
    interface Event {
        data class DetailError(val errorMessage: String? = null) : Event
    }

    data class DetailState(
        val detailItems: List<TransferDetailItem> = emptyList(),
        val navOptions: List<NavigationOption> = emptyList(),
        val standingOrderType: StandingOrderType? = null
    ) {
        companion object {
            /**
             * One immutable instance is shared by every call to empty(). Sharing it is possible
             * because the data class holds only vals.
             */
            private val EMPTY = DetailState()

            fun empty(): DetailState = EMPTY
        }
    }
}
