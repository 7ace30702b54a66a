/*
 * Passes the given identifiable to the loans repository's selectLoan inside a flow.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

class CloseLoansHomeNextEuriborReviewMessageUseCase(
    val loansRepository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcherProvider) {

    /**
     * The flow emits no value, so collectors see only completion once selectLoan returns, or its
     * exception if it throws.
     */
    override fun prepareFlow(input: Identifiable): Flow<Unit> = flow { loansRepository.selectLoan(input) }
}
