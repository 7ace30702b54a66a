/*
 * Loads the last six months of bills into an observable state, using a shared summary object kept
 * in the injected Store. The summary is read and written through a property delegate, so it
 * persists in the store rather than in this instance. Each load needs that summary to be present:
 * the use case's flow shows a custom loader on start, and each emitted result is written into the
 * summary before a state with its bill list is emitted.
 */
package com.calnono.one.garvovan.ui.feature.bills6months

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import bills.BillsListModel
import bills.summary.BillsSummaryState
import com.calnono.one.garvovan.domain.usecase.bill6months.GetSixMonthsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BillsSixMonthsViewModel(
    private val getSixMonthsUseCase: GetSixMonthsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts with isLoading true and no bills until a load emits.
     */
    private val mutableState = MutableStateFlow(StateBillsSixMonths())
    val state = mutableState.asStateFlow()
    private val mutableEvents = MutableSharedFlow<Any>()
    private val events = mutableEvents.asSharedFlow()

    /**
     * Has no backing field: each read and write goes to the store, so any holder of the same Store
     * sees the same value.
     */
    internal var infoWrapper: BillsSummaryState? by InfoWrapperDelegate()

    /**
     * The delegate resolves the summary through this property, so swapping the store changes where
     * the summary is kept.
     */
    override val store: Store get() = sharedDataInterface

    fun loadSixMonthsBills() {
        // When the store holds no summary, no load starts and the state is left unchanged.
        infoWrapper?.let { infoWrapper ->
            getSixMonthsUseCase.safePrepare(
                {
                    mutableState.emit(StateBillsSixMonths(isLoading = false, billsLastSixMonths = null))
                },
                { mutableState.emit(StateBillsSixMonths(isLoading = false, billsLastSixMonths = null)) },
                { mutableState.emit(StateBillsSixMonths(isLoading = false, billsLastSixMonths = null)) }
            ).onStart {
                loadingViewModelManager.showCustom()
            }.onEach {
                if (it is Result.Success) {
                    // Only a Success result replaces the stored filter. Any other result re-emits
                    // the bills from the previous filter, so the last loaded list stays shown.
                    infoWrapper.subscriptionFilter = it.data
                }
                mutableState.emit(
                    StateBillsSixMonths(
                        isLoading = false,
                        billsLastSixMonths = infoWrapper.subscriptionFilter?.billList
                    )
                )
            }.catch {
                // The flow stops after this handler and no new state is emitted here.
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
        }

    }

    data class StateBillsSixMonths(
        val isLoading: Boolean = true,
        val billsLastSixMonths: List<BillsListModel>? = null
    )

    // Keeps the wrapper in the shared store under the wrapper's class name.
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, BillsSummaryState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BillsSummaryState? {
            // The binary name is used when canonicalName is null, for example for local or
            // anonymous classes. setValue builds the same key, so both must change together.
            return thisRef.store[BillsSummaryState::class.java.canonicalName ?: BillsSummaryState::class.java.name]
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BillsSummaryState?) {
            thisRef.store[BillsSummaryState::class.java.canonicalName
                    ?: BillsSummaryState::class.java.name] = value
        }
    }
}
