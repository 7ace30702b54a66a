/*
 * Shows the details of a received transfer. On creation it collects the received-transfer detail
 * use case and turns each GarvaRenModel it emits into two state flows: detail rows with navigation
 * options, and share rows. ReceivedTransferDetailProvider.Mapper builds both from this view model.
 * prepareReceivedTransactionDetailPdf runs the PDF use case and reports the outcome as one-off
 * events instead of state. All collections run in viewModelScope.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.detail.GetReceivedTransferDetailUseCase
import com.calnono.one.sendmoney.domain.usecase.detail.PrepareReceivedTransactionDetailPdfUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.sendmoney.mapping.SendMoneyViewHelper
import sendmoney.model.PdfTemplateHolder
import app.resources5.LocalizedStrings
import app.core.result.Result2 as Result
import summary.ShareDetailItem
import app.survey.error.SurveyError
import transfer.detail.TransferDetailItem

/**
 * The overridden properties satisfy ReceivedTransferDetailProvider, because the Mapper receives
 * this object as that provider.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ReceivedTransferDetailViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val prepareReceivedTransactionDetailPdfUseCase: PrepareReceivedTransactionDetailPdfUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val operativeDecorator: SendMoneyViewHelper,
    override val stringLoader: LocalizedStrings,
    override val timeManager: TimeManager,
    getOneReceivedTransferDetailUseCase: GetReceivedTransferDetailUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, ReceivedTransferDetailProvider {

    /**
     * The defaults are empty lists, so the screen can render before the first emission arrives.
     */
    data class ReceivedTransferDetail(
        val detailItems: List<TransferDetailItem> = listOf(),
        val navOptions: List<NavigationOption> = listOf()
    ) {
        companion object {
            /**
             * This single shared instance is returned by empty on every call and seeds
             * detailState.
             */
            private val EMPTY = ReceivedTransferDetail()
            val empty
                get() = EMPTY
        }
    }

    /**
     * Stays Idle until the first detail emission, then is replaced with a new ShareDetailOk on
     * each emission.
     */
    sealed interface ShareDetailState {
        data object Idle : ShareDetailState
        data class ShareDetailOk(val shareDetailItems: List<ShareDetailItem>) : ShareDetailState
    }

    sealed interface Event {
        data class PdfResponse(val pdfResponse: PdfTemplateHolder) : Event
        data class DetailError(val errorMessage: String? = null) : Event
    }

    private val mutableDetailState = MutableStateFlow(ReceivedTransferDetail.empty)
    val detailState = mutableDetailState.asStateFlow()

    private val mutableShareDetailState = MutableStateFlow<ShareDetailState>(ShareDetailState.Idle)
    val shareDetailState = mutableShareDetailState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects events is not delivered
     * later.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    init {
        getOneReceivedTransferDetailUseCase.safePrepare()
            .onEach {
                // Share items are set before detail items, so a collector of both can briefly see
                // new share rows next to old detail rows.
                mutableShareDetailState.update { _ ->
                    ShareDetailState.ShareDetailOk(mapShareDetailItems(it.garvaRenModel))
                }
                mutableDetailState.update { _ ->
                    ReceivedTransferDetail(
                        detailItems = mapDetailItems(it.garvaRenModel),
                        navOptions = it.navigationOptions
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun prepareReceivedTransactionDetailPdf() {
        // Each call starts a new collection, so two calls run the use case twice. The onStart
        // below shows the loader before upstream collection begins. The catch calls showDelay for
        // exceptions thrown above it, including those from these emits.
        prepareReceivedTransactionDetailPdfUseCase
            .safePrepare()
            .onEach {
                if (it is Result.Success) {
                    mutableEvents.emit(Event.PdfResponse(it.data))
                }
                if (it is Result.Failure) {
                    // Only a SurveyError.ServiceError supplies a message, taken from its
                    // domainError; any other failure emits DetailError with a null message.
                    mutableEvents.emit(
                        Event.DetailError(
                            errorMessage = (it.error as? SurveyError.ServiceError)
                                ?.domainError?.message
                        )
                    )
                }
            }
            .onStart { loadingViewModelManager.showWithOpacity() }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun mapDetailItems(model: GarvaRenModel) =
        ReceivedTransferDetailProvider.Mapper.toDetailItems(this, model)

    fun mapShareDetailItems(model: GarvaRenModel) =
        ReceivedTransferDetailProvider.Mapper.toShareItems(this, model)
}
