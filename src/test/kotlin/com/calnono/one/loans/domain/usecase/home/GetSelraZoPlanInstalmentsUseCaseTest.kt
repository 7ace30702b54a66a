/*
 * Each test builds the use case through its generated factory, with Providers for the fake
 * repository and the unconfined dispatchers. It then asks for three unpaid instalments by
 * ascending date. The fake repository records every request as a status, count and sort triple,
 * and answers with either a success or a failure.
 */
package com.calnono.one.loans.domain.usecase.home

import app.core.result.Result2
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loanresult.LoanTransactionDetailResult
import loans2.FakeLoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A loan's amortization-plan instalments on the loans home, built by its factory over the loans repository: they are
 * asked for with the status, count and order given, and a failed fetch shows none instead of failing.
 */
class GetSelraZoPlanInstalmentsUseCaseTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
    /**
     * Totals of 360 and 12 paid only give the plan recognisable contents; the check is by
     * identity.
     */
    private val plan = SelraZoPlanInstalments().apply { numberOfTotalInstalments = 360; numberOfPaidInstalments = 12 }

    private fun instalments(repository: FakeLoansRepository) =
        runBlocking {
            GetSelraZoPlanInstalmentsUseCaseFactory.create(Provider { repository }, Provider<DispatcherProvider> { UnconfinedIoDispatchers }).get()
                .prepare(GetSelraZoPlanInstalmentsUseCase.Input(loan, SelraZoPlanInstalmentStatusType.UNPAID, 3, SelraZoPlanSortType.ASCENDING_DATE)).single()
        }

    @Test
    fun theInstalmentsAreAskedForWithTheStatusCountAndOrderGiven() {
        val repository = FakeLoansRepository(loan, instalments = { Result2.Success(plan) })

        // assertSame shows that the repository's object comes back unchanged, not as a copy.
        assertSame(plan, instalments(repository))
        // Exactly one request was made, with the input's status, count and order.
        assertEquals(listOf(Triple(SelraZoPlanInstalmentStatusType.UNPAID, 3, SelraZoPlanSortType.ASCENDING_DATE)), repository.askedInstalments)
    }

    @Test
    fun aFailedFetchShowsNone() {
        // Unknown from the repository becomes null, not a failed emission.
        assertNull(instalments(FakeLoansRepository(loan, instalments = { Result2.Failure(LoanTransactionDetailResult.Unknown) })))
    }
}
