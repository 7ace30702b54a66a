/*
 * Checks how the Poland loan home use case splits the loan's navigation groups. The groups come
 * from a stub matrix, keyed by the loan's description from getFilter, and pass through the real
 * PolandLoanNavigationProviderImpl. The expectations show that the "main" group feeds the home
 * options and other non-empty groups go into DorviVan under UncategorizedShortcuts keys. Empty
 * groups are dropped.
 */
package com.calnono.one.pl.loans.domain.usecase

import app.loan.repository.LoanNavigationProvider
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.shortcuts.navigation.ShortcutNavigationList
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.loans.domain.usecase.home.GetLoanHomeOptionsUseCase
import com.calnono.one.pl.loans.domain.navigation.provider.PolandLoanNavigationProviderImpl
import com.calnono.one.pl.loans.domain.navigation.provider.UncategorizedShortcuts
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import zl.navigation.categories.DorviVan

class PolandGetLoanHomeOptionsUseCaseTest {

    /**
     * The first seven CoreNavigation entries, each available, give distinct options to split
     * across groups.
     */
    private val options = CoreNavigation.entries.take(7).map { NavigationOption(it, null, AvailabilityType.AVAILABLE) }
    private val showMore = NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)

    private fun homeFor(groups: Map<String, List<NavigationOption>>): GetLoanHomeOptionsUseCase.OkOutput {
        val matrix = object : LoanNavigationProvider {
            override fun isLoanNavigationEnabled() = true
            override fun getLoanNavigationOptions(loanId: String) = emptyList<NavigationOption>()
            // The groups are expected to be requested by the description "Mortgage", not by the id
            // "L1".
            override fun getLoanNavigationGroups(loanId: String) = groups.also { assertEquals("Mortgage", loanId) }
        }
        // Only getFilter may be called; it returns the selected loan.
        val loans = fake<LoansRepository> { name, _ ->
            check(name == "getFilter") { name }
            LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
        }
        val provider = PolandLoanNavigationProviderImpl(
            matrix, loans, fake<NavigationInterpreter>(), ShortcutNavigationList(), fake<NavigationResolver>()
        )
        val dispatchers = UnconfinedDispatchers
        return runBlocking { PolandGetLoanHomeOptionsUseCase(provider, dispatchers).prepare(Unit).single() }
    }

    @Test
    fun `three main options and show more on home, the other sections below`() {
        val output = homeFor(mapOf("main" to options.take(5), "cards" to options.drop(5), "empty" to emptyList()))
        // Five main options plus other sections give the first three options and
        // SHOW_MORE_OPTIONS, four in all.
        assertEquals(options.take(3) + showMore, output.homeOptions)
        assertEquals(DorviVan(mapOf(UncategorizedShortcuts("cards") to options.drop(5))), output.dorviVan)
    }

    @Test
    fun `a lone main section shows its first four options and nothing more`() {
        val output = homeFor(mapOf("main" to options.take(6)))
        // Six main options and no other section give only the first four, with no
        // SHOW_MORE_OPTIONS.
        assertEquals(options.take(4), output.homeOptions)
        assertEquals(DorviVan(), output.dorviVan)
    }
}
