/*
 * Emits exactly one value per collection: the sub type that repository.fetchLoanStatus returns for
 * the input's id. That value may be null, so collectors must handle a missing sub type.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model.LoanSubType
import loans2.LoansRepository

public class GetLoanSubTypeUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Identifiable, LoanSubType?>(dispatcherProvider) {
    override fun prepareFlow(input: Identifiable): Flow<LoanSubType?> = flow {
        emit(repository.fetchLoanStatus(input.id))
    }
}
