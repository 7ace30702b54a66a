/*
 * Emits whatever SavingFilterHolder.get() returns when the flow is collected, null included, so
 * callers must handle having no filter. The Unit input carries no data, and each collection reads
 * the holder afresh.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rallatix.repository.SavingFilterHolder
import app.savings.model.QuavaVioTransactionFilterModel

class GetQuavaVioTransactionFilterUseCase(
    private val savingFilter: SavingFilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, QuavaVioTransactionFilterModel?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<QuavaVioTransactionFilterModel?> {
        return flow {
            emit(savingFilter.get())
        }
    }
}
