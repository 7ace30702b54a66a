/*
 * Backs the confirmation screen by reading a shared ValviTixInfoWrapper from the Store and
 * building the initial view state from it. When the continue button is clicked, it runs the
 * confirm use case. Events come in through onEvent, and confirm collects the use case flow in
 * viewModelScope. Loading, success, failure and thrown errors are reported as one-off results on
 * effectsFlow. On success the returned signature is written onto the stored wrapper before the
 * success result is sent, so the store already holds it when observers react.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ConfirmValviTixUseCase
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeResult.ErrorResult
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeResult.GlobalErrorResult
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeResult.LoadingResult
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeResult.SuccessResult
import loan.changeaccount.state.ChangeAccountState as ValviTixInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ValviTixConfirmationComposeViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val confirmValviTixUseCase: ConfirmValviTixUseCase,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store = sharedDataInterface

    /**
     * Has no backing field: every read and write goes to the Store through
     * SharedDataPropertyDelegate, so it sees what other holders of the same store have put.
     */
    internal var infoWrapper: ValviTixInfoWrapper? by SharedDataPropertyDelegate()

    private val mutableState =
        MutableStateFlow(
            infoWrapper?.toConfirmationModel() ?: ValviTixConfirmationViewState(),
        )

    val state: StateFlow<ValviTixConfirmationViewState> = mutableState.asStateFlow()

    /**
     * This flow has no replay and no buffer, so emit suspends until current collectors take the
     * value. A value emitted while nobody collects is lost.
     */
    private val effects: MutableSharedFlow<ValviTixConfirmationComposeResult> =
        MutableSharedFlow()
    val effectsFlow: SharedFlow<ValviTixConfirmationComposeResult> = effects.asSharedFlow()

    private fun confirm() {
        // With no stored wrapper, nothing is launched and no effect is sent; otherwise each call
        // starts a new collection of the use case flow.
        infoWrapper?.let {
            confirmValviTixUseCase.safePrepare()
                .onEach { result ->
                    if (result is Result2.Success) {
                        result.data.also { signatureSca ->
                            saveSignature(signatureSca = signatureSca)
                            effects.emit(SuccessResult(signatureSca = signatureSca))
                        }
                    }
                    if (result is Result2.Failure) {
                        effects.emit(ErrorResult(result.error))
                    }
                }
                .onStart { effects.emit(LoadingResult(true)) }
                .onCompletion { effects.emit(LoadingResult(false)) }
                .catch { error ->
                    effects.emit(GlobalErrorResult(errorMapper.map(error)))
                }
                .launchIn(viewModelScope)
        }
    }

    private fun saveSignature(signatureSca: SignatureScaModel) {
        infoWrapper?.signatureSca = signatureSca
    }

    fun onEvent(event: ValviTixConfirmationComposeEvent) {
        when (event) {
            is ValviTixConfirmationComposeEvent.ContinueButtonClicked -> confirm()
        }
    }

    // Reads and writes the info wrapper in the shared store, keyed by its class name.
    private class SharedDataPropertyDelegate :
        ReadWriteProperty<StoreHolder, ValviTixInfoWrapper?> {

        override operator fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): ValviTixInfoWrapper? {
            // canonicalName is null for local and anonymous classes, so name is the fallback;
            // setValue builds the key the same way, so reads find what writes put.
            return thisRef.store.get(
                key = (ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name),
            )
        }

        override operator fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ValviTixInfoWrapper?,
        ) {
            thisRef.store.put(
                key = (ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name),
                value = value,
            )
        }
    }
}
