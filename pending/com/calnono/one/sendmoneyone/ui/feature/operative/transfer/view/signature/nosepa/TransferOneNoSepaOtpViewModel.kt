/*
 * Drives OTP confirmation for a non-SEPA transfer. validateOtp reads the transfer model kept in
 * the shared Store, builds a confirmation request from it and the typed code, and runs the
 * validation use case. Each result becomes an OtpResult on eventFlow. stateFlow turns to Loading
 * when the call starts. handleValidateOtpError maps failures to events and may also write country
 * data back into the stored model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.signature.nosepa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.flow.ProcessError
import app.store.Store
import app.store.StoreHolder
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateOtpNoSepaTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.OtpResult
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferOneNoSepaOtpViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val transferRequestProvider: TransferRequestFactory,
    private val validateOtpNoSepaTransferUseCase: ValidateOtpNoSepaTransferUseCase
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Has no replay or buffer. An emit with no collector subscribed is dropped, and an emit with
     * collectors suspends until they take the value.
     */
    private val events = MutableSharedFlow<OtpResult>()
    /**
     * Set to Loading when a validation flow starts. Only the catch step sets it back to Idle, so a
     * Success or Failure result leaves it at Loading.
     */
    private val state = MutableStateFlow<UiState>(UiState.Idle)

    override val store: Store
        get() = sharedDataInterface

    // Stored in the shared data under the wrapper class's canonical name
    internal var infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        // Reads the entry and casts it. An absent entry gives null, and a value of another type
        // under the key throws ClassCastException. The canonical name is null for local or
        // anonymous classes, so the binary name is used as a fallback.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
            thisRef.store.get(
                TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name
            ) as TransferOneInfoWrapper?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            // Every assignment, null included, goes to put under the same key that the getter
            // reads, so reads and writes stay on one entry.
            thisRef.store.put(
                TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name,
                value
            )
        }
    }

    val stateFlow = state.asStateFlow()

    val eventFlow = events.asSharedFlow()

    /**
     * Launches its own coroutine so that this non-suspending function can emit. For example, a
     * CountryError is treated as a pass: its countryError goes into the stored model's ratesInfo,
     * and the screen gets OtpOk with NoScaValidation. Any ProcessError subtype that is not listed
     * emits nothing.
     */
    private fun handleValidateOtpError(transferError: ProcessError) {
        viewModelScope.launch {
            when (transferError) {
                is ProcessError.ScaError -> events.emit(
                    OtpResult.OtpError(
                        transferError.errorMessage,
                        transferError.scaErrorModel
                    )
                )

                is ProcessError.GeneralError -> events.emit(OtpResult.ServiceError(transferError.message))
                is ProcessError.CountryError -> {
                    // The safe call skips the write when no model is stored, yet OtpOk is still
                    // emitted on the next line.
                    infoWrapper?.ratesInfo = transferError.countryError
                    events.emit(OtpResult.OtpOk(ScaScenarioModel.NoScaValidation()))
                }

                else -> Unit
            }
        }
    }

    /**
     * When no transfer model is stored, this does nothing at all: no state change and no event.
     * Each call starts a separate collection in viewModelScope, so repeated calls run side by side
     * until the ViewModel is cleared.
     */
    fun validateOtp(otp: String) {
        infoWrapper?.let { transferModel ->
            validateOtpNoSepaTransferUseCase.safePrepare(
                input = transferRequestProvider.buildOtpConfirmRequest(
                    transferModel,
                    otp,
                )
            )
                .onStart { state.value = UiState.Loading }
                .catch { state.value = UiState.Idle }
                .onEach { processResult ->
                    if (processResult is Result.Success) {
                        // The use case's data is passed straight through as the OtpOk payload.
                        events.emit(OtpResult.OtpOk(processResult.data))
                    }
                    // The two checks are independent, and a Result that is neither Success nor
                    // Failure is ignored.
                    if (processResult is Result.Failure) {
                        handleValidateOtpError(processResult.error)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * There is no error state here; errors reach the screen only through eventFlow.
     */
    sealed class UiState {
        data object Idle : UiState()
        data object Loading : UiState()
    }
}
