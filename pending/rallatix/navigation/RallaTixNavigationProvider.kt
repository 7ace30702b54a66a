/*
 * Supplies the navigation options for the item currently selected in RallaTixRepository, and takes
 * the place of the default NavigationOptionsSource in the app scope. Each private builder reads
 * one list from the options matrix (detail, account, transfer or payment options), keyed by the
 * selected item's identification. It passes that list to resolveOptions, which interprets a fixed
 * fallback list of internal navigations when the matrix has no options or the list is empty.
 * buildSections and buildSavingsSections each put together a SavingOptions from four such lists:
 * one main list and three keyed by NavigationSection. buildGroupedSections instead splits
 * category-keyed options into a main list and per-category sections.
 */
package rallatix.navigation

import injection.config.AppScope
import app.navigation.options3.NavigationOptionsSource
import app.navigation.options3.NoOption
import app.navigation.options3.OptionSection
import app.navigation.options3.SavingOptions
import app.navigation23.NavigationInterpreter
import app.navigation25.interpretInternalNavigations
import app.rallatix.repository.RallaTixRepository
import accounts.navigation.NavigationOptionsProvider
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesBinding
import rallatix.navigation2.QuavaVioNavigations

@ContributesBinding(
    boundType = NavigationOptionsSource::class,
    scope = AppScope::class,
    replaces = [NavigationOptionsSource.Impl::class]
)
@AppScope
class RallaTixNavigationProvider(
    private val repository: RallaTixRepository,
    private val optionsMatrixRepository: NavigationOptionsProvider,
    private val navigationInterpreter: NavigationInterpreter,
    private val fallbackOptionsProvider: QuavaVioNavigations
) : NavigationOptionsSource {

    private fun buildAccountOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getDetailOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.summaryNavigations)
    }

    private fun buildSavingsOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getDetailOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.defaultNavigations)
    }

    private fun buildCreditCardOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getAccountOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.hiddenNavigations)
    }

    private fun buildCreditCardFallbackOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getAccountOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.closedNavigations)
    }

    // Uses the options matrix when it is available and not empty, otherwise interprets the fallback navigations.
    private fun resolveOptions(
        cachedOptions: List<NavigationOption>,
        fallbackList: List<InternalNavigation>
    ): List<NavigationOption> {
        // The matrix list is fetched before hasNavigationOptions is checked, so the lookup runs
        // even when its result is discarded in favour of the fallback.
        return if (!optionsMatrixRepository.hasNavigationOptions() || cachedOptions.isEmpty()) {
            fallbackList.interpretInternalNavigations(
                navigationInterpreter,
                selectedItem = repository.selectedQuavaVio
            )
        } else {
            cachedOptions
        }
    }

    private fun buildSavingsFallbackOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getTransferOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.draftNavigations)
    }

    private fun buildOthersOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getTransferOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.archivedNavigations)
    }

    private fun buildAccountFallbackOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getPaymentOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.pendingNavigations)
    }

    private fun buildOthersFallbackOptions(): List<NavigationOption> {
        val cachedOptions = optionsMatrixRepository.getPaymentOptions(repository.selectedQuavaVio.identification)
        return resolveOptions(cachedOptions, fallbackOptionsProvider.legacyNavigations)
    }

    /**
     * Ignores the options matrix and always interprets exactly these two navigations for the
     * selected item.
     */
    override fun getShareAndPdfOptions(): List<NavigationOption> =
        listOf(QuavaVioNavigation.TRANSACTION_PDF, CoreNavigation.SHARE_SYSTEM).interpretInternalNavigations(
            navigationInterpreter,
            selectedItem = repository.selectedQuavaVio
        )

    /**
     * Section names and builders do not line up by name: CreditCardsSection takes the
     * payment-options list, SavingsSection the transfer-options list and AccountsSection the
     * account-options list.
     */
    override fun buildSections() = SavingOptions(
        original = mapOf(
            NoOption to buildAccountOptions()
        ),
        otherSections = mapOf(
            NavigationSection.CreditCardsSection to buildAccountFallbackOptions(),
            NavigationSection.SavingsSection to buildSavingsFallbackOptions(),
            NavigationSection.AccountsSection to buildCreditCardOptions()
        )
    )

    /**
     * Makes the same four matrix lookups as buildSections but uses the other fallback lists
     * (default, legacy, archived, closed), so the two results differ only where the matrix yields
     * nothing.
     */
    fun buildSavingsSections() = SavingOptions(
        original = mapOf(NoOption to buildSavingsOptions()),
        otherSections = mapOf(
            NavigationSection.CreditCardsSection to buildOthersFallbackOptions(),
            NavigationSection.SavingsSection to buildOthersOptions(),
            NavigationSection.AccountsSection to buildCreditCardFallbackOptions()
        )
    )

    fun buildGroupedSections(): SavingOptions {
        val groupedOptions = optionsMatrixRepository.getOptionsByCategory(repository.selectedQuavaVio.identification)

        // When there are no categories at all, both maps are empty, and there is no fallback to
        // interpreted navigations.
        if (groupedOptions.isEmpty()) {
            return SavingOptions(emptyMap(), emptyMap())
        }

        // With a "main" key, the main list is that category's first four options; for example, six
        // main options leave four. Without that key, every category's options are merged in map
        // iteration order.
        val originalOptions = if (groupedOptions.containsKey("main")) {
            groupedOptions["main"]?.take(4) ?: emptyList()
        } else {
            groupedOptions.values.flatten()
        }

        // Each non-empty category other than "main" becomes its own UncategorizedShortcuts section
        // named by its key. Without a "main" key, these options also appear in the merged main
        // list.
        val otherSections: Map<OptionSection, List<NavigationOption>> = groupedOptions.filter { (key, options) ->
            options.isNotEmpty() && key != "main"
        }.mapKeys { (key, _) ->
            NavigationSection.UncategorizedShortcuts(key)
        }

        return SavingOptions(
            original = mapOf(NoOption to originalOptions),
            otherSections = otherSections
        )
    }
}
