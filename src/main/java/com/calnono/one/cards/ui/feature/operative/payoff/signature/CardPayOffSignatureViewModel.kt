/*
 * Runs signature validation for a card payoff and shows its progress as one observable UI state.
 * The amount comes from the compose model, which is read from the shared Store through
 * SharedDataDelegate. The signature comes from the caller. The use case's flow drives the state
 * from Idle to Loading, then to Success, SignatureError or GlobalError, and finally back to Idle.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateSignatureCardPayOffUseCase
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import payoff.model.PayOffError
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardPayOffSignatureViewModel(
    private val validateSignatureCardPayOffUseCase: ValidateSignatureCardPayOffUseCase,
    sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * SharedDataDelegate reads and writes through this property, so `data` uses whichever Store
     * was injected here.
     */
    override val store: Store = sharedDataInterface

    /**
     * Nothing is cached in the ViewModel: every read and write goes to the store, so another
     * holder of the same store sees the same model.
     */
    internal var data: CardPayOffComposeModel? by SharedDataDelegate()

    /**
     * Starts at Idle and is changed only by the flow built in validate.
     */
    private val mutableState = MutableStateFlow<UiState>(
        UiState.Idle
    )
    val uiStateFlow: StateFlow<UiState> = mutableState.asStateFlow()

    // Validates the signature and publishes loading, result and reset through uiStateFlow.
    fun validate(signature: List<String>) = validateSignatureCardPayOffUseCase.safePrepare(
        input = ValidateSignatureCardPayOffUseCase.Input(
            amount = data?.amount ?: AmountModel(value = BigDecimal.ZERO),
            signature = SignatureScaRequestModel(signature)
        )
    ).onStart {
        mutableState.value = UiState.Loading
    }.onEach { result ->
        if (result is Result.Success) {
            mutableState.value = UiState.Success
        }
        // Only PayOffError.ScaError becomes SignatureError. Any other failure becomes GlobalError
        // with the GENERIC_ERROR default.
        if (result is Result.Failure) {
            (result.error as? PayOffError.ScaError)?.let {
                mutableState.value = UiState.SignatureError(it.scaErrorModel, it.errorMessage)
            } ?: run {
                mutableState.value = UiState.GlobalError()
            }
        }
    }.onCompletion {
        // onCompletion also runs on error or cancellation. Success and the error states therefore
        // last only until the flow ends, after which the state is Idle again.
        mutableState.value = UiState.Idle
    }.launchIn(viewModelScope)

    sealed interface UiState {
        object Idle : UiState
        object Loading : UiState
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : UiState
        object Success : UiState
        data class SignatureError(
            val type: ScaErrorModel,
            val description: String?,
        ) : UiState
    }
}
