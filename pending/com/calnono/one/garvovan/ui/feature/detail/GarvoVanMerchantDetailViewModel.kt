/*
 * Keeps the merchant detail screen's summary state and reacts to loaded chart and subscription
 * data. A BillsSummaryWrapper lives in the StoreHolder's store through StoredValueDelegate. Chart
 * results update that wrapper and publish a ChartState, then trigger transaction loading.
 * Subscription results pass through MonthlySubscriptionsCollector, which fills the stored wrapper
 * and sends a navigation event before handing each value on.
 */
package com.calnono.one.garvovan.ui.feature.detail

import billing.BillsAndSubscriptionsMerchantModel
import billing.GlobalErrorModel
import garvovan.GarvoVanMerchantDetailGraphModel as MerchantDetailGraphModel
import com.calnono.one.domain.common.extension.absoluteAmount
import app.core.result.Result2 as Result
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.store.StoreHolder
import summary.BillsSummaryWrapper

class GarvoVanMerchantDetailViewModel : StoreHolder {
    /**
     * Getter and setter build the same key, the canonical class name or the plain name when that
     * is null, so what one writes the other reads, and every property using this delegate shares
     * one slot per store.
     */
    class StoredValueDelegate : ReadWriteProperty<StoreHolder, BillsSummaryWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>) =
            thisRef.store.get<BillsSummaryWrapper?>(BillsSummaryWrapper::class.java.canonicalName ?: BillsSummaryWrapper::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BillsSummaryWrapper?) {
            thisRef.store.put(BillsSummaryWrapper::class.java.canonicalName ?: BillsSummaryWrapper::class.java.name, value)
        }
    }

    private suspend fun onChartDataLoaded(
        wrapper: BillsSummaryWrapper,
        id: String,
        result: Result<MerchantDetailGraphModel, GlobalErrorModel>
    ) {
        when (result) {
            is Result.Success -> {
                // setFilter runs first, so the selectedDate copied into ChartState is read after
                // the filter update; a null average stays null.
                result.data.let {
                    wrapper.setFilter(it)
                    _chartState.emit(ChartState(
                        average = it.average?.absoluteAmount(),
                        graphData = it.periods,
                        dateSelected = wrapper.selectedDate,
                        periodicity = it.periodicity
                    ))
                }
                // Transactions are requested only after the chart state is emitted, and never on
                // failure.
                loadTransactions(id)
            }
            is Result.Failure -> {
                // The error event goes out first, then the chart falls back to a default
                // ChartState.
                _navigationEvents.emit(buildErrorEvent(error = result.error))
                _chartState.emit(ChartState())
            }
        }
    }

    class MonthlySubscriptionsCollector(
        private val downstream: FlowCollector<Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>?>,
        private val viewModel: GarvoVanMerchantDetailViewModel
    ) : FlowCollector<Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>> {
        override suspend fun emit(value: Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>) {
            // Without a stored wrapper the result is passed on as null
            val result = viewModel.view?.let {
                if (value is Result.Success) {
                    val subscriptions = value.data
                    it.subscriptions = subscriptions
                    // The same list backs both subscriptions and bills, and any earlier selected
                    // monthly subscription index is applied again against it.
                    it.bills = subscriptions
                    it.selectedMonthlySubscriptionIndex?.let { subscription ->
                        it.selectMonthlySubscriptionIndex(subscription.monthlySubscriptionIndex)
                    }
                    viewModel._navigationEvents.emit(NavigationEvent.NavigateToSummaryEvent)
                }
                if (value is Result.Failure) {
                    viewModel._navigationEvents.emit(NavigationEvent.NoEvent)
                }
                value
            }
            downstream.emit(result)
        }
    }

    class MonthlySubscriptionsFlow(
        private val upstream: Flow<Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>>,
        private val viewModel: GarvoVanMerchantDetailViewModel
    ) : Flow<Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>?> {
        override suspend fun collect(collector: FlowCollector<Result<List<BillsAndSubscriptionsMerchantModel>, GlobalErrorModel>?>) {
            // Each collect wraps the given collector in a new MonthlySubscriptionsCollector, so
            // its side effects run once per value for each collector.
            upstream.collect(MonthlySubscriptionsCollector(
                downstream = collector,
                viewModel = viewModel
            ))
        }
    }
}
