/*
 * Computes the home-screen options for the selected account as a Flow that emits one
 * HomeOptionsOutput each time it is collected. Joint accounts go to buildJointAccountOutput and
 * individual ones to loadHomeOptions. loadHomeOptions clears the selection flag and reads the
 * uncategorized shortcuts, then shapes them with buildHomeOptions or falls back to
 * buildDefaultOutput when there are none. buildHomeOptions caps the top list at maxOptions and
 * adds a show-more entry when the options overflow. It uses collapseOptionsMatrix to trim the
 * matrix it returns.
 */
package com.calnono.one.pl.accounts.domain.usecase

import account.home.AccountHomeSource
import account.options.AccountCategory
import account.options.AccountOptions
import app.account2.AccountType2
import app.accounts.shortcuts.AccountShortcutsProvider
import app.accounts.shortcuts.AccountShortcutsProvider.ShortcutSection.UncategorizedShortcuts
import app.productfeatures.ProductFeatures
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.usecase.home.GetAccountHomeOptionsUseCase
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import fileselection.FileSelectionListener
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

/**
 *
 * POLAND USE CASE used to filter Home Options and shortcuts .
 *
 * @property accountsRepository used to read the type of the selected account (Individual or Joint)
 * @property accountsNavigationProvider used to retrieve the shortcuts configuration
 * @property showSelectionOperativeRepository used to reset the flag that shows the selected operative
 * @property zenveVelCommonRepository passed on to the base use case
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class PolandGetAccountHomeOptionsUseCase(
    private val accountsRepository: AccountHomeSource,
    private val accountsNavigationProvider: AccountShortcutsProvider,
    private val showSelectionOperativeRepository: FileSelectionListener,
    zenveVelCommonRepository: GartaZaRepository,
    accountConfig: ProductFeatures,
    dispatcherProvider: DispatcherProvider

) : GetAccountHomeOptionsUseCase(
        accountsRepository,
        zenveVelCommonRepository,
        accountsNavigationProvider,
        showSelectionOperativeRepository,
        accountConfig,
        dispatcherProvider
    ) {

    /**
     * Matched by map key equality. collapseOptionsMatrix builds an equal key inline instead of
     * reading this field, so the two must stay in step.
     */
    private val mainAccountKey = AccountShortcutsProvider.ShortcutSection.UncategorizedShortcuts(key = "main")

    override fun prepareFlow(input: Unit): Flow<HomeOptionsOutput> = with(accountsRepository) {
        // Read eagerly, outside flow {}, so the type is fixed when prepareFlow is called. The
        // branch below, including the flag reset, runs only when the flow is collected, and runs
        // again on each collection.
        val accountModelType = this.selectedAccount.accountModelType()
        flow {
            // The when is used as an expression, so it must cover every AccountType2 value, and a
            // new account type will not compile without a branch here.
            val output = when (accountModelType) {
                AccountType2.JointType -> {
                    buildJointAccountOutput(accountModelType)
                }
                AccountType2.IndividualType -> {
                    loadHomeOptions(accountModelType)
                }
            }
            emit(output)

        }
    }

    private fun buildHomeOptions(
        accountOptionsMatrix: AccountOptions,
        accountModelType: AccountType2
    ): HomeOptionsOutput {

        val options = accountOptionsMatrix.options
        // distinct() counts an option once even when several categories hold it. For example,
        // {A:[x,y], B:[y,z]} gives [x,y,z], which has size 3.
        val flatList: List<NavigationOption> = options.values.flatten().distinct()

        val finalOptions: List<NavigationOption>?
        val finalAccountOptions: AccountOptions

        when {
            // All options fit and there is no main section, so the matrix is kept and the whole
            // flat list goes on top with no show-more entry.
            flatList.size <= maxOptions && !options.containsKey(mainAccountKey) -> {
                finalAccountOptions = accountOptionsMatrix
                finalOptions = flatList.take(maxOptions)
            }
            // Only the main section exists. Its first maxOptions entries go on top with no
            // show-more entry, even if it holds more, and the matrix is returned unchanged.
            options.containsKey(mainAccountKey) && options.size == 1 -> {
                finalAccountOptions = accountOptionsMatrix
                finalOptions = options[mainAccountKey]?.take(maxOptions)
                    ?: flatList.take(maxOptions)
            }
            else -> {
                // One slot is kept for the "show more options" entry
                finalAccountOptions = collapseOptionsMatrix(options)
                // This branch is reached when the flat list exceeds maxOptions with no main
                // section, or when main sits beside other sections. Say maxOptions is 4 and the
                // options are {A:[a1..a5]}: the top list becomes [a1,a2,a3,SHOW_MORE] and the
                // matrix becomes {A:[a4,a5]}.
                finalOptions = (
                    options[mainAccountKey]?.take(maxOptions - 1)?.plus(
                        NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)
                    ) ?: flatList.take(maxOptions - 1).plus(
                        NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)
                    )
                    )
            }
        }

        return HomeOptionsOutput(
            accountModelType = accountModelType,
            accountOptions = finalAccountOptions,
            topOptions = finalOptions,
            locations = listOf(AccountLocation.ACCOUNTS.ACCOUNTS_HOME_HUCHA)
        )
    }

    /**
     * When a main section exists, it is removed and the other sections are kept. Otherwise the
     * first category, in map iteration order, loses its first three entries and stays first in the
     * result.
     */
    private fun collapseOptionsMatrix(accountOptionsMatrix: Map<AccountCategory, List<NavigationOption>>): AccountOptions {
        return when {
            accountOptionsMatrix.containsKey(UncategorizedShortcuts("main")) -> {
                AccountOptions(
                    accountOptionsMatrix.filter { categoryShortcutsPair ->
                        categoryShortcutsPair.key != UncategorizedShortcuts("main")
                    }
                )
            }
            else -> {
                // The first category keeps only the shortcuts after its first three
                val firstCategory = accountOptionsMatrix.entries.first()
                // The entries.first() above throws on an empty map. From buildHomeOptions, this
                // branch only gets a map whose flat list is longer than maxOptions. The three is
                // fixed, whatever maxOptions is.
                val firstCategoryShortcuts = firstCategory.value.toMutableList().drop(3)

                val firstCategoryShortcutsMap = mapOf(firstCategory.key to firstCategoryShortcuts)

                val OtherCategoriesShortcutsMap = accountOptionsMatrix.entries
                    .drop(1)
                    .associate { it.key to it.value }

                AccountOptions(
                    firstCategoryShortcutsMap.plus(OtherCategoriesShortcutsMap)
                )
            }
        }
    }

    fun loadHomeOptions(accountModelType: AccountType2): HomeOptionsOutput {
        // The flag is reset before the shortcuts are read, so the reset happens even when the
        // result falls back to buildDefaultOutput.
        showSelectionOperativeRepository.setShowSelect(false)
        val accountOptions = accountsNavigationProvider.buildUncategorizedShortcuts()
        return if (accountOptions.options.isNotEmpty())
            buildHomeOptions(accountOptions, accountModelType)
        else
            buildDefaultOutput(accountModelType)
    }
}
