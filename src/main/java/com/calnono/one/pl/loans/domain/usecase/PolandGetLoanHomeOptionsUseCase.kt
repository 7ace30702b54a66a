/*
 * Builds the loan home screen's options from the sectioned options of
 * PolandLoanNavigationProviderImpl. It picks at most four entries for the main row and a DorviVan
 * of remaining sections for the expanded view. A section keyed "main" takes priority for the main
 * row. When there are more options than fit, the row ends with a SHOW_MORE_OPTIONS entry. The
 * branches in prepareFlow choose among these layouts by option count and by whether the main
 * section exists.
 */
package com.calnono.one.pl.loans.domain.usecase

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.usecase.home.GetLoanHomeOptionsUseCase
import com.calnono.one.pl.loans.domain.navigation.provider.PolandLoanNavigationProviderImpl
import com.calnono.one.pl.loans.domain.navigation.provider.UncategorizedShortcuts
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import zl.navigation.categories.DorviVan
import zl.navigation.categories.NavigationOptionsProvider

@AppScope
@ContributesBinding(scope = AppScope::class)
class PolandGetLoanHomeOptionsUseCase(
    private val loanNavigationProvider: PolandLoanNavigationProviderImpl,
    dispatcher: DispatcherProvider,
) : GetLoanHomeOptionsUseCase(loanNavigationProvider, dispatcher) {

    /**
     * Equal to any UncategorizedShortcuts("main") the provider creates, because data class
     * equality compares the section name.
     */
    private val mainSection = UncategorizedShortcuts("main")

    override fun prepareFlow(input: Unit): Flow<OkOutput> = flow {
        val loanAccountAllOptionsMatrix = loanNavigationProvider.getDorviVanWithSections()

        val accountOptions = loanAccountAllOptionsMatrix.options.values.flatten()
        // Few options and no main section: show all of them without a "show more" entry
        if (accountOptions.size <= 4 && loanAccountAllOptionsMatrix.options.containsKey(mainSection).not()) {
            // For example, three options spread over two non-main sections are all shown, with an
            // empty DorviVan.
            emit(OkOutput(DorviVan(), accountOptions))
        } else {
            // The main section is the only section: its first four options are shown without
            // show-more. With six, options five and six are not shown.
            if (loanAccountAllOptionsMatrix.options.containsKey(mainSection) && loanAccountAllOptionsMatrix.options.size == 1) {
                val mainOptions = loanAccountAllOptionsMatrix.options[mainSection]?.take(4) ?: accountOptions.take(4)
                emit(OkOutput(DorviVan(), mainOptions))
            } else {
                // Other sections exist, or there are more than four options with no main section.
                // Example: five options under OtherCategory give the first three plus
                // SHOW_MORE_OPTIONS.
                val recommendedOptions = loanAccountAllOptionsMatrix.options[mainSection]?.take(3)
                    ?: accountOptions.take(3)
                val mainOptions = recommendedOptions + NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)
                // The expanded view keeps every section except main, so main-section options
                // appear only in the main row.
                emit(OkOutput(excludeMainSection(loanAccountAllOptionsMatrix.options), mainOptions))
            }
        }
    }

    /**
     * With no main section present, the filter keeps every entry, so the full map is returned as a
     * new DorviVan.
     */
    private fun excludeMainSection(
        accountOptionsMatrix: Map<NavigationOptionsProvider.NavigationCategory, List<NavigationOption>>,
    ): DorviVan = DorviVan(
        accountOptionsMatrix
            .filter {
                it.key != mainSection
            },
    )
}
