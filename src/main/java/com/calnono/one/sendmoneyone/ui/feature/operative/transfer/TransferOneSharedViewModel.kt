/*
 * Prepares a transfer and shares its state and events with the screens that observe this view
 * model. setUp runs SetUpTransferUseCase through the delegated safePrepare, wraps a successful
 * result with the factory, puts it in the Store under the wrapper's class name and emits SetUpOk,
 * while failures and error callbacks emit SetUpError. infoWrapper reads that same Store key
 * through SharedDataDelegate, so updateFavourites acts only after a successful setUp has stored a
 * wrapper. Every event goes through one MutableSharedFlow, exposed read-only as events.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.SetUpTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import app.flow.ProcessError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.result.Result2 as DataResult
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferOneSharedViewModel(
    override val store: Store,
    private val setUpTransferUseCase: SetUpTransferUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val transferWrapperFactory: TransferOneInfoWrapper.Factory
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    StoreHolder {
    /**
     * Default settings keep no replay, so an event emitted while nothing collects events is lost.
     */
    private val mutableEvents = MutableSharedFlow<TransferOneSharedEvent>()
    /**
     * Not held in a field: reads and writes go through the Store, so the value is whatever was
     * last put under the wrapper's key.
     */
    var infoWrapper by SharedDataDelegate()
        private set
    val events = mutableEvents.asSharedFlow()

    /**
     * Each call starts a new collection in viewModelScope, so calling it twice runs two set-ups
     * that both emit results.
     */
    fun setUp(selectionStepCondition: Boolean) {
        // Both the generic and the network error callbacks report FatalError; dismissAction
        // launches its own coroutine to emit RetrySetUp.
        setUpTransferUseCase.safePrepare(
            input = SetUpTransferUseCase.Input(selectionStepCondition),
            onGenericError = {
                mutableEvents.emit(
                    TransferOneSharedEvent.SetUpError(
                        ProcessError.FatalError
                    )
                )
            },
            onNetworkUnavailable = {
                mutableEvents.emit(
                    TransferOneSharedEvent.SetUpError(
                        ProcessError.FatalError
                    )
                )
            },
            dismissAction = { viewModelScope.launch { mutableEvents.emit(TransferOneSharedEvent.RetrySetUp) } }
        ).onEach { result ->
            when (result) {
                is DataResult.Success -> {
                    val setUpModel = result.data
                    val transferModel = transferWrapperFactory.create(setUpModel)
                    // The key falls back to name when canonicalName is null and must match the key
                    // built in SharedDataDelegate, or infoWrapper won't find this model.
                    store.put(
                        TransferOneInfoWrapper::class.java.canonicalName
                            ?: TransferOneInfoWrapper::class.java.name,
                        transferModel
                    )
                    // Emitted after store.put, so a collector reacting to SetUpOk can already read
                    // infoWrapper.
                    mutableEvents.emit(TransferOneSharedEvent.SetUpOk(setUpModel))
                }
                is DataResult.Failure -> {
                    val error = result.error
                    mutableEvents.emit(TransferOneSharedEvent.SetUpError(error))
                }
            }
        }.launchIn(viewModelScope)
    }

    fun showSaveFavouriteRecipient() {
        viewModelScope.launch {
            mutableEvents.emit(
                TransferOneSharedEvent.ShowSaveFavouriteRecipient
            )
        }
    }

    /**
     * With no stored wrapper nothing happens and FavouritesUpdated is not emitted; if no payee has
     * the id, null is passed to selectPayee and moveToFront.
     */
    fun updateFavourites(payeeId: String) {
        viewModelScope.launch {
            infoWrapper?.let { transferModel ->
                val payee = transferModel.payees.firstOrNull { it.id == payeeId }
                transferModel.selectPayee(payee)
                transferModel.moveToFront(payee)
                mutableEvents.emit(TransferOneSharedEvent.FavouritesUpdated)
            }
        }
    }

    /**
     * Maps the property onto the holder's Store, so any StoreHolder sharing that Store sees the
     * same wrapper.
     */
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): TransferOneInfoWrapper? {
            val key =
                TransferOneInfoWrapper::class.java.canonicalName
                    ?: TransferOneInfoWrapper::class.java.name
            return thisRef.store.get(key)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?
        ) {
            val key =
                TransferOneInfoWrapper::class.java.canonicalName
                    ?: TransferOneInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }
}
