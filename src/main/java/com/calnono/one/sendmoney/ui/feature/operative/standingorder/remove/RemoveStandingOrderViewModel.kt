/*
 * Wraps the standing-order removal steps (set-up, confirm, OTP check and signature check) as flows
 * from their use cases and turns them into LiveData for the screen. Each step maps a Result2 to a
 * UiState, except set-up, which emits raw data. The three action steps wrap the call in
 * Loading(true) and Loading(false) and turn thrown exceptions into GlobalError through
 * errorMapper. When confirm reports an OTP scenario, the screen is expected to collect an OTP and
 * call validateOtp next.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove

import app.core.result.Result2
import app.standingorder.signature.StandingOrderValidateSignatureRequest as StandingOrderSignatureRequest
import cards.operativeerror.CardsOperativeError
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ConfirmRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateOtpStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ValidateSignatureStandingOrderUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import injection.config.AppScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import standingorder.StandingOrderDetailModel

/**
 * Bound into the ViewModel multibinding for AppScope, so the constructor's use cases come from
 * that dependency graph.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class RemoveStandingOrderViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val validateOtpUseCase: ValidateOtpStandingOrderUseCase,
    private val validateSignatureUseCase: ValidateSignatureStandingOrderUseCase,
    private val setUpUseCase: SetUpRemoveStandingOrderUseCase,
    private val confirmUseCase: ConfirmRemoveStandingOrderUseCase
) : ViewModel() {

    /**
     * Both fields are public, mutable and start as null, so any reader must handle the unassigned
     * case.
     */
    var signature: SignatureScaModel? = null
    var scaFlow: StandingOrderDetailModel? = null

    // Emits the set-up data on success or the operative error on failure
    fun setUp(): LiveData<Any> = setUpUseCase.prepare(Unit)
        .transform<_, Any> {
            when (it) {
                is Result2.Success -> emit(it.data)
                is Result2.Failure -> emit(it.error)
            }
        }.catch {
            // Only thrown exceptions reach this branch; a Result2.Failure has already been emitted
            // as a plain error above.
            emit(UiState.GlobalError(errorMapper.map(it)))
        }.asLiveData(context = viewModelScope.coroutineContext)


    /**
     * Each call builds a new flow and LiveData, so the use case runs again for every call, once an
     * observer is active.
     */
    fun confirmRemoveStandingOrder(): LiveData<UiState> = confirmUseCase.prepare(Unit)
        .transform<_, UiState> {
            when(it){
                is Result2.Success ->
                    if (it.data is ScaScenarioModel.OtpSca)
                        emit(UiState.Idle)
                    else
                        emit(UiState.OnSuccess(it.data))
                is Result2.Failure -> emit(UiState.OnRemoveError(it.error))
            }
        }
        .onStart { emit(UiState.Loading(true)) }
        .onCompletion { emit(UiState.Loading(false)) }
        .catch {
            emit(UiState.GlobalError(errorMapper.map(it)))
        }
        .asLiveData(context = viewModelScope.coroutineContext)

    fun validateOtp(otp: OtpScaRequestModel): LiveData<UiState> = validateOtpUseCase.prepare(otp)
        .transform<_, UiState> {
            when (it) {
                is Result2.Success -> emit(UiState.OnSuccess(it.data))
                is Result2.Failure -> emit(UiState.OnRemoveError(it.error))
            }
        }
        .onStart { emit(UiState.Loading(true)) }
        .onCompletion { emit(UiState.Loading(false)) }
        .catch {
            emit(UiState.GlobalError(errorMapper.map(it)))
        }
        .asLiveData(context = viewModelScope.coroutineContext)

    /**
     * codes and positions go unchanged into one request, so callers must keep the two lists
     * matched by index.
     */
    fun validateSignature(codes: List<String>, positions: List<Int>): LiveData<UiState> = validateSignatureUseCase
        .prepare(StandingOrderSignatureRequest(codes, positions))
        .transform<_, UiState> {
            when (it) {
                is Result2.Success -> emit(UiState.OnSuccess(it.data))
                is Result2.Failure -> emit(UiState.OnRemoveError(it.error))
            }
        }
        .onStart { emit(UiState.Loading(true)) }
        .onCompletion { emit(UiState.Loading(false)) }
        .catch {
            emit(UiState.GlobalError(errorMapper.map(it)))
        }
        .asLiveData(context = viewModelScope.coroutineContext)


    /**
     * Loading brackets each action step, OnRemoveError carries use-case failures and GlobalError
     * carries mapped exceptions.
     */
    sealed class UiState {
        data class Loading(val visible: Boolean) : UiState()
        data class OnSuccess(val scaScenarioModel: ScaScenarioModel) : UiState()
        data class OnRemoveError(val error: CardsOperativeError) : UiState()
        data class GlobalError(val error: GlobalErrorType) : UiState()
        object Idle : UiState()
    }
}
