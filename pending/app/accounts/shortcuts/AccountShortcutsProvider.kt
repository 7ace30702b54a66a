/*
 * Builds the shortcut options for the selected account and the action identifiers for the selected
 * transaction. getAccountOptions first reads a boolean setting. If it is true, it asks the
 * signature flow factory for home-accounts products, collects the ordered operation ids of the
 * ACCOUNTS product, and sorts each id into a section using the five id lists from ShortcutKeys.
 * Otherwise it fills six fixed sections, each from the options matrix or from interpreted default
 * navigations. The class keeps no mutable state, and each call reads the selected account or
 * transaction again from the injected sources.
 */
package app.accounts.shortcuts

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import account.options.AccountCategory
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import account.options.AccountOptions
import account.options.AccountSection
import app.account2.AccountModel
import app.config.SettingsStore
import app.core.result.Result2
import app.navigation15.AccountNavigationOptions
import app.navigation15.NavigationToggle
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.navigation25.interpretInternalNavigations
import app.navigation25.interpretNamedNavigations
import app.shortcuts.ShortcutKeys
import app.shortcuts.ShortcutNavigationsAlt
import com.calnono.one.accounts.domain.model.transaction.OperationType
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.talnera.domain.model.TalneraProductType
import com.squareup.anvil.annotations.ContributesBinding
import talnera.model.HomeSection
import talnera.model.OperationModel
import signature.flow.SignatureFlowFactory
import java.util.Comparator
import java.util.Locale
import javax.inject.Singleton

/**
 * Provides the shortcut options of the selected account, grouped by section.
 *
 * When talnera is enabled in the app configuration and returns operations,
 * these are grouped by section; otherwise the options matrix is used, falling back to
 * the default navigations when the matrix is not available.
 *
 * @see AccountNavigation
 */
