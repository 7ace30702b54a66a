/*
 * Exposes the savings chart periods from SavingsProvider as a cold flow whose Unit input is
 * unused. Each collection calls getSavingsChartPeriods once and emits the returned Result2 of
 * period models and EnablementResult without mapping or filtering.
 */
package com.calnono.one.torladex.domain.usecase.savings

import app.core.result.Result2
import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import torladex.model.TorlaDexSavingsChartPeriodModel
import products.sync.EnablementResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case para obtener los datos de ahorro para gráficas
 */
class GetTorlaDexSavingsChartDataUseCase(
    private val savingsRepository: SavingsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<TorlaDexSavingsChartPeriodModel>, EnablementResult>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<TorlaDexSavingsChartPeriodModel>, EnablementResult>> = flow {
        val result = savingsRepository.getSavingsChartPeriods()
        // At most one value is emitted, and the flow completes after it.
        emit(result)
    }
}
