/*
 * Builds the paged chart data for a loan's amortization plan from its paid and unpaid instalments.
 * prepareFlow reads the current filters once and combines two single-result fetch flows. If both
 * fetches succeed, it passes the instalment-coded entries to buildTransactionPages, which fills
 * page 0, then negative pages going back in time and positive pages going forward. If either fetch
 * fails, its error becomes the output's error. The paging depends on the caller sorting past
 * entries newest first and future entries oldest first.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import app.loans.amortization.SelraZoPlanInstalment
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanMovementCodeType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import loanresult.LoanTransactionDetailResult
import app.filter4.FilterHolder
import app.amortization.AmortizationPlanTransactionFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success

class GetAmortizationPlanDataUseCase(
    private val repository: LoansRepository,
    private val filterRepository: FilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Result<GetAmortizationPlanDataUseCase.OkOutput, LoanTransactionDetailResult>>(dispatcherProvider) {

    /**
     * Page 0 always exists, and is an empty list when both inputs are empty. Example: 3 future and
     * 10 past entries give page 0 with the 2 newest past entries (oldest first) followed by the 3
     * future ones, then page -1 with the next 5 past entries and page -2 with the last 3.
     */
    private fun buildTransactionPages(
        pastTransactions: List<SelraZoPlanInstalment>,
        futureTransactions: List<SelraZoPlanInstalment>
    ): Map<Int, List<SelraZoPlanInstalment>> {
        val map = mutableMapOf<Int, List<SelraZoPlanInstalment>>()
        var page = 0
        val movementsByPage = mutableListOf<SelraZoPlanInstalment>()
        // At most four future entries go on page 0, which leaves at least one of the five slots
        // for past entries. With no future entries the limit is 0, so page 0 can take five past
        // entries.
        val futureTransactionLimit = if (futureTransactions.size <= BASE_MAX_SIZE - 1) {
            futureTransactions.size
        } else {
            BASE_MAX_SIZE - 1 // We want only four transactions
        }
        if (futureTransactions.isNotEmpty())
            movementsByPage.addAll(futureTransactions.take(futureTransactionLimit))
        if (pastTransactions.isNotEmpty())
            // Takes the newest past entries that fit the free slots and reorders them oldest
            // first. Inserting them at index 0 keeps page 0 in date order ahead of the future
            // entries.
            movementsByPage.addAll(0, pastTransactions.take(BASE_MAX_SIZE - futureTransactionLimit).sortedWith(PastTransactionComparator()))
        map[page] = movementsByPage
        //pasado
        val remainingPastTransactions =
            pastTransactions.filter { !movementsByPage.contains(it) }

        // Leftover entries are found by equality with page 0's contents, so an entry equal to one
        // already shown is left out too. Chunks of five get keys -1, -2, ... and each chunk is
        // re-sorted oldest first.
        val remainingPastTransactionsByPage = remainingPastTransactions.chunked(BASE_MAX_SIZE)
            .withIndex()
            .associate {
                (-it.index - 1) to it.value.sortedWith(PageTransactionComparator())
            }
        //futuro
        val remainingFutureTransactions =
            futureTransactions.filter { !movementsByPage.contains(it) }

        // Leftover future entries keep the caller's ascending order and go to pages 1, 2, and so
        // on. For example, with 7 future entries, 4 sit on page 0 and 3 on page 1.
        val remainingFutureTransactionsByPage = remainingFutureTransactions.chunked(BASE_MAX_SIZE)
            .withIndex()
            .associate {
                (it.index + 1) to it.value
            }
        // Negative, zero and positive keys never overlap, so neither putAll replaces another page.
        map.putAll(remainingPastTransactionsByPage)
        map.putAll(remainingFutureTransactionsByPage)
        return map
    }

    private fun getInstalments(
        loan: Identifiable,
        statusType: SelraZoPlanInstalmentStatusType
    ): Flow<Result<SelraZoPlanInstalments?, LoanTransactionDetailResult>> = flow {
        // Emits exactly one result: up to AMORTIZATION_PLAN_LIMIT instalments of the given status,
        // requested with the ascending-amount sort type.
        emit(repository.fetchInstalments(
            loan = loan,
            typeCode = statusType,
            limit = AMORTIZATION_PLAN_LIMIT,
            sort = SelraZoPlanSortType.ASCENDING_AMOUNT
        ))
    }

    override fun prepareFlow(input: Identifiable):
            Flow<Result<OkOutput, LoanTransactionDetailResult>> {
        // Filters are read once, when the flow is prepared, and not each time a result arrives.
        val filters = filterRepository.get()
        // combine emits only after both fetches have produced a value. Since each fetch emits
        // once, the flow yields a single output.
        return combine(
            getInstalments(
                loan = input,
                statusType = SelraZoPlanInstalmentStatusType.PAID
            ),
            getInstalments(
                loan = input,
                statusType = SelraZoPlanInstalmentStatusType.UNPAID
            ),
            { pastTransactionList: Result<SelraZoPlanInstalments?, LoanTransactionDetailResult>,
              futureTransactionList: Result<SelraZoPlanInstalments?, LoanTransactionDetailResult> ->
                if (pastTransactionList is Result.Success && futureTransactionList is Result.Success) {
                    val pastTransactions = pastTransactionList.getOrNull()?.instalments ?: emptyList()
                    val futureTransactions = emptyList<SelraZoPlanInstalment>()
                    val map = buildTransactionPages(
                        pastTransactions.filter {
                            // Only entries with the instalment movement code are paged;
                            // pastTransactions in the output stays unfiltered.
                            it.movementCode == SelraZoPlanMovementCodeType.INSTALMENT
                        }.sortedWith(DescendingTransactionComparator()),
                        futureTransactions.filter {
                            it.movementCode == SelraZoPlanMovementCodeType.INSTALMENT
                        }.sortedWith(FutureTransactionComparator())
                    )
                    // Paging flags follow whether links are present: previous comes from the paid
                    // result and next from the unpaid one.
                    success(
                        OkOutput(
                            chartBarTransactionsByPage = map,
                            nextEnabled = futureTransactionList.getOrNull()?.links != null,
                            previousEnabled = pastTransactionList.getOrNull()?.links != null ,
                            pastTransactions = pastTransactions,
                            futureTransactions = futureTransactions,
                            filteredInstalments =  when {
                                // Both the filtered list and the filter model are set only while
                                // at least one filter field is non-null; otherwise both are null.
                                filters != null && !filters.isUnfiltered() -> pastTransactions + futureTransactions
                                else -> null
                            },
                            filters = filters?.takeUnless { it.isUnfiltered() }
                        )
                    )
                } else {
                    // When both fetches fail, the paid fetch's error is the one reported.
                    failure(
                        if (pastTransactionList is Result.Failure)
                            pastTransactionList.error
                        else
                            (futureTransactionList as Result.Failure).error
                    )
                }
            })
    }

    data class OkOutput(
        val chartBarTransactionsByPage: Map<Int, List<SelraZoPlanInstalment>>,
        val nextEnabled: Boolean,
        val previousEnabled: Boolean,
        val pastTransactions: List<SelraZoPlanInstalment>,
        val futureTransactions: List<SelraZoPlanInstalment>,
        val filteredInstalments: List<SelraZoPlanInstalment>?,
        val filters: AmortizationPlanTransactionFilterModel?
    )

    /**
     * Orders entries newest first by valueDate. Because compareValues treats null as smallest,
     * null dates end up last.
     */
    private class DescendingTransactionComparator : Comparator<SelraZoPlanInstalment> {
        override fun compare(o1: SelraZoPlanInstalment, o2: SelraZoPlanInstalment) =
            compareValues(o2.valueDate, o1.valueDate)
    }

    /**
     * Orders entries ascending by valueDate, with null dates first.
     */
    private class FutureTransactionComparator : Comparator<SelraZoPlanInstalment> {
        override fun compare(o1: SelraZoPlanInstalment, o2: SelraZoPlanInstalment) =
            compareValues(o1.valueDate, o2.valueDate)
    }

    private class PastTransactionComparator : Comparator<SelraZoPlanInstalment> {
        override fun compare(o1: SelraZoPlanInstalment, o2: SelraZoPlanInstalment) =
            compareValues(o1.valueDate, o2.valueDate)
    }

    private class PageTransactionComparator : Comparator<SelraZoPlanInstalment> {
        override fun compare(o1: SelraZoPlanInstalment, o2: SelraZoPlanInstalment) =
            compareValues(o1.valueDate, o2.valueDate)
    }

    /**
     * True only when every date and amount field of the filter is null.
     */
    fun AmortizationPlanTransactionFilterModel.isUnfiltered() =
        dateFilter.from == null && dateFilter.to == null &&
                dateFilter.year == null && dateFilter.month == null
                && dateFilter.range == null &&
                amountFilter.from == null && amountFilter.to == null


    companion object {
        /**
         * AMORTIZATION_PLAN_LIMIT is the fetch size for each status; BASE_MAX_SIZE is the number
         * of instalments on each page.
         */
        private const val AMORTIZATION_PLAN_LIMIT = 15
        private const val BASE_MAX_SIZE = 5
    }
}