@Singleton
@ContributesBinding(Singleton::class, AccountNavigation::class)
class AccountShortcutsProvider(
    private val accountsRepository: AccountHomeSource,
    private val accountsTransactionsRepository: AccountTransactionSource,
    private val polandAccountsTransactionsRepository: NavigationToggle,
    private val navigationInterpreter: NavigationInterpreter,
    private val accountsOptionsMatrixRepository: AccountNavigationOptions,
    private val fallbackOptionsProvider: ShortcutNavigationsAlt,
    private val talneRaRepository: SignatureFlowFactory,
    private val accountHyperServiceOptionsProvider: ShortcutKeys,
    private val navigationFinder: NavigationResolver,
    private val staticAppConfig: SettingsStore
) : AccountNavigation {

    /**
     * The matrix flag is read before the setting check, although only the matrix path uses it.
     * When the setting is true but no operation ids come back, control falls through to the same
     * path as when the setting is false.
     */
    override fun getAccountOptions(): AccountOptions {
        val account = accountsRepository.selectedAccount
        val isServiceAvailable = accountsOptionsMatrixRepository.isEnabled

        val isHyperActive = staticAppConfig.getBoolean(
            "enableAccountsHomeTalnera"
        )
        if (isHyperActive) {
            val remoteItems = loadHyperpersonalizedSections()
            // An empty list can come from a failed flow result, a missing ACCOUNTS product or
            // operations that all lack ids; each case uses the matrix path.
            if (remoteItems.isNotEmpty()) {
                return buildHyperpersonalizedShortcuts(remoteItems, account)
            }
        }

        // linkedMapOf keeps insertion order, so sections always come out as Five, Four, One, Nine,
        // Three, Six, with Six always empty. All five resolvers run eagerly on every call.
        val sections = linkedMapOf(
            AccountSection.AccountSectionFive to resolveDorviVan(
                account,
                isServiceAvailable
            ),
            AccountSection.AccountSectionFour to resolveCardOptions(
                account,
                isServiceAvailable
            ),
            AccountSection.AccountSectionOne to resolveTransferOptions(
                account,
                isServiceAvailable
            ),
            AccountSection.AccountSectionNine to resolveSavingsOptions(
                account,
                isServiceAvailable
            ),
            AccountSection.AccountSectionThree to resolveBillOptions(
                account,
                isServiceAvailable
            ),
            AccountSection.AccountSectionSix to emptyList()
        )

        return AccountOptions(sections)
    }

    /**
     * Identifiers are appended in a fixed order. For example, with the toggle available,
     * availability AVAILABLE and an eligible DEBIT detail, the result is [ACCOUNT_TRANSACTION_PDF,
     * SHARE_SYSTEM, ACCOUNT_TRANSACTION_REPEAT]. With the toggle off and an eligible CREDIT
     * detail, it is only [ACCOUNT_TRANSACTION_RETURN].
     */
    override fun getIdentifiers(): List<String> {
        val actions = mutableListOf<String>()

        // Poland branch
        if (polandAccountsTransactionsRepository.isAvailable()) {

            // PDF
            if (accountsTransactionsRepository.availability == AvailabilityType.AVAILABLE) {
                actions += "ACCOUNT_TRANSACTION_PDF"
            }

            // Share
            actions += "SHARE_SYSTEM"
        }

        val selectedTransaction = accountsTransactionsRepository.selectedTransaction
        // The detail is fetched whether or not the toggle is available. A non-success result adds
        // no transaction action.
        val detailResult = accountsTransactionsRepository.fetchTransactionDetail(selectedTransaction)

        // The is-check smart-casts detailResult so that data can be read. The eligibility check
        // runs only on success because && short-circuits.
        if (detailResult is Result2.Success &&
            accountsTransactionsRepository.isTransactionEligible(detailResult.data)) {

            when (detailResult.data.operationType) {
                OperationType.DEBIT -> actions += "ACCOUNT_TRANSACTION_REPEAT"
                OperationType.CREDIT -> actions += "ACCOUNT_TRANSACTION_RETURN"
                // A missing operation type leaves the list unchanged.
                null -> Unit
            }
        }

        return actions
    }

    /**
     * Turns each group from the matrix into its own category keyed by the group name. Groups with
     * no options are dropped. mutableMapOf keeps the matrix's iteration order. When the matrix is
     * disabled, the result holds at most one group, built from the account-detail fallback
     * navigations.
     */
    fun buildUncategorizedShortcuts(): AccountOptions {
        val account = accountsRepository.selectedAccount
        val isServiceAvailable = accountsOptionsMatrixRepository.isEnabled
        val sectionsData = resolveOptionsByGroup(account, isServiceAvailable)
        val options = mutableMapOf<AccountCategory, List<NavigationOption>>()
        sectionsData.forEach { (sectionName, optionsList) ->
            if (optionsList.isNotEmpty()) {
                // Keys can be a null group name, because UncategorizedShortcuts accepts null.
                options[ShortcutSection.UncategorizedShortcuts(section = sectionName)] = optionsList
            }
        }
        return AccountOptions(options = options)
    }

    /**
     * Only the first product whose type is ACCOUNTS is used. Ids come contract by contract, sorted
     * by order within each contract. Null ids are skipped and duplicates are kept. A non-success
     * result yields an empty list.
     */
    private fun loadHyperpersonalizedSections(): List<String> {
        val operationIds = mutableListOf<String>()
        val flowResult = talneRaRepository.createSignatureFlow(
            listOf(HomeSection.HomeAccounts)
        )
        if (flowResult is Result2.Success) {
            flowResult.data.getProducts()
                .find { it.getProductType() == TalneraProductType.ACCOUNTS }
                ?.getContracts()
                ?.forEach { contract ->
                    contract.getOperations()
                        .sortedWith(ShortcutNavigationsSeparator())
                        .forEach { operation ->
                            operation.operationId?.let { operationIds.add(it) }
                        }
                }
        }
        return operationIds
    }

    /**
     * Each id is matched as received against the ShortcutKeys lists, in map order, so the first
     * list that contains it wins. For example, with ids ["a", "b"] and "b" only in goalShortcuts,
     * the result is Five: ["A"] and Four: ["B"]. Section Six has an empty list, so it never
     * receives ids.
     */
    private fun buildHyperpersonalizedShortcuts(
        navigationList: List<String>,
        account: AccountModel
    ): AccountOptions {
        val groupedOperations = mutableMapOf<AccountSection, MutableList<String>>()
        val legacyOptions: MutableMap<AccountSection, List<NavigationOption>> = mutableMapOf()

        val eligibilityMatrix = linkedMapOf(
            AccountSection.AccountSectionFive to accountHyperServiceOptionsProvider.emptyShortcuts(),
            AccountSection.AccountSectionFour to accountHyperServiceOptionsProvider.goalShortcuts(),
            AccountSection.AccountSectionOne to accountHyperServiceOptionsProvider.accountShortcuts(),
            AccountSection.AccountSectionNine to accountHyperServiceOptionsProvider.paymentShortcuts(),
            AccountSection.AccountSectionThree to accountHyperServiceOptionsProvider.exchangeShortcuts(),
            AccountSection.AccountSectionSix to emptyList()
        )

        // Operations not listed for any section go to the first section
        navigationList.forEach { operation ->
            val section = eligibilityMatrix.entries
                .firstOrNull { (_, suggestedOperations) ->
                    operation in suggestedOperations
                }
                ?.key
                ?: AccountSection.AccountSectionFive
            // Matching is case-sensitive on the raw id. Only the stored copy is uppercased, and
            // Locale.ROOT keeps that casing independent of the device locale.
            groupedOperations
                .getOrPut(section) { mutableListOf() }
                .add(operation.uppercase(Locale.ROOT))
        }

        // Unlike the matrix path, only sections that received ids appear. Both maps are
        // insertion-ordered, so sections follow the first id that landed in each, not the fixed
        // section order.
        groupedOperations.forEach { (section, operations) ->
            legacyOptions[section] = interpretNamedNavigations(
                operations,
                navigationInterpreter,
                account,
                navigationFinder
            )
        }

        return AccountOptions(legacyOptions.toMap())
    }

    /**
     * Fills AccountSectionOne. getSecondaryOptions is called even when the flag is false, but its
     * result is used only when the flag is true.
     */
    private fun resolveTransferOptions(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): List<NavigationOption> {
        val transferOptions = accountsOptionsMatrixRepository.getSecondaryOptions(account.id)
        return when (isServiceAvailable) {
            true -> transferOptions
            else ->
                buildFallbackOptions(
                    account,
                    fallbackOptionsProvider.emptyPrimaryNavigations()
                )
        }
    }

    /**
     * Fills AccountSectionFour from getPaymentOptions, or from the interpreted aliasNavigationsAlt
     * list when the matrix is disabled.
     */
    private fun resolveCardOptions(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): List<NavigationOption> {
        val paymentOptions = accountsOptionsMatrixRepository.getPaymentOptions(account.id)
        return when (isServiceAvailable) {
            true -> paymentOptions
            else ->
                buildFallbackOptions(
                    account,
                    fallbackOptionsProvider.aliasNavigationsAlt()
                )
        }
    }

    /**
     * Fills AccountSectionFive from getTransferOptions. Its fallback list,
     * accountDetailNavigations, is also the one used by resolveOptionsByGroup.
     */
    private fun resolveDorviVan(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): List<NavigationOption> {
        val cardOptions = accountsOptionsMatrixRepository.getTransferOptions(account.id)
        return when (isServiceAvailable) {
            true -> cardOptions
            else ->
                buildFallbackOptions(
                    account,
                    fallbackOptionsProvider.accountDetailNavigations()
                )
        }
    }

    /**
     * Fills AccountSectionThree from getPrimaryOptions, or from emptySecondaryNavigations when the
     * matrix is disabled.
     */
    private fun resolveBillOptions(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): List<NavigationOption> {
        val billOptions = accountsOptionsMatrixRepository.getPrimaryOptions(account.id)
        return when (isServiceAvailable) {
            true -> billOptions
            else ->
                buildFallbackOptions(
                    account,
                    fallbackOptionsProvider.emptySecondaryNavigations()
                )
        }
    }

    /**
     * Fills AccountSectionNine from getCardOptions, or from accountServicesNavigations when the
     * matrix is disabled.
     */
    private fun resolveSavingsOptions(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): List<NavigationOption> {
        val savingsOptions = accountsOptionsMatrixRepository.getCardOptions(account.id)
        return when (isServiceAvailable) {
            true -> savingsOptions
            else ->
                buildFallbackOptions(
                    account,
                    fallbackOptionsProvider.accountServicesNavigations()
                )
        }
    }

    /**
     * The grouped matrix is read before the flag check. The disabled branch replaces it with a
     * single-entry map.
     */
    private fun resolveOptionsByGroup(
        account: AccountModel,
        isServiceAvailable: Boolean
    ): Map<String?, List<NavigationOption>> {
        val groupedOptions: Map<String?, List<NavigationOption>> =
            accountsOptionsMatrixRepository.getOptionsByGroup(account.id)
        return when (isServiceAvailable) {
            true -> groupedOptions
            else ->
                mapOf(
                    "" to buildFallbackOptions(
                        account,
                        fallbackOptionsProvider.accountDetailNavigations()
                    )
                )
        }
    }

    /**
     * Takes InternalNavigation values rather than id strings, and unlike the remote path it does
     * not pass navigationFinder.
     */
    private fun buildFallbackOptions(
        account: AccountModel,
        fallBackDeepLinks: List<InternalNavigation>
    ): List<NavigationOption> =
        interpretInternalNavigations(fallBackDeepLinks, navigationInterpreter, account)

    /**
     * Category type used as the map key by buildUncategorizedShortcuts.
     */
    sealed class ShortcutSection : AccountCategory {
        companion object {}

        // As a data class, its equality and hash depend on section. Changing section after the
        // instance is stored as a map key would make that entry unreachable by lookup.
        data class UncategorizedShortcuts(
            var section: String? = null,
        ) : ShortcutSection()
    }

    /**
     * Sorts ascending by order. compareValues treats null as smaller than any value, and
     * sortedWith is stable, so operations with equal order keep their received order.
     */
    private class ShortcutNavigationsSeparator: Comparator<OperationModel> {

        override fun compare(a: OperationModel, b: OperationModel): Int =
            compareValues(a.order, b.order)

    }

}
