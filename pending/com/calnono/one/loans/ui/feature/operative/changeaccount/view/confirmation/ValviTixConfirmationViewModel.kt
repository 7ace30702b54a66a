/*
 * Runs the confirmation step of the change-linked-account flow and reports its progress to the
 * screen as one-off events. The flow's state lives in a shared Store, not in the ViewModel, and is
 * reached through a property delegate keyed by the state class name. confirm collects the use case
 * flow, writes a successful signature into that state and sends Loading, Success, Error or
 * GlobalError events down a channel that the screen reads as eventFlow.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ConfirmValviTixUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import result.UseCaseResult
import sca.changeaccount.ScaResult
import app.store.Store
import app.store.StoreHolder
import state.ChangeLinkedAccountState

@Suppress("LongParameterList")
@ContributesMultibinding(AppScope::class, ViewModel::class)
class ValviTixConfirmationViewModel @Inject constructor(
    private val errorMapper: GlobalErrorMapper,
    private val confirmValviTixUseCase: ConfirmValviTixUseCase,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder {

    internal var infoWrapper by SharedDataDelegate()
    /**
     * Created with default capacity, so each send suspends until the screen collects it;
     * receiveAsFlow hands each event to a single collector, not to all of them.
     */
    private val eventChannel = Channel<ViewEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    override val store: Store
        get() = sharedDataInterface

    private fun notifySignatureSuccess(signatureScaModel: SignatureScaModel) {
        // The safe call makes this a no-op when the Store holds no state; it changes the object
        // the getter returned and never calls the delegate's setter.
        infoWrapper?.signatureSca = signatureScaModel
    }

    /**
     * Does nothing when no state is stored. Each call launches a new collection in viewModelScope,
     * which is cancelled when the ViewModel is cleared.
     */
    fun confirm() {
        infoWrapper?.let {
            confirmValviTixUseCase.prepare()
                .onEach { result ->
                    if (result is UseCaseResult.Success) {
                        result.data.let {
                            notifySignatureSuccess(it)
                            eventChannel.send(ViewEvent.Success(it))
                        }
                    }

                    if (result is UseCaseResult.Failure) {
                        eventChannel.send(ViewEvent.Error(result.error))
                    }
                }
                .onStart {
                    eventChannel.send(ViewEvent.Loading(true))
                }
                .onCompletion {
                    eventChannel.send(ViewEvent.Loading(false))
                }
                .catch {
                    eventChannel.send(ViewEvent.GlobalError(errorMapper.map(it)))
                }
                .launchIn(viewModelScope)
        }
    }

    sealed class ViewEvent {
        data class Success(val signatureScaModel: SignatureScaModel) : ViewEvent()
        data class Error(val valviTixError: ScaResult) : ViewEvent()
        data class Loading(val visible: Boolean) : ViewEvent()
        data class GlobalError(val error: GlobalErrorType) : ViewEvent()
    }

    class SharedDataDelegate : ReadWriteProperty<StoreHolder, ChangeLinkedAccountState?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): ChangeLinkedAccountState? {
            // canonicalName is null for local or anonymous classes, hence the fallback to name;
            // getter and setter build the key the same way, so they address the same Store entry.
            return thisRef.store.get(ChangeLinkedAccountState::class.java.canonicalName ?: ChangeLinkedAccountState::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ChangeLinkedAccountState?
        ) {
            thisRef.store.put(ChangeLinkedAccountState::class.java.canonicalName ?: ChangeLinkedAccountState::class.java.name, value)
        }
    }
}
