/*
 * Prepares the data for editing a standing order transfer and reports the outcome as one-shot
 * events. setUp runs the use case's wrapped prepare flow. On success, the result is paired with
 * the transfer form config, wrapped as a standing order edit event and put in the injected store
 * before LoadOperative is emitted. On failure, GlobalError is emitted.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.SetUpEditTransactionStandingOrderUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.result.Result2 as Result
import injection.config.AppScope
import standingorder2.StandingOrderEditEvent
import app.standingorder.edit.EditStandingOrderTransferSetUpModel
import app.store.Store
import app.store.StoreHolder
import transferconfig.TransferFormConfig

@ContributesMultibinding(
    boundType = ViewModel::class, scope = AppScope::class
)
internal class EditStandingOrderTransferStartDialogViewModel @Inject constructor(
    private val setUpEditTransactionStandingOrderUseCase: SetUpEditTransactionStandingOrderUseCase,
    private val sendMoneyConfig: TransferFormConfig,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Values are stored under the class's canonical name, or its plain name when there is none
    private var infoWrapper by object :
        ReadWriteProperty<StoreHolder, EditStandingOrderTransferWrapper?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): EditStandingOrderTransferWrapper? =
            thisRef.store
                .get(EditStandingOrderTransferWrapper::class.java.canonicalName ?: EditStandingOrderTransferWrapper::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: EditStandingOrderTransferWrapper?
        ) {
            thisRef.store
                .put(EditStandingOrderTransferWrapper::class.java.canonicalName ?: EditStandingOrderTransferWrapper::class.java.name, value)
        }
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and with a
     * collector present, emit suspends until the collector takes it.
     */
    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    override fun getStore(): Store = sharedDataInterface

    private fun saveInfoWrapper(editStandingOrderSetUp: EditStandingOrderTransferSetUpModel) {
        StandingOrderEditEvent.StandingOrderEditEventTransfers(
            EditStandingOrderTransferWrapper(
                editStandingOrderSetUp,
                sendMoneyConfig
            )
        ).also {
            // The key is StandingOrderEditEvent's name rather than the wrapper's, so this is not
            // the entry the infoWrapper property reads; the plain name is used only when the
            // canonical name is null, as for local or anonymous classes.
            getStore().put(StandingOrderEditEvent::class.java.canonicalName ?: StandingOrderEditEvent::class.java.name, it)
        }

    }

    /**
     * Every call starts a new collection in viewModelScope, so calling it twice runs the use case
     * twice and can emit two events; the collection is cancelled when the view model is cleared.
     */
    fun setUp() {
        setUpEditTransactionStandingOrderUseCase.safePrepare().onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The cast is unchecked here, so data of any other type throws
                    // ClassCastException in the collecting coroutine.
                    saveInfoWrapper(result.data as EditStandingOrderTransferSetUpModel)
                    _eventFlow.emit(Event.LoadOperative)
                }
                is Result.Failure -> {
                    _eventFlow.emit(Event.GlobalError())
                }
            }
        }.launchIn(viewModelScope)
    }

    sealed interface Event {
        data object LoadOperative : Event
        /**
         * With no argument the error type is GENERIC_ERROR, which is what setUp emits on every
         * failure.
         */
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) :
            Event
    }
}
