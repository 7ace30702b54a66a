/*
 * Fetches the easy-pay fee list and sorts it in place by the day of month of each item's operation
 * date. The result is emitted once: a success holding the list, or a NotEnoughProducts failure
 * when the list is empty.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayData
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import java.util.Collections

class GetValidEasyPayTransactionsUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<EasyPayData>, EasyPayError>>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    override fun prepareFlow(input: Unit): Flow<Result2<List<EasyPayData>, EasyPayError>> = flow {
        val transactionsList = repository.getEasyPayFeeList()
        // Sorts in descending order: for items on the 28th and the 3rd, compare returns 3 - 28 =
        // -25, so the 28th comes first. Collections.sort is stable, so items on the same day keep
        // their repository order.
        Collections.sort(transactionsList) { o1, o2 -> compareByDayOfMonth(o1, o2) }
        // Emptiness is checked after sorting, and sorting an empty list is a no-op.
        val result = if (transactionsList.isNotEmpty()) {
            transactionsList.success()
        } else {
            EasyPayError.NotEnoughProducts.failure()
        }
        emit(result)
    }

    // Orders later days of the month first.
    private fun compareByDayOfMonth(easyPayData1: EasyPayData, easyPayData2: EasyPayData): Int {
        // Each Calendar starts at the current time and then takes the operation date. Month and
        // year are ignored, and the day is read in the default time zone.
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = easyPayData1.config?.operationDate
        calendar2.time = easyPayData2.config?.operationDate
        return calendar2.get(Calendar.DAY_OF_MONTH) - calendar1.get(Calendar.DAY_OF_MONTH)
    }
}
