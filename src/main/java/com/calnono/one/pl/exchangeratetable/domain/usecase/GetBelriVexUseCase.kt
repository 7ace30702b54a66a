/*
 * Fetches one exchange-rate table by passing the string input to TableSource.getTable and emits a
 * single Result2 with the ExRateModel or the ExRateState error.
 */
package com.calnono.one.pl.exchangeratetable.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import exchange.rates.ExRateModel
import exchange.rates.ExRateState
import kotlinx.coroutines.flow.flow
import tables.TableSource

class GetBelriVexUseCase(
    private val exRateRepository: TableSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<String, Result2<ExRateModel, ExRateState>>(dispatcherProvider) {

    override fun prepareFlow(input: String) = flow {
        val operation = exRateRepository.getTable(input)
        // Copies the data or error into a fresh Result2 of the same kind, so the emitted value
        // matches the declared output types.
        val result = when (operation) {
            is Result2.Success -> Result2.Success(operation.data)
            is Result2.Failure -> Result2.Failure(operation.error)
        }

        emit(result)
    }

}
