/*
 * Backs a savings-product detail screen: on creation it loads the selected QuavaVio, overlays
 * detail fields and extra details onto it, publishes the result as `state`, then fetches
 * transactions to fill in the pending balance. `mutableState` is the single shared state, and
 * alias and pending updates only apply once it already holds `ViewState.Data`. One-shot outcomes,
 * both alias results and load errors, go through `aliasChannel` instead of `state`. Error handling
 * and `safePrepare` come from the delegated `SafeFlowUseCaseDelegate`, and loader visibility is
 * driven through `LoadingViewModelManager`.
 */
package com.calnono.one.rallatix.ui.feature.details

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.core.result.getOrNull
import injection.config.AppScope
import app.pl.model.DomainError
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.savings.model.QuavaVioModel
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.rallatix.domain.tagging.RallaTixTag
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioDetailUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsUseCaseInput
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.calnono.one.rallatix.domain.usecase.QuavaVioFlowUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioIdParams
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The class implements `SafeFlowUseCaseDelegate` by forwarding to the injected instance, which is
 * what makes `safePrepare` available on each use case below.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class QuavaVioDetailViewModel(
    private val getSelectedQuavaVioUseCase: GetSelectedQuavaVioUseCase,
    private val getQuavaVioExtraDetailsUseCase: QuavaVioFlowUseCase,
    private val getTransactionsUseCase: GetQuavaVioTransactionsUseCase,
    private val getQuavaVioDetailUseCase: GetQuavaVioDetailUseCase,
    private val setQuavaVioAliasUseCase: SetQuavaVioAliasUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val trackerManager: AnalyticsTracker,
    private val stringLoader: LocalizedStrings
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * `Idle` lasts until the first combined detail emission. `quavaVio` is nullable only because
     * the update helpers copy through a nullable value.
     */
    sealed interface ViewState {
        data object Idle : ViewState
        data class Data(val quavaVio: QuavaVioModel?, val extraDetails: QuavaVioExtraDetails) :
            ViewState
    }

    /**
     * Despite the name, `QuavaVioError` is also sent by the detail-loading error handlers, not
     * only by alias operations.
     */
    sealed interface AliasResult {
        data class AliasSuccess(val alias: String) : AliasResult
        data object AliasFailed : AliasResult
        data class QuavaVioError(val error: DomainError? = null) : AliasResult
    }

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)

    val state = mutableState.asStateFlow()

    /**
     * A default `Channel` is a rendezvous channel, so `send` suspends until a collector receives.
     * `receiveAsFlow` hands each event to only one collector.
     */
    private val aliasChannel = Channel<AliasResult>()

    val aliasResults = aliasChannel.receiveAsFlow()

    /**
     * Each call launches its own collection in `viewModelScope`, separate from the detail flow
     * that triggered it, and resolves to a single pending amount written into state.
     */
    private fun getQuavaVioTransactions(id: String) {
        getTransactionsUseCase
            .safePrepare(GetQuavaVioTransactionsUseCaseInput(id), onGenericError = {
                updatePending(AmountModel())
            })
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data

                        val transactions = data.transactions.orEmpty()
                        // Pending is taken from the response only when transactions exist. For
                        // example, an empty list with pending 50 still resets pending to an empty
                        // `AmountModel`.
                        if (transactions.isNotEmpty()) {
                            val pendingAmount = data.pending ?: AmountModel()
                            updatePending(pendingAmount)
                        } else {
                            updatePending(AmountModel())
                        }
                    }

                    is Result.Failure -> {
                        val error = result.error
                        // A failed result also clears the pending balance, so a stale value from
                        // an earlier load is not shown.
                        updatePending(AmountModel())
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun loadQuavaVioDetailsAndExtraDetails(
        selectedQuavaVio: QuavaVioModel
    ): Flow<Unit> {

        // `combine` waits until both flows have emitted once, then re-runs on each later emission
        // from either, rebuilding the state every time.
        return combine(
            getQuavaVioDetailUseCase.safePrepare(QuavaVioIdParams(selectedQuavaVio.id)),
            getQuavaVioExtraDetailsUseCase.safePrepare(selectedQuavaVio)
        ) { detailResult, extraDetailsData ->
            detailResult.getOrNull().run {
                // If the detail call failed, `getOrNull` yields null, so these four fields become
                // null and overwrite whatever the selected model carried.
                selectedQuavaVio.copy(
                    interestRate = this?.interestRate,
                    contributionToDate = this?.contributionToDate,
                    contributionRemaining = this?.contributionRemaining,
                    productName = this?.productName
                )
            }.let { selectedQuavaVio ->
                mutableState.value =
                    ViewState.Data(quavaVio = selectedQuavaVio, extraDetails = extraDetailsData)
                // Transactions are requested only after state becomes `Data`, because
                // `updatePending` ignores any other state.
                getQuavaVioTransactions(selectedQuavaVio.id)
            }
        }
    }

    /**
     * The alias is changed in place on the current `Data`. While state is `Idle`, the update is
     * dropped, and a null `quavaVio` stays null.
     */
    private fun updateAlias(newAlias: String) {
        val currentState = state.value
        if (currentState is ViewState.Data) {
            val updatedProduct = currentState.quavaVio?.copy(alias = newAlias)
            mutableState.value = ViewState.Data(updatedProduct, currentState.extraDetails)
        }
    }

    /**
     * This follows the same rule as `updateAlias`: the pending balance is replaced only on an
     * existing `Data` state.
     */
    private fun updatePending(amountModel: AmountModel) {
        val currentState = state.value
        if (currentState is ViewState.Data) {
            val updatedProduct = currentState.quavaVio?.copy(pendingBalance = amountModel)
            mutableState.value = ViewState.Data(updatedProduct, currentState.extraDetails)
        }
    }

    /**
     * Loading starts as soon as the ViewModel is constructed, so `state` leaves `Idle` without any
     * call from the screen.
     */
    init {
        getQuavaVioDetails()
    }

    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    /**
     * The footer loader shows when collection starts. `flatMapLatest` cancels an in-flight detail
     * load when a new selection arrives, and any exception thrown downstream switches the loader
     * to its delayed mode.
     */
    private fun getQuavaVioDetails() = getSelectedQuavaVioUseCase
        .safePrepare(
            onGenericError = ::onGenericError,
            onNetworkUnavailable = ::onNetworkUnavailable
        )
        .onStart { loadingViewModelManager.showFooter() }
        .flatMapLatest { data -> loadQuavaVioDetailsAndExtraDetails(data) }
        .catch { loadingViewModelManager.showDelay() }
        .launchIn(viewModelScope)

    /**
     * This logs a generic-error event with empty trace and span ids, then notifies the screen. The
     * `send` suspends until `aliasResults` is being collected.
     */
    internal suspend fun onGenericError() {
        loadingViewModelManager.showDelay()
        trackEvent(
            tag = QuavaVioTrackerTag.QuavaVioDetail.Event.ERROR.eventName,
            dimens = mapOf(
                "cod_error" to RallaTixTag.Error.GENERIC_ERROR_APP.errorName,
                "desc_error" to stringLoader.getString(ResourceIds2.genericErrorDescription).toString(),
                "level" to "info",
                "X-B3-TraceId" to "",
                "X-B3-SpanId" to ""
            )
        )
        aliasChannel.send(AliasResult.QuavaVioError())
    }

    /**
     * This mirrors `onGenericError`, but uses the no-connection error code and description and the
     * shared INFO level name.
     */
    internal suspend fun onNetworkUnavailable() {
        loadingViewModelManager.showDelay()
        trackEvent(
            tag = QuavaVioTrackerTag.QuavaVioDetail.Event.ERROR.eventName,
            dimens = mapOf(
                "cod_error" to RallaTixTag.Error.GENERIC_ERROR_WITHOUT_CONNECTION.errorName,
                "desc_error" to stringLoader.getString(ResourceIds2.connectionErrorDescription).toString(),
                "level" to RallaTixTag.Home.Event.INFO.eventName,
                "X-B3-TraceId" to "",
                "X-B3-SpanId" to ""
            )
        )
        aliasChannel.send(AliasResult.QuavaVioError())
    }

    /**
     * Each call launches a new collection with an opacity loader. A generic error, a `Failure`
     * result or a thrown exception (through `catch`) all end without a success event, and only the
     * first two send `AliasFailed`.
     */
    fun setAlias(alias: String) = setQuavaVioAliasUseCase
        .safePrepare(
            alias, onGenericError = { aliasChannel.send(AliasResult.AliasFailed) }
        )
        .onStart { loadingViewModelManager.showWithOpacity() }
        .onEach { result ->
            when (result) {
                is Result.Success -> {
                    updateAlias(alias) // Actualiza el alias en el estado interno
                    aliasChannel.send(AliasResult.AliasSuccess(alias)) // Nuevo flujo, sin interferir en `state`
                }

                is Result.Failure -> {
                    aliasChannel.send(AliasResult.AliasFailed)
                }
            }
        }
        .catch { loadingViewModelManager.showDelay() }
        .launchIn(viewModelScope)

    /**
     * Every event is recorded under the fixed detail screen name, and `dimens` is passed through
     * unchanged, including null.
     */
    fun trackEvent(tag: String, dimens: Map<String, String>? = null) {
        trackerManager.trackEvent(
            screenName = QuavaVioTrackerTag.QuavaVioDetail.SAVING_PRODUCT_DETAIL.screenName,
            eventName = tag,
            extraParameters = dimens
        )
    }
}
