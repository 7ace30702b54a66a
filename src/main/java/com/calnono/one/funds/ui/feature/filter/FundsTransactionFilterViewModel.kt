/*
 * Loads the saved transaction filter as soon as the view model is created and publishes it, with a
 * minimum selectable date, as nullable state; it then saves edited filters on request and signals
 * each finished save through a one-shot event stream. Both operations show a custom loader when
 * their flow starts and switch it to showDelay when the flow ends.
 */
package com.calnono.one.funds.ui.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.ProductFlags as FundsRemoteConfigProvider
import fund.FundTransactionFilterModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.Calendar

@ContributesMultibinding(scope = Singleton::class, boundType = ViewModel::class)
class FundsTransactionFilterViewModel @Inject constructor(
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getVelbeRiaUseCase: GetVelbeRiaUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    private val fundsConfig: FundsRemoteConfigProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Stays null until the first filter arrives, so observers must handle an empty state.
     */
    private val mutableFilterState = MutableStateFlow<FilterState?>(null)
    val filterState = mutableFilterState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<FilterEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        getVelbeRia()
    }

    private fun getVelbeRia() {
        getVelbeRiaUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach { filter ->
                mutableFilterState.value = FilterState(filter, fundsConfig.referenceDate)
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a separate collection in viewModelScope, and earlier saves are not
     * cancelled.
     */
    fun setVelbeRia(input: FundTransactionFilterModel) {
        setVelbeRiaUseCase.safePrepare(input)
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
                // With no replay or buffer, this emit drops the event when nothing collects events
                // and otherwise suspends until the collectors take it.
                mutableEvents.emit(FilterEvent.FilterSaved)
            }
            .launchIn(viewModelScope)
    }

    data class FilterState(
        val filter: FundTransactionFilterModel?,
        val minSelectableDate: Calendar
    )

    sealed interface FilterEvent {
        data object FilterSaved : FilterEvent
    }
}
