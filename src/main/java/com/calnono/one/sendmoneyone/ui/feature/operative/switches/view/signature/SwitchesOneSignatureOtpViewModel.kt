/*
 * Drives the signature and OTP step of a switches transfer. It reads the send form from a shared
 * Store, builds requests from it through SwitchesOneOperations, and runs the reload-OTP,
 * validate-OTP and validate-signature use cases. Each action wraps its use case flow with
 * safePrepare and sets the loading StateFlow to true when collection starts. It sets loading back
 * to false on thrown exceptions and turns each Result into a one-shot Event on a SharedFlow. Error
 * results go through two handler methods that map the ErrorState kind to an Event, and every
 * action does nothing while no form is stored.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ReloadOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateOtpInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ValidateSignatureInternalTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.sca.errors.ErrorState
import app.sca.errors.ErrorState.GeneralError
import app.sca.errors.ErrorState.ScaError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import sendmoney.switches2.SwitchesOneOperations
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil contributes this class into the AppScope multibinding of ViewModel, and
 * SafeFlowUseCaseDelegate is implemented by delegating to the injected instance.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class SwitchesOneSignatureOtpViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val validateOtpInternalTransferUseCase: ValidateOtpInternalTransferUseCase,
    private val validateSignatureInternalTransferUseCase: ValidateSignatureInternalTransferUseCase,
    private val reloadOtpInternalTransferUseCase: ReloadOtpInternalTransferUseCase,
    private val requestProvider: SwitchesOneOperations
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Not a real field: every read and write goes to the Store, so the value is shared with
     * anything holding the same Store and is null until something puts a form there.
     */
    internal var infoWrapper by SharedDataDelegate()
    /**
     * Built with no replay and no buffer, so emit suspends until every current collector takes the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val eventChannel: MutableSharedFlow<Event> = MutableSharedFlow()
    val eventsFlow: SharedFlow<Event> = eventChannel.asSharedFlow()
    private val mutableState = MutableStateFlow(LoadingState(false))
    val state = mutableState.asStateFlow()

    /**
     * Exposes the injected Store so SharedDataDelegate, which only sees a StoreHolder, can reach
     * it.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Runs in its own coroutine so the emit does not hold up the caller's flow collection. An SCA
     * error becomes OtpError with its message and model, a general error becomes ServiceError with
     * its message, and any other kind becomes ServiceError with no message.
     */
    private fun handleValidateOtpError(switchesError: ErrorState) {
        viewModelScope.launch {
            when (switchesError) {
                is ScaError -> {
                    eventChannel.emit(Event.OtpError(switchesError.getErrorMessage(), switchesError.getScaErrorModel()!!))
                }

                is GeneralError -> {
                    eventChannel.emit(Event.ServiceError(switchesError.getMessage()))
                }

                else -> {
                    eventChannel.emit(Event.ServiceError(null))
                }
            }
        }
    }

    /**
     * Unlike the OTP handler, an SCA error is sent whole inside SignatureError rather than split
     * into message and model.
     */
    private fun handleValidateSignatureError(switchesError: ErrorState) {
        viewModelScope.launch {
            when (switchesError) {
                is ScaError -> {
                    eventChannel.emit(Event.SignatureError(switchesError))
                }

                is GeneralError -> {
                    eventChannel.emit(Event.ServiceError(switchesError.getMessage()))
                }

                else -> {
                }
            }
        }
    }

    fun reloadOtp() {
        infoWrapper?.let {
            reloadOtpInternalTransferUseCase.safePrepare(
                input = requestProvider.buildSwitchesDetails(it)
            ).onEach { result ->
                if (result is Result.Success) {
                    eventChannel.emit(Event.ReloadOtpOk(result.data))
                }

                // A failed reload is always reported as a service error
                if (result is Result.Failure) {
                    eventChannel.emit(Event.ServiceError((result.error as GeneralError).getMessage()))
                }
            }
                .onStart {
                    mutableState.value = LoadingState(true)
                }
                .catch {
                    mutableState.value = LoadingState(false)
                }
                .launchIn(viewModelScope)
        }
    }

    fun validateOtp(otp: String) {
        // Read once into a local, since each access to the property does a Store lookup and the
        // value could change between reads.
        val infoWrapper = infoWrapper ?: return
        validateOtpInternalTransferUseCase.safePrepare(
            input = requestProvider.validateOtp(infoWrapper, otp)
        ).onStart {
            mutableState.value = LoadingState(true)
        }.catch {
            mutableState.value = LoadingState(false)
        }.onEach { result ->
            if (result is Result.Success) {
                eventChannel.emit(Event.OtpOk(result.data))
            }

            if (result is Result.Failure) {
                handleValidateOtpError(result.error)
            }
        }.launchIn(viewModelScope)
    }

    fun validateSignature(values: List<String>, positions: List<Int>) {
        infoWrapper?.let {
            // The generic-error and network-unavailable callbacks passed here also clear loading,
            // alongside the catch below and the reset on every result.
            validateSignatureInternalTransferUseCase.safePrepare(
                input = requestProvider.validateSwitchValues(it, values, positions),
                onGenericError = { mutableState.value = LoadingState(false) },
                onNetworkUnavailable = { mutableState.value = LoadingState(false) },
            ).onStart {
                mutableState.value = LoadingState(true)
            }.catch {
                mutableState.value = LoadingState(false)
            }.onEach { result ->
                mutableState.value = LoadingState(false)
                // Loading was cleared just above for every result, so the screen is idle before
                // either event is sent.
                if (result is Result.Success) {
                    eventChannel.emit(Event.SignatureValidated(result.data))
                }

                if (result is Result.Failure) {
                    handleValidateSignatureError(result.error)
                }
            }.launchIn(viewModelScope)
        }
    }

    // Stores the info wrapper in the shared data, keyed by its class name
    internal class SharedDataDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): SwitchesOneInfoWrapper? {
            // The key comes from the class, not the property, so every property using this
            // delegate shares one slot; canonicalName is null for local and anonymous classes,
            // hence the fallback to name.
            return thisRef.store.get(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: SwitchesOneInfoWrapper?) {
            // Uses the same key as getValue, so the next read returns what is written here.
            thisRef.store.put(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name, value)
        }
    }
}
