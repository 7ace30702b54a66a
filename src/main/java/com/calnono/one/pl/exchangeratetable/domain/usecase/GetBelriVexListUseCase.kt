/*
 * Reads all exchange-rate tables from TableSource once per collection and emits one Result2
 * holding either the list of ExTableModel or the ExRateState error.
 */
package com.calnono.one.pl.exchangeratetable.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import exchange.rates.ExRateState
import exchange.rates.ExTableModel
import kotlinx.coroutines.flow.flow
import tables.TableSource

class GetBelriVexListUseCase(
    private val exRateRepository: TableSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<ExTableModel>, ExRateState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        val resultOperation = exRateRepository.getTables()

        // Rebuilds the repository result as a new Success or Failure carrying the same data or
        // error; the when covers both Result2 cases.
        val result = when (resultOperation) {
            is Result2.Success -> Result2.Success(resultOperation.data)
            is Result2.Failure -> Result2.Failure(resultOperation.error)
        }

        emit(result)
    }

}
