/*
 * Checks a signature the user entered against the loan held in a shared store, and reports the
 * outcome as one-shot events. validateSignature reads infoWrapper from the Store through
 * SharedDataDelegate and builds a request from the entered values, the positions and the selected
 * loan. It runs the use case through safePrepare and turns each result into an event on the events
 * flow. Loading(true) is emitted when the flow starts and Loading(false) when it ends. Because
 * infoWrapper lives in the Store, something must put it there before validateSignature is called,
 * or the call does nothing.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ValidateSignatureValviTixUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import model.ChangeLinkedAccountInfoWrapper
import app.core.result.Result2 as Result
import sca.changeaccount.ScaResult
import signature.request.ValviTixSignatureRequest
import app.store.Store
import app.store.StoreHolder

/**
 * Adds this class to the app-scope multibinding of ViewModel, so it is provided wherever that
 * binding is built.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ValviTixSignatureComposeViewModel @Inject constructor(
    private val validateSignatureValviTixUseCase: ValidateSignatureValviTixUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Success maps to OnSignatureValidated and Failure to OnSignatureError. An exception thrown
     * inside the flow maps to GlobalError, and Loading marks the start and end of each run.
     */
    interface SignatureEvent {
        data class OnSignatureError(val error: ScaResult) : SignatureEvent
        data class OnSignatureValidated(val scaScenarioModel: ScaScenarioModel) : SignatureEvent
        data class GlobalError(val error: GlobalErrorType) : SignatureEvent
        data class Loading(val visible: Boolean) : SignatureEvent
    }

    /**
     * StoreHolder needs this property, and the delegate reaches the shared store only through it.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * The ViewModel does not keep this value itself. Every read and write goes to the Store under
     * the wrapper's class name, so any other holder of the same Store sees the same value.
     */
    internal var infoWrapper: ChangeLinkedAccountInfoWrapper? by SharedDataDelegate()

    /**
     * With no replay and no buffer, an event emitted while nobody collects is lost. While
     * collectors exist, emit suspends until they all receive it.
     */
    private val mutableEvents = MutableSharedFlow<SignatureEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * A null infoWrapper makes this a silent no-op, with no Loading or error event. The values are
     * passed on unchanged as the password.
     */
    fun validateSignature(values: List<String>, positions: List<Int>) {
        infoWrapper?.let { state ->
            ValviTixSignatureRequest(
                password = values,
                positions = positions,
                selectedLoan = state.selectedLoan
            ).let { request ->
                validateSignatureValviTixUseCase.safePrepare(
                    ValidateSignatureValviTixUseCase.Input(
                        request
                    )
                )
                    .onEach {
                        // Any result that is neither Success nor Failure emits no event.
                        if (it is Result.Success) {
                            mutableEvents.emit(SignatureEvent.OnSignatureValidated(it.data))
                        }

                        if (it is Result.Failure) {
                            mutableEvents.emit(SignatureEvent.OnSignatureError(it.error))
                        }
                    }
                    .onStart { mutableEvents.emit(SignatureEvent.Loading(true)) }
                    .onCompletion { mutableEvents.emit(SignatureEvent.Loading(false)) }
                    .catch {
                        // catch comes after onCompletion, so on an exception onCompletion runs
                        // first. The events then arrive as Loading(true), Loading(false),
                        // GlobalError.
                        mutableEvents.emit(
                            SignatureEvent.GlobalError(errorMapper.map(it))
                        )
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // Keeps the info wrapper in the shared store, keyed by its class name.
    private class SharedDataDelegate :
        ReadWriteProperty<StoreHolder, ChangeLinkedAccountInfoWrapper?> {
        /**
         * getValue and setValue must build the same key. The key is canonicalName, with name as
         * the fallback when canonicalName is null.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ChangeLinkedAccountInfoWrapper? =
            thisRef.store.get(ChangeLinkedAccountInfoWrapper::class.java.canonicalName ?: ChangeLinkedAccountInfoWrapper::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ChangeLinkedAccountInfoWrapper?) {
            thisRef.store.put(ChangeLinkedAccountInfoWrapper::class.java.canonicalName ?: ChangeLinkedAccountInfoWrapper::class.java.name, value)
        }
    }
}
