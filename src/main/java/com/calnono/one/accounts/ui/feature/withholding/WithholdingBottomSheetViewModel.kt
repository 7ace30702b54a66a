/*
 * Backs the withholding bottom sheet with two independent screen states, a balance total and a
 * date-grouped list. Each load method collects its use case's flow, obtained through the delegated
 * safePrepare, in viewModelScope and turns success and failure results into a state. Each call
 * starts a new collection that first resets its state, so repeated calls reload.
 */
package com.calnono.one.accounts.ui.feature.withholding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountBalanceInfo
import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingListUseCase
import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.billing.withholding.WithholdingItem
import app.billing.withholding.groupWithholdingsByDate

/**
 * Contributed to the ViewModel multibinding in AppScope rather than built directly.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class WithholdingBottomSheetViewModel(
    private val getWithholdingUseCase: GetWithholdingUseCase,
    private val withholdingListUseCase: GetWithholdingListUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface TotalUiState {
        data class Success(val withholdingBalance: AccountBalanceInfo) : TotalUiState
        object TotalUnavailable : TotalUiState
    }

    sealed interface ListUiState {
        data class Success(val withholdingList: List<WithholdingItem>) : ListUiState
        object ListEmpty : ListUiState
        object ListLoading : ListUiState
        object ListError : ListUiState
    }

    /**
     * Unavailable until loadWithholdingsTotal delivers a successful result.
     */
    private val mutableTotal = MutableStateFlow<TotalUiState>(TotalUiState.TotalUnavailable)
    val total = mutableTotal.asStateFlow()

    /**
     * Starts as loading, so the list shows a spinner before loadWithholdings is first called.
     */
    private val mutableList = MutableStateFlow<ListUiState>(ListUiState.ListLoading)
    val list = mutableList.asStateFlow()

    fun loadWithholdings() {
        withholdingListUseCase.safePrepare()
            .onStart {
                mutableList.value = ListUiState.ListLoading
            }
            .onEach { result ->
                result.onSuccess { value ->
                    if (value != null) {
                        // An empty response becomes ListEmpty rather than a Success holding an
                        // empty list.
                        if (value.withholdings.isEmpty()) {
                            mutableList.value = ListUiState.ListEmpty
                        } else {
                            mutableList.value = ListUiState.Success(
                                value.withholdings.groupWithholdingsByDate()
                            )
                        }
                    }
                }.onFailure {
                    mutableList.value = ListUiState.ListError
                }
            }
            .catch {
                // The error state is set before rethrowing, so the screen reflects the failure
                // while the exception still propagates.
                mutableList.value = ListUiState.ListError
                throw it
            }.launchIn(viewModelScope)
    }

    fun loadWithholdingsTotal() {
        getWithholdingUseCase.safePrepare()
            .onStart {
                // Each reload hides the previous total until the new result arrives.
                mutableTotal.value = TotalUiState.TotalUnavailable
            }
            .onEach { result ->
                result.onSuccess { value ->
                    mutableTotal.value = TotalUiState.Success(value)
                }.onFailure {
                    // A failed result shows the same unavailable state as before loading.
                    mutableTotal.value = TotalUiState.TotalUnavailable
                }
            }.launchIn(viewModelScope)
    }
}
