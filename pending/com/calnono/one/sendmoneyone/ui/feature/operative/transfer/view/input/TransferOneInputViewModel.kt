/*
 * Backs a transfer input screen by working on one transfer info object kept in the shared store
 * rather than in the ViewModel. The UI calls prefillForm, loadTransferSepaType and preConfirm.
 * Each reads the stored object, and does nothing when none is stored. loadTransferSepaType and
 * preConfirm build a request from the object, run a use case flow in viewModelScope and report the
 * outcome as one-shot InputEvents. preConfirm also switches the state between Loading and Idle.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.flow.ProcessError
import app.store.Store
import app.store.StoreHolder
import app.transfer.model.SpecialPricesNoSepaAutoFxResponse
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import events.BusEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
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
import ui.state.ResponseCallback
import transferconfig.TransferFormConfig
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferOneInputViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val transferRequestProvider: TransferRequestFactory,
    private val getPreConfirmTransferUseCase: GetPreConfirmTransferUseCase,
    private val transferResponseManager: ResponseCallback,
    private val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    private val sendMoneyConfig: TransferFormConfig,
    private val coreEventBus: CoreEventBus
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The delegate on infoWrapper reads and writes through this store, so the info object is
     * shared with any other holder of the same store.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Each read fetches from the store and returns null when nothing is stored. Each assignment
     * writes back under the same key.
     */
    internal var infoWrapper by InfoWrapperDelegate()

    /**
     * Created with no replay or buffer, so events emitted while nobody collects are lost rather
     * than queued.
     */
    private val _events: MutableSharedFlow<InputEvent> = MutableSharedFlow()
    val events: SharedFlow<InputEvent> = _events.asSharedFlow()

    /**
     * Starts as Idle. Only preConfirm moves it to Loading.
     */
    private val _state = MutableStateFlow<InputState>(InputState.Idle)
    val state: StateFlow<InputState> = _state.asStateFlow()

    /**
     * Edits the stored object's fields in place without reassigning infoWrapper, so the delegate's
     * setter is not called.
     */
    fun prefillForm() {
        infoWrapper?.apply {
            startDate = sendMoneyConfig.defaultDate
            sendStart = sendMoneyConfig.minDate
            clearFxType()
        }
    }

    /**
     * When there is no info object, no request is built and no event is emitted.
     */
    fun loadTransferSepaType() {
        infoWrapper?.apply {
            // The request reflects the object's fields at the moment of the call.
            val request = transferRequestProvider.buildSummaryRequest(this)
            getTransferSepaTypeUseCase.safePrepare(
                request,
                onGenericError = {
                    _events.emit(InputEvent.GenericError)
                },
                onNetworkUnavailable = {
                    _events.emit(InputEvent.GenericError)
                }
            ).onEach {
                // Writes the returned type and coin list back into the stored object, so later
                // requests built from it carry them.
                if (it is Result2.Success) {
                    val response = it.data
                    currentSepaType = response.sepaTransferType
                    quoteInfo = response.listCoins
                    // Only the international non-SEPA type also notifies the app-wide bus. Every
                    // other type yields SepaTransfer.
                    if (response.sepaTransferType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER) {
                        coreEventBus.trigger(BusEvent.NoSepaTransfer)
                        _events.emit(InputEvent.NoSepaTransfer)
                    } else {
                        _events.emit(InputEvent.SepaTransfer)
                    }
                }
                // Forwards the error's message to the screen as ErrorMessage.
                if (it is Result2.Failure) {
                    (it.error as ProcessError.GeneralError).let { error ->
                        _events.emit(InputEvent.ErrorMessage(error.message))
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun preConfirm() {
        infoWrapper?.apply {
            val request = transferRequestProvider.buildPrimaryRequest(this)
            getPreConfirmTransferUseCase.safePrepare(
                request,
                onGenericError = {
                    _events.emit(InputEvent.GenericError)
                },
                onNetworkUnavailable = {
                    _events.emit(InputEvent.GenericError)
                }
            ).onStart {
                // Set when collection of the flow starts.
                _state.value = InputState.Loading
            }.onCompletion {
                // onCompletion runs on normal end, error or cancellation, so the state always
                // returns to Idle once the flow stops.
                _state.value = InputState.Idle
            }.onEach {
                if (it is Result2.Success) {
                    // A special-prices non-SEPA auto-FX response gets its own event carrying the
                    // whole response. Any other response is first passed to the response callback,
                    // and then its showSpecialPrices flag is emitted.
                    when (val response = it.data) {
                        is SpecialPricesNoSepaAutoFxResponse -> {
                            _events.emit(InputEvent.NoSepaSpecialPrices(response))
                        }
                        else -> {
                            transferResponseManager.onFailure(response)
                            _events.emit(InputEvent.ShowSpecialPrices(response.showSpecialPrices))
                        }
                    }
                }
                if (it is Result2.Failure) {
                    (it.error as ProcessError.GeneralError).let { error ->
                        _events.emit(InputEvent.ErrorMessage(error.message))
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Returns the stored object after resetting sendStart to the configured minimum date, or null
     * when none is stored.
     */
    fun refreshInfoWrapper(): TransferOneInfoWrapper? {
        return infoWrapper?.apply {
            sendStart = sendMoneyConfig.minDate
        }
    }

    // Reads and writes the info wrapper in the shared data store, keyed by its class name.
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        /**
         * Looks up by the canonical class name, falling back to the binary name when canonicalName
         * is null.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ) = thisRef.store.get<TransferOneInfoWrapper>(
            TransferOneInfoWrapper::class.java.canonicalName
                ?: TransferOneInfoWrapper::class.java.name
        )

        /**
         * Uses the same key expression as getValue, so a value written here is the one read back.
         */
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?
        ) {
            // A null value is passed to put under the same key as any other value.
            thisRef.store.put(
                TransferOneInfoWrapper::class.java.canonicalName
                    ?: TransferOneInfoWrapper::class.java.name,
                value
            )
        }
    }
}
