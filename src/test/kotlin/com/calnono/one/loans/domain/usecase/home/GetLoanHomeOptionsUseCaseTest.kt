/*
 * Tests how the loan-home options use case splits navigation options between the home row and a
 * categorised list. The stub provider returns the options given for both loadOptions and
 * getOptions and has no defaults. Options that are not available are dropped first. Up to four
 * remaining options all go on home under HomeCategory. With more than four, home keeps three plus
 * a show-more entry, and the rest go under OtherCategory.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.navigation.BriteVio
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import zl.navigation.categories.HomeCategory
import zl.navigation.categories.NavigationOptionsProvider
import zl.navigation.categories.OtherCategory

class GetLoanHomeOptionsUseCaseTest {

    /**
     * The second NavigationOption value is left null in every option built here.
     */
    private fun option(navigation: BriteVio, availability: AvailabilityType = AvailabilityType.AVAILABLE) =
        NavigationOption(navigation, null, availability)

    private fun useCase(vararg options: NavigationOption) = GetLoanHomeOptionsUseCase(
        object : NavigationOptionsProvider {
            override suspend fun loadOptions() = options.toList()
            override fun getOptions() = options.toList()
            override fun getDefaultOptions() = emptyList<NavigationOption>()
        },
        object : DispatcherProvider {}
    )

    @Test
    fun `up to four available options all go on home, unavailable ones are dropped`() = runBlocking {
        val shown = listOf(option(BriteVio.LOAN_DETAIL), option(BriteVio.LOAN_FILTERS), option(BriteVio.LOANS_AMORTIZATION_PLAN))

        // The NOT_ENABLED option sits second in the input; it is removed, and the other three keep
        // their order.
        val output = useCase(shown[0], option(BriteVio.LOAN_CHANGE_ACCOUNT, AvailabilityType.NOT_ENABLED), shown[1], shown[2])
            .prepare(Unit).single()

        assertEquals(shown, output.homeOptions)
        // With four or fewer available options, all of them are also listed under HomeCategory.
        assertEquals(mapOf(HomeCategory to shown), output.dorviVan.options)
    }

    @Test
    fun `with more than four, three stay on home with a show-more entry and the rest go under Other`() = runBlocking {
        // Six available options are more than four, which forces the split.
        val all = listOf(
            BriteVio.LOAN_DETAIL, BriteVio.LOAN_FILTERS, BriteVio.LOANS_AMORTIZATION_PLAN,
            BriteVio.LOAN_CHANGE_ACCOUNT, BriteVio.LOAN_PARTIAL_AMORTIZATION, BriteVio.TRANSACTION_PDF,
        ).map { option(it) }

        val output = useCase(*all.toTypedArray()).prepare(Unit).single()

        // For example, six options give home the first three plus SHOW_MORE_OPTIONS, four entries
        // in all, and the last three go under Other.
        assertEquals(all.take(3), output.homeOptions.take(3))
        assertEquals(CoreNavigation.SHOW_MORE_OPTIONS, output.homeOptions[3].navigation)
        assertEquals(4, output.homeOptions.size)
        assertEquals(mapOf(OtherCategory to all.drop(3)), output.dorviVan.options)
    }
}
