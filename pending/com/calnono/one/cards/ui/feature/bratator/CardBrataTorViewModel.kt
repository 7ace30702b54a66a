/*
 * Loads card data and the current payment method through safePrepare'd use cases into one
 * StateFlow of CardBrataTorViewState, and sends load errors and PDF results as ViewEffects on a
 * SharedFlow. State built from loaded data takes over whatever payment method is already in the
 * state. A payment-method emission replaces only that field. A state found in the shared Store
 * lets getBrataTorData() skip loading. The data and PDF flows both show the custom loader when
 * they start and call showDelay when they end.
 */
package com.calnono.one.cards.ui.feature.bratator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import bratator.BrataTorTransactions
import app.bratator.PaymentMethodUIModel as PaymentMethodUiModel
import app.bratator.PdfFailureUIModel as PdfFailureUiModel
import app.bratator.toBrataTorItems
import app.navigation.share.NorviVanErrorMapper
import app.resources5.LocalizedStrings
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.cards.domain.usecase.bratator.GetCurrentPaymentMethodUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetBrataTorDataUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetPDFExtractUseCase
import com.calnono.one.cards.ui.feature.bratator.model.PaymentMethod
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, ViewModel::class)
class CardBrataTorViewModel(
    sharedDataInterface: Store,
    private val getBrataTorDataUseCase: GetBrataTorDataUseCase,
    private val getCurrentPaymentMethodUseCase: GetCurrentPaymentMethodUseCase,
    private val pdfExtractUseCase: GetPDFExtractUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val decorator: NorviVanErrorMapper,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposed as StoreHolder so SharedStateDelegate can reach this Store through the ViewModel.
     */
    override val store: Store = sharedDataInterface

    /**
     * A non-null value lets getBrataTorData() emit it directly instead of calling the use case.
     */
    private var brataTorSharedState: CardBrataTorViewState? by SharedStateDelegate<CardBrataTorViewState?>()

    /**
     * Starts from CardBrataTorViewState.empty so collectors of stateFlow always get a value.
     */
    private val mutableState: MutableStateFlow<CardBrataTorViewState> =
        MutableStateFlow(CardBrataTorViewState.empty)
    val stateFlow: StateFlow<CardBrataTorViewState> = mutableState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the latest
     * effect, so the same effect can reach more than one collector.
     */
    private val effectChannel = MutableSharedFlow<ViewEffect>(replay = 1)
    val effects: SharedFlow<ViewEffect> = effectChannel.asSharedFlow()

    /**
     * Each emission copies the current state and changes only paymentMethod, leaving detail and
     * transactions as they are. It returns the Job from launchIn.
     */
    fun getCurrentPaymentMethod() = getCurrentPaymentMethodUseCase.safePrepare()
        .onEach { paymentMethodOutput ->
            mutableState.emit(
                mutableState.value.copy(
                    paymentMethod = PaymentMethodUiModel(
                        PaymentMethod.from(paymentMethodOutput.paymentMethod),
                        paymentMethodOutput.description
                    )
                )
            )
        }
        .launchIn(viewModelScope)

    // Reuses the shared state when present; otherwise loads the data.
    fun getBrataTorData(): Job = viewModelScope.launch {
        // This branch never touches the loader or the use case.
        brataTorSharedState?.let {
            mutableState.emit(it)
        } ?: getBrataTorData(null)
    }

    /**
     * Each call launches its own collection and returns its Job. The date goes unchanged into the
     * use case Input.
     */
    fun getBrataTorData(date: Date?) =
        getBrataTorDataUseCase.safePrepare(
            GetBrataTorDataUseCase.Input(date)
        )
            .onStart { loadingViewModelManager.showCustom() }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val creditCardDetail = result.data
                        // Read before building, so a payment method that arrived earlier is
                        // carried into the new state.
                        val paymentMethodUiModel = mutableState.value.paymentMethod
                        // result.data may be null; then newState is null and the fallback below
                        // runs.
                        val newState = creditCardDetail?.let {
                            CardBrataTorViewState.fromBrataTorData(
                                it,
                                timeManager,
                                stringLoader,
                                paymentMethodUiModel
                            )
                        }
                        newState?.let {
                            mutableState.emit(it)
                        } ?: run {
                            mutableState.emit(
                                mutableState.value.copy(
                                    detail = null,
                                    transactions = BrataTorTransactions(
                                        transactionItems = emptyList<TransactionItemBase>().toBrataTorItems(
                                            timeManager = timeManager,
                                            stringLoader = stringLoader
                                        )
                                    ),
                                )
                            )
                        }
                    }
                    is Result2.Failure -> {
                        // Every failure maps to GENERIC_ERROR whatever result.error holds, and the
                        // state is left unchanged.
                        effectChannel.emit(
                            ViewEffect.Error(
                                GlobalErrorType.GENERIC_ERROR
                            )
                        )
                    }
                }
            }
            .onCompletion {
                // onCompletion runs on normal end, exception and cancellation alike, so the loader
                // shown in onStart is always followed by showDelay.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)

    /**
     * The Job is not returned, so callers cannot cancel the export. Success emits
     * PdfSuccessEffect, and a failure's error is turned into a PdfFailureUiModel by decorator.map.
     */
    fun launchPdf(dateRange: Pair<Date, Date>) {
        pdfExtractUseCase.safePrepare(
            GetPDFExtractUseCase.Input(dateRange)
        )
            .onStart { loadingViewModelManager.showCustom() }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> effectChannel.emit(ViewEffect.PdfSuccessEffect)
                    is Result2.Failure -> effectChannel.emit(
                        ViewEffect.PdfFailure(
                            decorator.map(result.error)
                        )
                    )
                }
            }
            .onCompletion {
                // Runs on every termination, matching the showCustom in onStart.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * One-time events for the screen: Error comes from data loads, and PdfSuccessEffect or
     * PdfFailure comes from launchPdf.
     */
    sealed class ViewEffect {
        data class Error(
            val error: GlobalErrorType
        ) : ViewEffect()

        object PdfSuccessEffect : ViewEffect()
        data class PdfFailure(
            val pdfFailureUIModel: PdfFailureUiModel
        ) : ViewEffect()
    }
}
