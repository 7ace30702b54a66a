/*
 * Tests how the amortization-plan data use case pages a loan's paid instalments, asks the
 * repository for both statuses, and reports failure or an active filter. A fake repository answers
 * instalment requests by status and records each request in askedInstalments. An in-memory Holder
 * stands in for the filter store. Each test collects the single emission of prepare and unwraps
 * it.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import app.amortization.AmortizationPlanTransactionFilterModel
import app.core.result.Result2
import app.filter4.FilterHolder
import app.loans.amortization.SelraZoPlanInstalment
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanMovementCodeType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import filter.AmountFilter
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loanresult.LoanTransactionDetailResult
import loans2.FakeLoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetAmortizationPlanDataUseCaseTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())

    /**
     * In-memory filter store: get returns the current filter, setFilter replaces it, and remove
     * clears it to null.
     */
    private class Holder(private var stored: AmortizationPlanTransactionFilterModel?) : FilterHolder {
        override fun get() = stored
        override fun setFilter(filter: AmortizationPlanTransactionFilterModel) { stored = filter }
        override fun remove() { stored = null }
    }

    /**
     * valueDate is day times 86,400,000 ms after the epoch, so day 3 is 259,200,000 and a higher
     * day is always later.
     */
    private fun instalment(day: Int, code: SelraZoPlanMovementCodeType = SelraZoPlanMovementCodeType.INSTALMENT) =
        SelraZoPlanInstalment().apply {
            id = "I$day"
            movementCode = code
            valueDate = Date(day * 86_400_000L)
        }

    private fun page(vararg items: SelraZoPlanInstalment) = SelraZoPlanInstalments().apply { instalments = items.toList() }

    /**
     * The default Holder(null) means no filter is active; the empty DispatcherProvider object uses
     * the interface's own defaults.
     */
    private fun useCase(repository: FakeLoansRepository, holder: FilterHolder = Holder(null)) =
        GetAmortizationPlanDataUseCase(repository, holder, object : DispatcherProvider {})

    @Test
    fun `paid instalments are paged five at a time, the latest five on page 0`() = runBlocking {
        // Days 1 to 7 are INSTALMENT movements, and day 8 is an OPENING_LOAN movement, which the
        // paging leaves out.
        val paid = page(*(1..7).map { instalment(it) }.toTypedArray(), instalment(8, SelraZoPlanMovementCodeType.OPENING_LOAN))
        // PAID gets the eight movements; every other status gets an empty page.
        val repository = FakeLoansRepository(loan, instalments = { status ->
            if (status == SelraZoPlanInstalmentStatusType.PAID) Result2.Success(paid) else Result2.Success(page())
        })

        val output = (useCase(repository).prepare(loan).single() as Result2.Success).data

        // The seven instalments split into the latest five, I3 to I7, on page 0 and the older two,
        // I1 and I2, on page -1, so older pages count down.
        assertEquals(listOf("I3", "I4", "I5", "I6", "I7"), output.chartBarTransactionsByPage.getValue(0).map { it.id })
        assertEquals(listOf("I1", "I2"), output.chartBarTransactionsByPage.getValue(-1).map { it.id })
        // Every paid movement is exposed, only INSTALMENT movements are paged.
        assertEquals(8, output.pastTransactions.size)
        assertNull(output.filteredInstalments)
        // Each status is asked for once, with a count of 15 sorted by ascending amount.
        assertEquals(
            setOf(
                Triple(SelraZoPlanInstalmentStatusType.PAID, 15, SelraZoPlanSortType.ASCENDING_AMOUNT),
                Triple(SelraZoPlanInstalmentStatusType.UNPAID, 15, SelraZoPlanSortType.ASCENDING_AMOUNT),
            ),
            repository.askedInstalments.toSet()
        )
    }

    @Test
    fun `an active filter exposes the instalments to filter and the filter itself`() = runBlocking {
        // The filter keeps amounts from 10 upwards and is stored before prepare runs.
        val filter = AmortizationPlanTransactionFilterModel(amountFilter = AmountFilter(from = BigDecimal.TEN))
        // Every status answers with the same single instalment I1.
        val repository = FakeLoansRepository(loan, instalments = { Result2.Success(page(instalment(1))) })

        val output = (useCase(repository, Holder(filter)).prepare(loan).single() as Result2.Success).data

        assertEquals(listOf("I1"), output.filteredInstalments?.map { it.id })
        assertEquals(filter, output.filters)
    }

    @Test
    fun `a failed paid list is the error reported`() = runBlocking {
        // Both statuses fail, each with a different error, so the emitted error shows which one is
        // reported.
        val repository = FakeLoansRepository(loan, instalments = { status ->
            if (status == SelraZoPlanInstalmentStatusType.PAID) Result2.Failure(LoanTransactionDetailResult.Unknown)
            else Result2.Failure(LoanTransactionDetailResult.ServerError("500", "down"))
        })

        val emitted = useCase(repository).prepare(loan).single()

        // The PAID list's Unknown is emitted, not the other status's server error.
        assertEquals(Result2.Failure(LoanTransactionDetailResult.Unknown), emitted)
    }
}
