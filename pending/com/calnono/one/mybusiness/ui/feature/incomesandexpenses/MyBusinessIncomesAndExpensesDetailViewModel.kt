/*
 * Loads one month of income or expense category transactions in pages and exposes two state flows
 * to the UI: fixed income/expense totals and the paged transaction list. The shared home state is
 * read from a key-value store through a property delegate. It both seeds the totals and collects
 * fetched items across pages. A first-page call resets paging and clears the collected items,
 * while next-page calls append and use the count already loaded as the record offset. Both paths
 * pass successful results to handleResponse, which updates the offset and the last-page flag and
 * emits a new transactions state.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.getMonth
import app.common.view.getYear
import Tm.CategoryTransactionsList
import Tm.CategoryTransactionsRequest
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesViewTempTypeModel
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import java.math.BigDecimal
import java.util.Calendar
import kotlin.math.max
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result
import mybusiness.home.state.MyBusinessHomeState
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil contributes this class into the app-scoped ViewModel multibinding, so it is obtained
 * through that binding rather than constructed by hand.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class MyBusinessIncomesAndExpensesDetailViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase: GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    coreConfig: CurrencyFormatOptions,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposes the injected store through StoreHolder, which is the only way WrapperDelegate
     * reaches the store.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Number of items collected so far; it becomes fromRecord for the next-page request and is
     * reset to 0 by a first-page load.
     */
    private var loadedCount = 0
    /**
     * Set from the total reported by the last successful response.
     */
    private var lastPageReached = false

    /**
     * Each read and write goes to the store, so this is null when nothing is stored under the key,
     * and in that case both loaders do nothing.
     */
    internal var infoWrapper: MyBusinessHomeState? by WrapperDelegate()

    /**
     * Read once at construction: the current amount becomes income and the negated previous amount
     * becomes expenses, each falling back to zero in the configured currency when the wrapper or
     * the field is missing.
     */
    private val mutableIncomeExpenses =
        MutableStateFlow(
            StateIncomeExpenses(
                incomeAmount = infoWrapper?.currentAmount
                    ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel),

                expensesAmount = infoWrapper?.previousAmount?.negateAmount()
                    ?: AmountModel(BigDecimal.ZERO, coreConfig.currencyModel)
            )
        )
    val incomeExpenses: StateFlow<StateIncomeExpenses> = mutableIncomeExpenses.asStateFlow()

    private val mutableTransactions = MutableStateFlow(StateTransactions())
    val transactions: StateFlow<StateTransactions> = mutableTransactions.asStateFlow()

    data class StateIncomeExpenses(
        val incomeAmount: AmountModel,
        val expensesAmount: AmountModel,
    )

    /**
     * isLoading defaults to true, so the UI starts in a loading state before any request is made.
     */
    data class StateTransactions(
        val transactions: CategoryTransactionsList? = null,
        val isError: Boolean = false,
        val isLoading: Boolean = true,
        val isLoadingNextPage: Boolean = false,
        val isLastPage: Boolean = false,
    )

    // Reads and writes the shared wrapper, keyed by its class name
    class WrapperDelegate : ReadWriteProperty<StoreHolder, MyBusinessHomeState?> {
        // Uses the canonical class name as the key and falls back to the binary name when
        // canonicalName is null; the cast throws if the store holds another type under that key.
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): MyBusinessHomeState? = thisRef.store.get(
            MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name
        ) as MyBusinessHomeState?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: MyBusinessHomeState?,
        ) {
            // Writes under the same key that getValue reads, so the next read of infoWrapper
            // returns this value.
            thisRef.store.put(
                MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name,
                value
            )
        }
    }

    /**
     * Covers the whole month of the given calendar, from day 1 to its actual last day, for example
     * 1 to 29 for February 2024. Only year, month and day are set, so the time fields keep the
     * current time of day.
     */
    private fun buildRequest(
        calendarMonth:Calendar,
        offset: Int,
        requestType: List<MyBusinessIncomeAndExpensesInfoRequestTypeModel>
    ) = CategoryTransactionsRequest(
        fromDate = Calendar.getInstance().apply {
            set(calendarMonth.getYear(), calendarMonth.getMonth(), 1)
        },
        toDate = Calendar.getInstance().apply {
            set(
                calendarMonth.getYear(),
                calendarMonth.getMonth(),
                calendarMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
        },
        type = MyBusinessIncomeAndExpensesViewTempTypeModel.MONTHLY,
        relationTypes = emptyList(),
        selectedAccounts = emptyList(),
        categories = requestType,
        cards = emptyList(),
        accountingDocumentFrom = null,
        accountingDocumentTo = null,
        sort = null,
        fromRecord = offset
    )

    /**
     * Resets both paging fields before the request so that it starts at record 0 and an earlier
     * last-page flag does not carry over.
     */
    fun getMyBusinessIncomesAndExpensesTransactions(type: MyBusinessIncomeAndExpensesInfoRequestTypeModel, month:Calendar) {
        loadedCount = 0
        lastPageReached = false
        infoWrapper?.let { wrapper ->
            getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase.safePrepare(
                buildRequest(month, 0, listOf(type)),
                onGenericError = {
                    mutableTransactions.update { it.copy(transactions = null, isError = true, isLoading = false) }
                },
                onUnauthorized = {
                    mutableTransactions.update { it.copy(transactions = null, isError = true, isLoading = false) }
                },
                onNetworkUnavailable = {
                    mutableTransactions.update { it.copy(transactions = null, isError = true, isLoading = false) }
                }
            ).onStart {
                // onStart runs before the use-case flow is collected and clears any earlier error,
                // which also resets the state for a retry.
                loadingViewModelManager.showLoading()
                mutableTransactions.update { it.copy(isError = false, isLoading = true) }
            }.onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Clears the items from earlier loads so the collected list holds only
                        // this first page before it is added.
                        wrapper.pendingItems.clear()
                        data.data.forEach {
                            wrapper.pendingItems.add(it)
                        }
                        wrapper.filter = CategoryTransactionsList(
                            data.transactionsTotal,
                            data.amountTotal,
                            wrapper.pendingItems
                        )
                        // Emits the rebuilt list, which also sets loadedCount for the next-page
                        // offset.
                        handleResponse(wrapper.filter)
                    }
                    is Result.Failure -> {
                        mutableTransactions.update { it.copy(transactions = null, isError = true, isLoading = false) }
                    }
                }
            }.catch {
                // Exceptions from the use-case flow or from onEach end up here; they hide the
                // loader but leave the transactions state unchanged.
                loadingViewModelManager.hideLoading()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Keeps loadedCount and the collected items and requests from that offset, so any page already
     * shown is extended and not replaced.
     */
    fun getMyBusinessIncomesAndExpensesTransactionsNextPage(type: MyBusinessIncomeAndExpensesInfoRequestTypeModel, month: Calendar) {
        infoWrapper?.let { wrapper ->
            getMyBusinessIncomeAndExpensesCategoryTransactionsUseCase.safePrepare(
                buildRequest(month, loadedCount, listOf(type)),
                onGenericError = {
                    mutableTransactions.update { it.copy(isError = true, isLoading = false) }
                },
                onUnauthorized = {
                    mutableTransactions.update { it.copy(isError = true, isLoading = false) }
                },
                onNetworkUnavailable = {
                    mutableTransactions.update { it.copy(isError = true, isLoading = false) }
                }
            ).onStart {
                // Only isLoadingNextPage is raised, so the list stays visible while the page
                // loads.
                mutableTransactions.update { it.copy(isError = false, isLoadingNextPage = true) }
            }.onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Appends to the items already collected, so the emitted list grows with
                        // each page.
                        data.data.forEach {
                            wrapper.pendingItems.add(it)
                        }
                        wrapper.filter = CategoryTransactionsList(
                            data.transactionsTotal,
                            data.amountTotal,
                            wrapper.pendingItems
                        )
                        handleResponse(wrapper.filter)
                    }
                    is Result.Failure -> {
                        // Unlike the first-page failure, this keeps the transactions already
                        // loaded and only marks the error.
                        mutableTransactions.update { it.copy(isError = true, isLoading = false) }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private suspend fun handleResponse(response: CategoryTransactionsList) {
        // Uses the size of the full collected list, not of the last page, as the next offset. For
        // example, pages of 20 with a total of 45 give 20, then 40, then 45.
        loadedCount = max(response.data.size, 0)
        // With a total of 45, the checks are 21 >= 45 and 41 >= 45, both false, then 46 >= 45,
        // which is true. A null total counts as 0, so any response is then marked as the last
        // page.
        lastPageReached = (loadedCount+1) >= (response.transactionsTotal ?: 0)

        // Emits a full new state, so every loading and error flag resets at once whichever loader
        // called this.
        mutableTransactions.emit(
            StateTransactions(
            transactions = response,
            isError = false,
            isLoading = false,
            isLoadingNextPage = false,
            isLastPage = lastPageReached,
        )
        )
    }
}
