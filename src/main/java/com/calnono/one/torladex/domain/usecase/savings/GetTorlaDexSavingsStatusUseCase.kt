package com.calnono.one.torladex.domain.usecase.savings

import app.core.result.Result2
import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import torladex.model.TorlaDexSavingsStatusModel
import products.sync.EnablementResult
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case para obtener el estado de salud financiera de ahorros
 */
class GetTorlaDexSavingsStatusUseCase(
    private val savingsRepository: SavingsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetTorlaDexSavingsStatusUseCase.Input, Result2<TorlaDexSavingsStatusModel, EnablementResult>>(dispatcherProvider) {

    /**
     * Input data for the savings status use case
     * @param dateFrom Start date for the period
     * @param dateTo End date for the period (defaults to current date)
     * @param fromCacheOnly Flag indicating if the data should be retrieved only from the cache
     */
    data class Input(
        val dateFrom: Calendar,
        val dateTo: Calendar = Calendar.getInstance(),
        val fromCacheOnly: Boolean = false)

    /**
     * Input is read when the flow is collected, not when it is built. A defaulted dateTo holds the
     * time the Input was created, so a reused Input keeps its old end date, and changes to either
     * Calendar before collection reach the repository.
     */
    override fun prepareFlow(input: Input): Flow<Result2<TorlaDexSavingsStatusModel, EnablementResult>> = flow {
        // The third repository argument keeps its default value
        val result = savingsRepository.getSavingsStatus(input.dateFrom, input.dateTo, fromCacheOnly = input.fromCacheOnly)
        emit(result)
    }
}
