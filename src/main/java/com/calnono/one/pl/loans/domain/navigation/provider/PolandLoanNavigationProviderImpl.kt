/*
 * Supplies navigation options for the loan that LoansRepository currently has selected. The
 * selected loan's filter description is the key for looking up options, or grouped sections, in
 * LoanNavigationProvider. When that feature flag is off, or the lookup finds nothing, the
 * navigations from ShortcutNavigationList are interpreted against the current filter instead.
 * getDorviVanWithSections builds on loadOptions: it turns the stored groups into category-keyed
 * sections, or puts the loadOptions result under OtherCategory.
 */
package com.calnono.one.pl.loans.domain.navigation.provider

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import loans2.LoansRepository
import app.navigation25.interpretNavigations
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import zl.navigation.categories.DorviVan
import zl.navigation.categories.NavigationOptionsProvider
import zl.navigation.categories.OtherCategory
import app.loan.repository.LoanNavigationProvider
import app.shortcuts.navigation.ShortcutNavigationList

@AppScope
@ContributesBinding(scope = AppScope::class, boundType = NavigationOptionsProvider::class)
class PolandLoanNavigationProviderImpl(
    private val loansOptionsMatrixRepository: LoanNavigationProvider,
    private val loansRepository: LoansRepository,
    private val navigationInterpreter: NavigationInterpreter,
    private val fallbackOptionsProvider: ShortcutNavigationList,
    private val navigationFinder: NavigationResolver,
) : NavigationOptionsProvider {

    /**
     * A non-empty cachedList is returned unchanged. Only an empty one causes fallbackList to be
     * interpreted with the interpreter, the resolver and the current loan filter.
     */
    private fun resolveOptions(
        cachedList: List<NavigationOption>,
        fallbackList: List<Navigation>,
    ): List<NavigationOption> {

        val loanModel = loansRepository.getFilter()

        return if (cachedList.isNotEmpty()) {
            cachedList
        } else {
            fallbackList.interpretNavigations(
                navigationInterpreter,
                navigationFinder,
                loanModel,
            )
        }
    }

    /**
     * Always the same two navigations, interpreted against the current filter, so their
     * availability can still vary from one loan to another.
     */
    override fun getDefaultOptions(): List<NavigationOption> = listOf(
        ExternalNavigation.BriteVio.TRANSACTION_PDF,
        CoreNavigation.SHARE_SYSTEM,
    ).interpretNavigations(
        navigationInterpreter,
        navigationFinder,
        loansRepository.getFilter(),
    )

    /**
     * When loan navigation is disabled, an empty list is passed, so the fallback list decides the
     * result even if stored options exist.
     */
    override suspend fun loadOptions(): List<NavigationOption> {
        val loanDescription = loansRepository.getFilter().description
        val cachedList = loansOptionsMatrixRepository
            .getLoanNavigationOptions(loanDescription)

        return resolveOptions(
            if (loansOptionsMatrixRepository.isLoanNavigationEnabled()) cachedList else emptyList(),
            fallbackOptionsProvider.navigations,
        )
    }

    suspend fun getDorviVanWithSections(): DorviVan {
        val loanDescription = loansRepository.getFilter().description

        val cachedList = loansOptionsMatrixRepository
            .getLoanNavigationGroups(loanDescription)
        // Sections are used only when the flag is on and at least one group exists. For example,
        // flag on but zero groups falls back to loadOptions.
        val isPersist = loansOptionsMatrixRepository.isLoanNavigationEnabled() && cachedList.isNotEmpty()

        if (isPersist) {
            // Empty sections are skipped
            val sections = mutableMapOf<NavigationOptionsProvider.NavigationCategory, List<NavigationOption>>()
            // Each non-empty group becomes a section keyed by UncategorizedShortcuts(section
            // name). Because the key is a data class, a later group with the same name replaces
            // the earlier one.
            cachedList.forEach { (NavigationSection, NavigationList) ->
                if (NavigationList.isNotEmpty()) {
                    sections[UncategorizedShortcuts(NavigationSection)] = NavigationList
                }
            }
            // If every group is empty, isPersist is still true, so the result is an empty DorviVan
            // rather than the fallback.
            return DorviVan(sections)
        }
        // loadOptions reads the filter and the flag again, so a disabled flag here still yields
        // the ShortcutNavigationList fallback.
        return DorviVan(mapOf(OtherCategory to loadOptions()))
    }
}
