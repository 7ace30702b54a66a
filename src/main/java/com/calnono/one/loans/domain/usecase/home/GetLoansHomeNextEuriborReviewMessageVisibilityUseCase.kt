/*
 * Emits one Boolean per collection, taken from loansRepository.isSelectable for the given item.
 * Unlike GetLoanSubTypeUseCase, it passes the whole Identifiable rather than its id.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

public class GetLoansHomeNextEuriborReviewMessageVisibilityUseCase(
    public val loansRepository: LoansRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Identifiable, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Identifiable): Flow<Boolean> = flow {
        emit(loansRepository.isSelectable(input))
    }
}
