/*
 * Drives the card pay-off confirmation screen by turning user actions into one-shot
 * CardPayOffEvent values on a shared flow, plus a confirmEnabled state for the confirm button.
 * onConfirmClicked builds a PayOffInput from the shared pay-off model, runs the SCA scenario use
 * case, stores the returned scenario back into data and reports success, signature error or
 * general error. confirmCardPayOff runs a separate use case with the amount captured at
 * construction. Both show the loader when they start, and they hide it through showDelay only when
 * their flow throws.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.payoff.ConfirmCardPayOffOapUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.GetScaScenarioModelCardPayOffUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.GetScaScenarioModelCardPayOffUseCase.PayOffInput
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.cards.block.OperativeError
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import com.dorrebex.android.toolkit.view.from

@ContributesMultibinding(AppScope::class, ViewModel::class)
class CardPayOffConfirmViewModel(
    private val getScaScenarioModelCardPayOffUseCase: GetScaScenarioModelCardPayOffUseCase,
    private val confirmCardPayOffOapUseCase: ConfirmCardPayOffOapUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val store: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Shared pay-off model. onConfirmClicked both reads it to build the request and writes the SCA
     * scenario back into it.
     */
    internal var data by from<CardPayOffComposeModel>()

    /**
     * No replay or buffer is configured, so emit waits for current collectors and drops the event
     * if none is collecting.
     */
    private val mutableEvents = MutableSharedFlow<CardPayOffEvent>()
    val events = mutableEvents.asSharedFlow()

    private val mutableConfirmEnabled = MutableStateFlow(true)
    val confirmEnabled = mutableConfirmEnabled.asStateFlow()

    /**
     * Read once when the view model is created. Later changes to data do not change this value.
     */
    private var amount = data?.relatedAccount ?: AmountModel(BigDecimal.ZERO)

    fun confirmCardPayOff() {
        // Runs in viewModelScope and returns immediately. Unlike onConfirmClicked, it never
        // touches confirmEnabled and never maps failures to SignatureError.
        confirmCardPayOffOapUseCase.safePrepare(amount)
            .onStart {
                loadingViewModelManager.showWithOpacity()
            }.onEach {
                when (it) {
                    is Result.Success -> {
                        mutableEvents.emit(CardPayOffEvent.Success(it.data))
                    }

                    is Result.Failure -> {
                        mutableEvents.emit(CardPayOffEvent.PayOffError(it.error))
                    }
                }
            }
            .catch {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Disables the button before the request starts. In this class it is turned back on only when
     * the flow throws, not on a Success or Failure result.
     */
    fun onConfirmClicked() = getScaScenarioModelCardPayOffUseCase.safePrepare(buildScaRequest(data)).onStart {
        mutableConfirmEnabled.update { false }
        loadingViewModelManager.showWithOpacity()
    }.onEach {
        when (it) {
            is Result.Success -> {
                val models = it.data
                // The model is updated before the event is emitted, so a collector reacting to
                // Success already sees the scenario in data.
                data = data?.copy(scaScenarioModel = models)
                mutableEvents.emit(CardPayOffEvent.Success(models))
            }

            is Result.Failure -> {
                when (val error = it.error) {
                    is OperativeError.ScaError -> {
                        mutableEvents.emit(
                            CardPayOffEvent.SignatureError(
                                error.scaErrorModel,
                                error.errorMessage
                            )
                        )
                    }

                    else -> {
                        mutableEvents.emit(CardPayOffEvent.PayOffError(error))
                    }
                }
            }
        }
    }.catch {
        mutableConfirmEnabled.update { true }
        loadingViewModelManager.showDelay()
    }.launchIn(viewModelScope)

    /**
     * The flow only emits into mutableEvents and produces no values of its own. Launching it means
     * the call returns a Job without waiting for collectors.
     */
    fun onAccountSelection() = flow<CardPayOffEvent> {
        mutableEvents.emit(CardPayOffEvent.AccountSelection)
    }.launchIn(viewModelScope)

    fun onEditAmount() = flow<CardPayOffEvent> {
        mutableEvents.emit(CardPayOffEvent.EditAmount)
    }.launchIn(viewModelScope)

    // A selected amount option wins; otherwise the model's own amount is used.
    private fun buildScaRequest(data: CardPayOffComposeModel?): PayOffInput? {
        // Options are checked in order, and the first one found selected decides the branch. If
        // option 0 is selected but has no amount, the result is null rather than falling through
        // to option 1 or the related account. With options [unselected, selected with amount X],
        // the result is SecondOptionAmount(X).
        return when {
            data?.amountOptions?.getOrNull(0)?.selected == true -> {
                data.amountOptions?.getOrNull(0)?.amount?.let {
                    PayOffInput.FirstOptionAmount(it)
                }
            }

            data?.amountOptions?.getOrNull(1)?.selected == true -> {
                data.amountOptions?.getOrNull(1)?.amount?.let {
                    PayOffInput.SecondOptionAmount(it)
                }
            }

            else -> {
                // Reached when no option is selected or there are no options. A null model or a
                // missing relatedAccount yields a null request.
                data?.relatedAccount?.let {
                    PayOffInput.DefaultAmount(it)
                }
            }
        }
    }

    sealed class CardPayOffEvent {
        data object AccountSelection : CardPayOffEvent()
        data object EditAmount : CardPayOffEvent()
        data class PayOffError(val error: OperativeError) : CardPayOffEvent()
        /**
         * description comes from the SCA error's message and may be null.
         */
        data class SignatureError(val type: ScaErrorModel, val description: String?) :
            CardPayOffEvent()

        data class Success(val scaScenarioModel: ScaScenarioModel) : CardPayOffEvent()
    }

}
