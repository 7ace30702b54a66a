/*
 * Drives the savings screen by loading chart data, savings status and recommendations through use
 * cases, and exposes each as its own read-only StateFlow. The shared input is a filter-state
 * object kept in the store. Every public loader except getRecommendations does nothing while that
 * object is absent. getStatus sums the selected account balances and fetches a cached status. On
 * success it writes the result back into the wrapper, publishes it and then requests
 * recommendations. On failure it publishes only the summed balance and clears recommendations.
 * changePeriod and setLocationConfiguration also write into the wrapper, so other holders of the
 * same store see the change.
 */
package com.calnono.one.torladex.ui.feature.savings

import app.core.result.Result2 as Result
import app.torladex.datecomparison.toRecommendationItems
import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsChartDataUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsRecommendationsUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsStatusUseCase
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import torladex.TorlaDexSavingsRecommendationItem
import torladex.model.TorlaDexSavingsChartPeriodModel
import sysafen.ProductsModel
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
/**
 * Contributed to the ViewModel multibinding in AppScope, so it is created through that graph with
 * its use cases, the error delegate and the store injected; safePrepare calls resolve through the
 * delegated SafeFlowUseCaseDelegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TorlaDexSavingsViewModel(
    private val getChartDataUseCase: GetTorlaDexSavingsChartDataUseCase,
    private val getTorlaDexSavingsStatusUseCase: GetTorlaDexSavingsStatusUseCase,
    private val getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
    private val getTorlaDexSavingsRecommendationsUseCase: GetTorlaDexSavingsRecommendationsUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Chart, status and recommendations have separate flows, so one can be reset without touching
     * the others, except that a status failure also clears recommendations.
     */
    private val chartMutableState = MutableStateFlow(StateChart())
    val chartState: StateFlow<StateChart> = chartMutableState.asStateFlow()

    private val statusMutableState = MutableStateFlow(StateStatus())
    val statusState: StateFlow<StateStatus> = statusMutableState.asStateFlow()

    private val recommendationsMutableState = MutableStateFlow(StateRecommendations())
    val recommendationsState: StateFlow<StateRecommendations> = recommendationsMutableState.asStateFlow()

    // Kept in the shared store under the wrapper's class name
    var infoWrapper: TorlaDexInfoWrapper? by object : ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        // The key is the canonical class name, or the binary name when the class has none;
        // getValue and setValue must build the same key. A missing entry reads as null, while a
        // value of another type stored under this key would throw ClassCastException on the cast.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexInfoWrapper? {
            val key = TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name
            return thisRef.store.get(key) as TorlaDexInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TorlaDexInfoWrapper?) {
            val key = TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }
        /**
         * Outside code can read the wrapper but only this class can replace it.
         */
        private set

    /**
     * The all-null default is the empty state emitted on every chart error.
     */
    data class StateChart(
        val chartData: List<TorlaDexSavingsChartPeriodModel>? = null,
        val dateSelected: Calendar? = null
    )

    data class StateStatus(
        val accountsSavings: AmountModel? = null,
        val financialSituation: TorlaDexSavingsSituationModel? = null,
        val globalFinancialBuffer: Int? = null
    )

    data class StateRecommendations(
        val recommendations: List<TorlaDexSavingsRecommendationItem>? = null
    )

    /**
     * Requires a wrapper. Each call launches another collector in viewModelScope. Every error
     * callback and Failure reset the chart to empty, so stale data is not left on screen.
     */
    fun getChartData() {
        infoWrapper?.let { wrapper ->
            getChartDataUseCase.safePrepare(
                input = Unit,
                onGenericError = suspend {
                    chartMutableState.emit(StateChart())
                },
                onUnauthorized = suspend {
                    chartMutableState.emit(StateChart())
                },
                onNetworkUnavailable = suspend {
                    chartMutableState.emit(StateChart())
                }
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // initialDate is read when the result arrives, so a date set by
                        // changePeriod before then is the one shown as selected.
                        val dateSelected = Calendar.getInstance().apply {
                            time = wrapper.initialDate
                        }
                        chartMutableState.emit(
                            StateChart(
                                chartData = result.data,
                                dateSelected = dateSelected
                            )
                        )
                    }

                    is Result.Failure -> {
                        chartMutableState.emit(StateChart())
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Runs without a wrapper check. Its error callbacks do nothing, so the previous
     * recommendations stay in place. Each emitted value is mapped with toRecommendationItems and
     * assigned directly rather than through a suspending emit.
     */
    fun getRecommendations() {
        getTorlaDexSavingsRecommendationsUseCase.safePrepare(
            input = Unit,
            onGenericError = { },
            onUnauthorized = { },
            onNetworkUnavailable = { }
        ).onEach {
                recommendationsMutableState.value = StateRecommendations(
                    recommendations = it.toRecommendationItems()
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Requires a wrapper. The balance is computed up front so both the success path and every
     * failure path can show it.
     */
    fun getStatus() {
        infoWrapper?.let { wrapper ->
            // Sum the balances of the selected accounts
            val moneyInAccounts = wrapper.accounts.calculateSavings()
            // Use the products' oldest transaction date when present,
            // otherwise the first month date
            val dateFrom: Calendar? = if (wrapper.productsData != null
                && wrapper.productsData?.oldestTransactionDate != null) {
                Calendar.getInstance().apply {
                    // These assertions rely on the two null checks in the condition above.
                    time = wrapper.productsData!!.oldestTransactionDate!!
                }
            } else {
                wrapper.firstMonthDate
            }
            // fromCacheOnly is true, so the status comes from cached data, and dateFrom sets where
            // it starts.
            getTorlaDexSavingsStatusUseCase.safePrepare(
                input = GetTorlaDexSavingsStatusUseCase.Input(
                    dateFrom = dateFrom,
                    fromCacheOnly = true
                ),
                onGenericError = suspend {
                    onFailureStatus(moneyInAccounts)
                },
                onUnauthorized = {
                    onFailureStatus(moneyInAccounts)
                },
                onNetworkUnavailable = {
                    onFailureStatus(moneyInAccounts)
                }
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // The wrapper is updated before the state is emitted and before
                        // recommendations are requested, so later requests see the new parameters.
                        wrapper.setRequestParams(result.data)
                        statusMutableState.emit(
                            StateStatus(
                                accountsSavings = moneyInAccounts,
                                financialSituation = result.data.financialSituation,
                                globalFinancialBuffer = result.data.globalFinancialBuffer
                            )
                        )
                        // Recommendations are only requested after a successful status. Each
                        // success launches another recommendations collector.
                        getRecommendations()
                    }

                    is Result.Failure -> {
                        onFailureStatus(moneyInAccounts)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Keeps the account balance visible, leaves financial situation and buffer null, and sets
     * recommendations to null.
     */
    private suspend fun onFailureStatus(moneyInAccounts: AmountModel) {
        statusMutableState.emit(
            StateStatus(
                accountsSavings = moneyInAccounts
            )
        )
        recommendationsMutableState.emit(
            StateRecommendations(
                recommendations = null
            )
        )
    }

    /**
     * Adds up the balances of the selected accounts of every company, in euros.
     */
    private fun ProductsModel?.calculateSavings(): AmountModel {
        // Example: company A has selected accounts of 100 and 50.25 and an unselected one of 30,
        // and company B has one selected account with no balance; the result is 150.25 EUR. A null
        // receiver or null companies gives 0 EUR. The currency is always EURO whatever the
        // accounts hold.
        var balanceAccumulated = BigDecimal.ZERO
        this?.companies?.forEach { company ->
            val accounts = company.accountList.filter { it.selected }
            var accountBalanceAccumulated = BigDecimal.ZERO
            accounts.forEach { account ->
                val balance = account.balance?.value ?: BigDecimal.ZERO
                accountBalanceAccumulated = accountBalanceAccumulated.add(balance)
            }
            balanceAccumulated = balanceAccumulated.add(accountBalanceAccumulated)
        }
        return AmountModel(
            balanceAccumulated,
            CurrencyModel.EURO
        )
    }

    /**
     * Does nothing without a wrapper. The new date is stored in the shared wrapper first, so the
     * reloaded chart uses it as the selected date.
     */
    fun changePeriod(period: Date) {
        infoWrapper?.let {
            it.initialDate = period
            getChartData()
        }
    }

    /**
     * Does nothing without a wrapper. Each emitted offer overwrites thirdOffer on the shared
     * wrapper, and errors are ignored, so the previous offer stays.
     */
    fun setLocationConfiguration() {
        infoWrapper?.let { wrapper ->
            getTorlaDexConfigurationOfferUseCase.safePrepare(
                input = TorlaDexLocations.Savings.SAVINGS_DIGITAL_ACCOUNT,
                onGenericError = {},
                onUnauthorized = {},
                onNetworkUnavailable = {}
            ).onEach { offer ->
                wrapper.thirdOffer = offer
            }.launchIn(viewModelScope)
        }
    }
}
