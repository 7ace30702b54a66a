/*
 * Streams the stored expenses budget as a cold flow. On collection it registers budgetCallbacks
 * with the observer dispatcher, passing a block that pushes the current budget into the channel,
 * and keeps the flow open until the collector cancels.
 */
package com.calnono.one.expenses.domain.usecase.budget

import app.di.observer.BudgetCallbacks
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetExpensesBudgetUseCase(
    private val repository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider,
    private val budgetCallbacks: BudgetCallbacks,
    private val serviceObserver: ObserverDispatcher
) : FlowUseCase<Unit, AmountModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<AmountModel?> = callbackFlow {
        serviceObserver.dispatch(budgetCallbacks) {
            // The value is null when globalPositionPreferences is null or has no budget. trySend
            // never suspends and its result is ignored, so a value sent to a closed channel is
            // dropped.
            trySend(repository.globalPositionPreferences?.budget)
        }
        // callbackFlow throws IllegalStateException if its block returns without awaitClose, so
        // this keeps the flow active until cancellation.
        awaitClose { serviceObserver }
    }
}
