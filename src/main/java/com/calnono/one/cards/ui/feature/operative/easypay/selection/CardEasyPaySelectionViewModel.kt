/*
 * Drives an easy-pay selection screen by loading the eligible transactions and then setting up
 * easy pay for one chosen item. Both actions collect a use-case flow through the delegated
 * safePrepare, call showMessage on start and showDelay on completion. Results go to a StateFlow as
 * screen states, and unexpected failures go out as one-shot events on a SharedFlow.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import com.calnono.one.cards.domain.usecase.operative.easypay.GetValidEasyPayTransactionsUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.SetUpEasyPayUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import easypay.model.EasyPayData
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Contributed to the ViewModel multibinding for AppScope, so it is created through the app's
 * ViewModel map.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardEasyPaySelectionViewModel(
    private val setUpEasyPayUseCase: SetUpEasyPayUseCase,
    private val getValidEasyPayTransactionsUseCase: GetValidEasyPayTransactionsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds only the latest screen state and starts as Idle until a result arrives.
     */
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Idle)
    val viewState = mutableViewState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost rather than
     * queued.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val events = mutableEvents.asSharedFlow()

    fun getValidProductsList() {
        // Each call starts a new collection in viewModelScope, so overlapping calls run side by
        // side and the last result written decides the state.
        getValidEasyPayTransactionsUseCase.safePrepare()
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { result ->
                if (result is Result.Success)
                    mutableViewState.value = ViewState.TransactionList(result.data)

                if (result is Result.Failure) {
                    // Only NotEnoughProducts becomes a screen state; any other failure type
                    // becomes a GlobalError event carrying GENERIC_ERROR.
                    if (result.error is EasyPayError.NotEnoughProducts) {
                        mutableViewState.value = ViewState.NotEnoughProducts
                    } else {
                        mutableEvents.emit(ViewEvent.GlobalError())
                    }
                }
            }
            .onCompletion {
                // onCompletion also runs on cancellation or an error, so the loader started in
                // onStart is always followed by showDelay.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    fun setUpEasyPay(cardEasyPayTransactionModel: EasyPayData) {
        // The use case receives only the id of the item's state, not the whole item.
        setUpEasyPayUseCase.safePrepare(
            cardEasyPayTransactionModel.state!!.id
        ).onStart {
            loadingViewModelManager.showMessage()
        }.onEach { result ->
            if (result is Result.Success) {
                mutableViewState.value = ViewState.SetUp
            }

            if (result is Result.Failure) {
                val type = result.error
                if (type is EasyPayError.SetUpError) {
                    // The SetUpError message is shown through the Failure state, and every other
                    // error falls back to the generic event.
                    mutableViewState.value = ViewState.Failure(type.message)
                } else {
                    mutableEvents.emit(ViewEvent.GlobalError())
                }
            }

        }.onCompletion {
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    sealed interface ViewState {
        data object Idle : ViewState

        data class TransactionList(
            val validProductsList: List<EasyPayData>
        ) : ViewState

        data object SetUp : ViewState

        data object NotEnoughProducts : ViewState

        data class Failure(val error: String) : ViewState
    }

    /**
     * These are one-shot notifications, kept apart from the replayed ViewState.
     */
    sealed interface ViewEvent {
        data class GlobalError(
            val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : ViewEvent

        class Success : ViewEvent
    }
}
