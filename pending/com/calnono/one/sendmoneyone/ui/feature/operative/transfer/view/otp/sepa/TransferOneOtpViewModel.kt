/*
 * Runs the one-time-password step of a transfer: it sends a new code or checks an entered one, and
 * reports the outcome to the screen. Both actions read the transfer data from the shared store and
 * build a request with TransferRequestFactory. They run a use case through safePrepare and turn
 * each Result into an OtpResult event on events, while state shows Idle or Loading. The transfer
 * data must be put in the store before either action is called; without it, both do nothing.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ReloadOtpTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateOtpTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.OtpResult
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import app.flow.ProcessError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.transfer.steps.TransferRequestFactory

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is created through
 * dependency injection and not built by hand.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
internal class TransferOneOtpViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val transferRequestProvider: TransferRequestFactory,
    private val reloadOtpTransferUseCase: ReloadOtpTransferUseCase,
    private val validateOtpTransferUseCase: ValidateOtpTransferUseCase,
    sharedDataInterface: Store
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store = sharedDataInterface

    /**
     * Every read and write goes through the store, so this value is shared with any other holder
     * of the same store under the same key.
     */
    internal var infoWrapper: TransferOneInfoWrapper? by InfoWrapperDelegate()
    /**
     * This flow has no replay and no buffer, so an event emitted while nothing is collecting is
     * lost.
     */
    private val mutableEvents = MutableSharedFlow<OtpResult>()
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)

    val events = mutableEvents.asSharedFlow()
    val state = mutableState.asStateFlow()


    sealed class ViewState {
        data object Idle : ViewState()
        data object Loading : ViewState()
    }

    fun reloadOtp() {
        // Without transfer data there is nothing to send, so the call returns without changing
        // state or emitting.
        val wrapper = infoWrapper ?: return
        reloadOtpTransferUseCase.safePrepare(transferRequestProvider.buildNotificationRequest(wrapper))
            .onEach {
                if (it is Result.Success) {
                    mutableEvents.emit(OtpResult.ReloadOtpOk(it.value))
                }
                if (it is Result.Failure) {
                    mutableEvents.emit(OtpResult.ServiceError((it.error as ProcessError.GeneralError).message))
                }
            }.onStart {
                // State becomes Loading as collection starts, and only the catch below sets it
                // back to Idle.
                mutableState.value = ViewState.Loading
            }.catch {
                mutableState.value = ViewState.Idle
            }.launchIn(viewModelScope)
    }


    fun validateOtp(otp: String) {
        val wrapper = infoWrapper ?: return
        validateOtpTransferUseCase.safePrepare(transferRequestProvider.buildOtpRequest(wrapper, otp))
            .onStart {
                mutableState.value = ViewState.Loading
            }
            .catch {
                mutableState.value = ViewState.Idle
            }
            .onEach {
                if (it is Result.Success) {
                    mutableEvents.emit(OtpResult.OtpOk(it.value))
                }
                if (it is Result.Failure) {
                    // Failures go to handleValidateOtpError, which emits in its own coroutine in
                    // viewModelScope.
                    handleValidateOtpError(it.error)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Turns each error type into a different event, and any other error produces no event at all.
     */
    private fun handleValidateOtpError(transferError: ProcessError) {
        viewModelScope.launch {
            when (transferError) {
                is ProcessError.ScaError -> {
                    mutableEvents.emit(
                        OtpResult.OtpError(
                            transferError.errorMessage,
                            transferError.scaErrorModel
                        )
                    )
                }

                is ProcessError.GeneralError -> {
                    mutableEvents.emit(OtpResult.ServiceError(transferError.message))
                }

                is ProcessError.CountryError -> {
                    // The country error is stored as ratesInfo on the transfer data, and then
                    // OtpOk with NoScaValidation is emitted so the screen moves on as if no extra
                    // check is needed.
                    infoWrapper?.ratesInfo = transferError.countryError
                    mutableEvents.emit(OtpResult.OtpOk(ScaScenarioModel.NoScaValidation()))
                }

                else -> {}
            }
        }
    }

    // Reads and writes the wrapper in the shared store, keyed by its class name.
    private class InfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): TransferOneInfoWrapper? =
            thisRef.store.get(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?
        ) {
            // This uses the same key as getValue, so a value written here is the one read back.
            thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }
}
