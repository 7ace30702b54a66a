/*
 * A stub repository answers every instalment request with a single instalment and records each
 * request. A stub options provider allows only getOptions and throws from its other two methods.
 * The test checks that one unpaid instalment is asked for by ascending date and that options not
 * available are dropped from the output.
 */
package com.calnono.one.loans.domain.usecase.newtransaction.detail

import app.core.result.Result2
import app.loans.amortization.SelraZoPlanInstalment
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loans2.FakeLoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaScenarioProvider
import zl.navigation.categories.NavigationOptionsProvider

class GetLoanInstalmentDetailDataUseCaseTest {

    @Test
    fun withNoStoredDetailTheEarliestUnpaidInstalmentIsShownWithTheAvailableOptions() = runBlocking {
        val unpaid = SelraZoPlanInstalment().apply { id = "I1" }
        // Whatever status is asked for, the answer is a list holding only I1.
        val repository = FakeLoansRepository(
            LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel()),
            instalments = { Result2.Success(SelraZoPlanInstalments().apply { instalments = listOf(unpaid) }) }
        )
        val available = NavigationOption(CoreNavigation.RELOAD, null, AvailabilityType.AVAILABLE)
        val options = object : NavigationOptionsProvider {
            // These throw, so the use case must read its options only through getOptions.
            override suspend fun loadOptions() = error("not used")
            // The second option is NOT_AVAILABLE_VISIBLE, and the output leaves it out.
            override fun getOptions() = listOf(available, NavigationOption(CoreNavigation.OPEN_OFFER, null, AvailabilityType.NOT_AVAILABLE_VISIBLE))
            override fun getDefaultOptions() = error("not used")
        }

        // The SCA provider and the dispatchers use their interfaces' defaults.
        val output = GetLoanInstalmentDetailDataUseCase(repository, options, object : ScaScenarioProvider {}, object : DispatcherProvider {})
            .prepare(Unit).single()

        assertEquals(unpaid, output.instalment)
        // Only one request is made: a single unpaid instalment, earliest date first.
        assertEquals(listOf(Triple(SelraZoPlanInstalmentStatusType.UNPAID, 1, SelraZoPlanSortType.ASCENDING_DATE)), repository.askedInstalments)
        assertEquals(listOf(available), output.options)
    }
}
