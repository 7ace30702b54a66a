/*
 * Backs a customer context bottom sheet. loadCustomerContextList stores the full list and
 * publishes at most four entries through state, while activateCustomerContext reports its outcome
 * as one-shot effects. Both run their use case through the delegated safePrepare and collect it in
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.calnono.one.pl.customer.ui.feature.context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.ActiveCustomerContextUseCase
import com.calnono.one.pl.customer.domain.usecase.GetCustomerContextListUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.customer.CustomerContextModel
import app.core.result.Result2

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CustomerContextBottomSheetViewModel(
    private val getCustomerContextListUseCase: GetCustomerContextListUseCase,
    private val activeCustomerContextUseCase: ActiveCustomerContextUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewState {
        data object Idle : ViewState()
        data class OnLoadCustomerContextList(val list: List<CustomerContextModel>, val showMoreContext: Boolean) : ViewState()
    }

    sealed class SideEffect {
        data class GlobalError(val errorType: GlobalErrorType) : SideEffect()
        data object OnActiveCustomerContext : SideEffect()
    }

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * With default capacity the channel is rendezvous, so send suspends inside onEach until the UI
     * collects effects; receiveAsFlow gives each effect to one collector only.
     */
    private val effectChannel = Channel<SideEffect>()
    val effects = effectChannel.receiveAsFlow()

    var customerContextList: List<CustomerContextModel> = emptyList()

    /**
     * Can go negative: 2 contexts give 2 - 4 = -2, while 6 give 2, matching the entries cut from
     * state.
     */
    val hiddenContextCount: Int
        get() = customerContextList.size.minus(MAX_VISIBLE_CONTEXTS)

    /**
     * Each call launches a separate collection and returns its Job; results that are neither
     * Success nor Failure send no effect.
     */
    fun activateCustomerContext(ownerId: Int) = activeCustomerContextUseCase.safePrepare(ownerId)
        .onEach { result ->
            if (result is Result2.Success) {
                effectChannel.send(SideEffect.OnActiveCustomerContext)
            }
            if (result is Result2.Failure) {
                effectChannel.send(SideEffect.GlobalError(GlobalErrorType.GENERIC_ERROR))
            }
        }
        .launchIn(viewModelScope)

    // Keeps the full list but only exposes the first four entries; the flag tells whether more exist.
    fun loadCustomerContextList() = getCustomerContextListUseCase.safePrepare()
        .onEach { result ->
            if (result is Result2.Success) {
                // Only Success changes anything; a failed load leaves both the earlier list and
                // the earlier state in place.
                customerContextList = result.data
                // Example: 6 contexts give a true flag and limit 4, so state shows entries 0 to 3;
                // 3 contexts give false and limit 3, showing all.
                val showMoreContexts = result.data.size > 4
                val limitIndex = if (result.data.size > 4) 4 else result.data.size
                mutableState.value = ViewState.OnLoadCustomerContextList(
                    result.data.subList(0, limitIndex),
                    showMoreContext = showMoreContexts
                )
            }
        }
        .launchIn(viewModelScope)

    companion object {
        private const val MAX_VISIBLE_CONTEXTS = 4
    }
}
