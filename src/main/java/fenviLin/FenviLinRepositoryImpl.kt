/*
 * Supplies navigation options for home, for the other-options list and for grouped sections, and
 * is bound in app scope in place of the default provider. Home options come from one fixed
 * navigation interpreted against the current filter. Other options come from the options matrix
 * for the selected contract id and fall back to the module's navigations. Sections group the
 * matrix for the current filter's number by key. Every call reads the repositories afresh, so
 * nothing is cached between calls.
 */
package fenviLin

import account.transactions.TransactionRepository
import app.accounts.navigation.NavigationModule
import app.navigation23.NavigationInterpreter
import app.navigation25.interpretInternalNavigations
import app.navigation27.NavigationRepository
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
import model.contract.ContractF
import navigation10.Category
import navigation10.FundOptions
import navigation10.NavigationCategory
import navigation10.NavigationOptionsProvider

/**
 * Options under this matrix key become the home category in buildSections rather than a section of
 * their own.
 */
private const val MATRIX_OPTIONS_MAIN_MATRIX_KEY = "main"

@b_2
@ContributesBinding(
    replaces = [NavigationOptionsProvider.DefaultNavigationOptionsProvider::class],
    scope = b_2::class
)
class FenviLinRepositoryImpl(
    private val fallbackOptionsProvider: NavigationModule,
    private val selectedFundRepository: ContractF,
    private val fundsRepository: TransactionRepository,
    private val navigationInterpreter: NavigationInterpreter,
    private val fundsOptionsMatrixRepository: NavigationRepository
) : NavigationOptionsProvider {

    override fun getHomeOptions(): List<NavigationOption> {
        val fallbackNavigation = listOf(CoreNavigation.SHARE_SYSTEM)
        // The filter is read at call time, so the result follows the current filter.
        val options = fallbackNavigation.interpretInternalNavigations(navigationInterpreter, fundsRepository.getCurrentFilter())
        return options
    }

    override fun getOtherOptions(): List<NavigationOption> {
        // A null contract id skips the matrix lookup, and orEmpty turns it into an empty list.
        val options = selectedFundRepository.getId()?.let { contractId ->
            fundsOptionsMatrixRepository.getOptions(contractId)
        }.orEmpty()

        // The matrix options are fetched before availability is checked, so getOptions runs even
        // when isAvailable is false; its result is then dropped.
        return resolveOptions(
            if (fundsOptionsMatrixRepository.isAvailable()) options else emptyList(),
            fallbackOptionsProvider.provideNavigations()
        )
    }

    private fun resolveOptions(
        options: List<NavigationOption>,
        defaultNavigation: List<InternalNavigation>
    ): List<NavigationOption> {
        val account = fundsRepository.getCurrentFilter()
        // Empty options, and not only an unavailable matrix, trigger the fallback. For example, a
        // contract with no matrix options gets the module's default navigations.
        return options.takeIf { it.isNotEmpty() } ?: defaultNavigation.interpretInternalNavigations(
            navigationInterpreter,
            account
        )
    }

    fun buildSections(): FundOptions {
        // The matrix is fetched for the current filter's number, not for the selected contract id
        // that getOtherOptions uses.
        val optionsMatrix = fundsOptionsMatrixRepository.getOptionsByGroup(fundsRepository.getCurrentFilter().number)

        val categoryBasedOptions = mutableMapOf<Category, List<NavigationOption>>()

        // With a main key, home shows only that entry. Without one, all sections are flattened
        // into home in map order, so a=[x] and b=[y] give home [x, y], and a and b still appear as
        // their own sections.
        val homeOptions = if (optionsMatrix.containsKey(MATRIX_OPTIONS_MAIN_MATRIX_KEY)) {
            optionsMatrix[MATRIX_OPTIONS_MAIN_MATRIX_KEY] ?: emptyList()
        } else {
            optionsMatrix.values.flatten()
        }

        optionsMatrix.entries.forEach {
            val section = it.key
            val options = it.value

            // Empty sections are dropped, but an empty main entry still yields a HomeCategory with
            // no options.
            if (options.isNotEmpty() && section != MATRIX_OPTIONS_MAIN_MATRIX_KEY) {
                categoryBasedOptions[ShortcutSection.UncategorizedShortcuts(section)] = options
            }
        }

        // The home category always comes first, followed by the remaining sections
        return if (optionsMatrix.isNotEmpty()) {
            // A matrix whose keys all map to empty lists still gives a HomeCategory with an empty
            // list rather than an empty map.
            FundOptions(mapOf(NavigationCategory.HomeCategory to homeOptions) + categoryBasedOptions)
        } else {
            FundOptions(emptyMap())
        }
    }

    sealed class ShortcutSection : Category {
        /**
         * Wraps a raw non-main matrix key so that each section is its own category.
         */
        data class UncategorizedShortcuts(val section: String? = null) : ShortcutSection()

        companion object
    }

}
