/*
 * Drives the detail screen of an emitted transfer. At creation it loads the transfer detail once
 * and publishes the result through two state flows, one for the on-screen items and one for the
 * shareable summary. One-shot outcomes (a prepared PDF, predefined transfer data, errors) go out
 * on a separate effect flow. Every use case runs through the delegated safePrepare and is
 * collected in viewModelScope, so collection stops when the ViewModel is cleared. A StartedEvent
 * on the core event bus replaces the detail with DetailReset.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.events6.StartedEvent
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.survey.error.SurveyError
import share.ShareableManager
import injection.config.AppScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransactionDetailUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransferPredefinedDataUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.PrepareEmittedTransactionDetailPdfUseCase
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail.EmittedTransferDetailContext
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.share.ShareSummaryContext
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import summary.ShareDetailItem
import sendmoney.model.PdfTemplateHolder
import transfer.detail.TransferDetailItem

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope. The overridden formatter,
 * string, share and time dependencies are exposed for the two context interfaces it implements.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class EmittedTransferDetailViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val prepareEmittedTransactionDetailPdfUseCase: PrepareEmittedTransactionDetailPdfUseCase,
    private val getEmittedTransferPredefinedDataUseCase: GetEmittedTransferPredefinedDataUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    override var operativeDecorator: SendMoneyViewHelper,
    override var accountDecorator: AccountTextFormatter,
    override var stringLoader: LocalizedStrings,
    override var shareableManager: ShareableManager,
    override var timeManager: TimeManager,
    getEmittedTransactionDetailUseCase: GetEmittedTransactionDetailUseCase,
    coreEventBus: CoreEventBus,
) : ViewModel(),
    EmittedTransferDetailContext,
    ShareSummaryContext,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as a DetailOk with empty lists, so collectors get a value before the load finishes.
     * The state stays this way if the load fails.
     */
    private val detailStateMutable: MutableStateFlow<DetailState> = MutableStateFlow(DetailState.DetailOk())
    val detailStateFlow: StateFlow<DetailState> = detailStateMutable.asStateFlow()

    private val shareStateMutable: MutableStateFlow<ShareState> = MutableStateFlow(ShareState.Idle)
    val shareStateFlow: StateFlow<ShareState> = shareStateMutable.asStateFlow()

    /**
     * A shared flow with no replay or buffer. An effect emitted while no one collects is not kept,
     * so a screen that subscribes later never sees it.
     */
    private val effectChannel = MutableSharedFlow<EmittedEffect>()
    val effectFlow: SharedFlow<EmittedEffect> = effectChannel.asSharedFlow()

    init {
        // Runs once per ViewModel instance. Nothing here reloads the detail after a reset.
        safePrepare(getEmittedTransactionDetailUseCase)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // The share state is set before the detail state, so the summary is in
                        // place by the time detail collectors react.
                        shareStateMutable.update {
                            ShareState.ShareDetailOk(
                                mapShareItems(result.data.emittedDetailWrapperModel),
                            )
                        }
                        detailStateMutable.update {
                            DetailState.DetailOk(
                                detailItems = mapDetailItems(result.data.emittedDetailWrapperModel),
                                navOptions = result.data.navigationOptions,
                            )
                        }
                    }

                    is Result2.Failure -> {
                        // Failure leaves both states unchanged and only emits an error with no
                        // message.
                        effectChannel.emit(EmittedEffect.DetailError())
                    }
                }
            }
            .launchIn(viewModelScope)

        // A started event on the bus clears the shown detail
        coreEventBus
            .sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                // On a StateFlow, emit just sets the value. A second StartedEvent while the state
                // is already DetailReset does not notify collectors, because equal values are
                // conflated.
                detailStateMutable.emit(DetailState.DetailReset)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts its own collection, so repeated calls can each deliver a
     * PredefinedOperativeData effect.
     */
    fun getEmittedTransferPredefinedData() {
        safePrepare(getEmittedTransferPredefinedDataUseCase)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        effectChannel.emit(EmittedEffect.PredefinedOperativeData(result.data))
                    }

                    is Result2.Failure -> {
                        // A failure here emits the same message-less DetailError as a failed
                        // detail load, so the screen cannot tell the two apart.
                        effectChannel.emit(EmittedEffect.DetailError())
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The loader is shown with opacity before the use case flow is collected. A Result2.Failure
     * still counts as normal completion and emits an error effect.
     */
    fun prepareEmittedTransactionDetailPdf() {
        safePrepare(prepareEmittedTransactionDetailPdfUseCase)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        effectChannel.emit(EmittedEffect.PdfResponse(result.data))
                    }

                    is Result2.Failure -> {
                        // Only service errors carry a message to show
                        effectChannel.emit(
                            EmittedEffect.DetailError(
                                (result.error as? SurveyError.ServiceError)?.domainError?.message,
                            ),
                        )
                    }
                }
            }
            .onStart {
                loadingViewModelManager.showWithOpacity()
            }
            .catch {
                // This handles exceptions thrown upstream, including from the onEach emission. The
                // loader switches to showDelay, no effect is emitted, and the flow ends.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    sealed interface EmittedEffect {
        data class PdfResponse(
            val pdfResponse: PdfTemplateHolder,
        ) : EmittedEffect

        data class PredefinedOperativeData(
            val transferPredefinedData: TransferPredefinedData,
        ) : EmittedEffect

        /**
         * errorMessage is null unless the failure is a ServiceError whose domain error has a
         * message.
         */
        data class DetailError(
            val errorMessage: String? = null,
        ) : EmittedEffect
    }

    sealed interface DetailState {
        data class DetailOk(
            val detailItems: List<TransferDetailItem> = emptyList(),
            val navOptions: List<NavigationOption> = emptyList(),
        ) : DetailState

        /**
         * Set from the event bus in place of the loaded items and navigation options.
         */
        data object DetailReset : DetailState
    }

    sealed interface ShareState {
        /**
         * Held from creation until the detail load succeeds, and kept if it fails.
         */
        data object Idle : ShareState

        /**
         * Built from the same wrapper model as the detail items in one successful load.
         */
        data class ShareDetailOk(
            val emittedTransferShareDetailItems: List<ShareDetailItem>,
        ) : ShareState
    }
}
