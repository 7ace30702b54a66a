/*
 * Fetches the instalments of the amortization plan for one loan, filtered by status type, limited
 * in count and sorted as given in Input. The result is emitted once, or as null when the
 * repository call fails.
 */
package com.calnono.one.loans.domain.usecase.home

import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import app.core.result.getOrNull
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

class GetSelraZoPlanInstalmentsUseCase(
    val loansRepository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetSelraZoPlanInstalmentsUseCase.Input, SelraZoPlanInstalments?>(dispatcherProvider) {

    /**
     * All four fields of Input are passed to fetchInstalments unchanged. No check is made here on
     * the limit, so zero or negative values reach the repository as given.
     */
    override fun prepareFlow(input: Input) = flow {
        emit(
            loansRepository.fetchInstalments(
                loan = input.loan,
                typeCode = input.typeCode,
                limit = input.limit,
                sort = input.sort
            ).getOrNull()
        )
    }

    /**
     * Input groups the loan and its query options into one value, since FlowUseCase takes a single
     * input.
     */
    data class Input(
        val loan: Identifiable,
        val typeCode: SelraZoPlanInstalmentStatusType,
        val limit: Int,
        val sort: SelraZoPlanSortType
    )
}
