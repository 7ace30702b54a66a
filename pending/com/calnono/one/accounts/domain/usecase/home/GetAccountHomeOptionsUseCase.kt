/*
 * Builds the data the accounts home screen needs for the selected account, as a flow that emits
 * one OkOutput. prepareFlow reads the account type when the flow is prepared, not when it is
 * collected, and picks a branch. The joint type gets empty options plus offers for two fixed
 * locations. The individual type gets navigation options grouped by section, plus a capped list of
 * home shortcuts. Each branch first sets the file-selection listener's show flag, so that shared
 * flag follows whichever branch ran last.
 */
package com.calnono.one.accounts.domain.usecase.home

import app.productfeatures.ProductFeatures
import account.home.AccountHomeSource
import app.account2.AccountType2 as AccountType
import account.options.AccountCategory
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import account.options.AccountOptions
import account.options.AccountSection
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fileselection.FileSelectionListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository

open class GetAccountHomeOptionsUseCase(
    private val accountsRepository: AccountHomeSource,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val accountsNavigationProvider: AccountNavigation,
    private val showSelectionOperativeRepository: FileSelectionListener,
    private val accountConfig: ProductFeatures,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetAccountHomeOptionsUseCase.OkOutput>(dispatcherProvider) {

    /**
     * The selected account is read outside the flow builder, so the type is fixed when prepareFlow
     * runs, and every collection reruns the same branch.
     */
    override fun prepareFlow(input: Unit): Flow<OkOutput> =
        accountsRepository.getSelectedAccount().accountType.let { accountModelType: AccountType ->
            flow {
                val output: OkOutput = when (accountModelType) {
                    AccountType.JointType -> {
                        buildDefaultOutput(accountModelType)
                    }
                    AccountType.IndividualType -> {
                        buildHomeOptions(accountModelType)
                    }
                }
                emit(output)
            }
        }

    /**
     * Takes the available options of every section, puts sections five and four first and the rest
     * after, and fills the shortcut list up to getMaxOptions. The section map then keeps only
     * options that did not become shortcuts.
     */
    protected fun buildHomeOptions(accountModelType: AccountType): OkOutput {
        showSelectionOperativeRepository.setShowSelect(false)
        val options: MutableMap<AccountSection, List<NavigationOption>> = mutableMapOf()
        val accountOptions = accountsNavigationProvider.getAccountOptions()

        val optionsSectionFive: List<NavigationOption> =
            getOptionsByCategory(accountOptions, AccountSection.AccountSectionFive).filter {
                it.isAvailable
            }

        val optionsSectionFour = getOptionsByCategory(accountOptions, AccountSection.AccountSectionFour).filter {
            it.isAvailable
        }

        val optionsSection1 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionOne).filter {
            it.isAvailable
        }

        val optionsSection9 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionNine).filter {
            it.isAvailable
        }

        val optionsSection3 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionThree).filter {
            it.isAvailable
        }

        val optionsSection6 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionSix).filter {
            it.isAvailable
        }

        val optionsSection7 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionSeven).filter {
            it.isAvailable
        }

        val optionsSection2 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionTwo).filter {
            it.isAvailable
        }

        val optionsSection8 = getOptionsByCategory(accountOptions, AccountSection.AccountSectionEight).filter {
            it.isAvailable
        }

        // distinct keeps the first occurrence, so an option found in both a primary and another
        // section keeps its primary position.
        val options3Primary = (optionsSectionFive + optionsSectionFour).distinct()
        val otherOptions = (optionsSection1 + optionsSection9 + optionsSection3 + optionsSection6 + optionsSection7 +
                optionsSection2 + optionsSection8).distinct()
        val fullList = (options3Primary + otherOptions).distinct()
        // When there are more options than fit, the last slot becomes a "show more" entry
        val options3 = if (fullList.size <= getMaxOptions()) {
            // take returns the whole list here, since its size is at most the maximum.
            fullList.take(getMaxOptions())
        } else {
            // Example: with a maximum of 4 and 6 options, this keeps the first 3 and appends
            // show-more, for 4 entries. A maximum below 1 with a non-empty list passes a negative
            // count to take, which throws.
            fullList.take(getMaxOptions() - 1) + NavigationOption(
                CoreNavigation.SHOW_MORE_OPTIONS,
                null,
                AvailabilityType.AVAILABLE
            )
        }

        // These are primary options that are neither shortcuts nor present in any other section.
        // Leftovers from both section five and section four are stored under the section-four key.
        val homeHuchaVisualization = options3Primary.filter { item ->
            item !in otherOptions && item !in options3
        }

        if (homeHuchaVisualization.isNotEmpty()) {
            options[AccountSection.AccountSectionFour] = homeHuchaVisualization
        }

        // A key is added only when its section had available options, but the shortcut filter can
        // still leave that list empty, so a key may map to an empty list.
        if (optionsSection1.isNotEmpty()) {
            options[AccountSection.AccountSectionOne] = optionsSection1.filter { it !in options3 }
        }

        if (optionsSection9.isNotEmpty()) {
            options[AccountSection.AccountSectionNine] = optionsSection9.filter { it !in options3 }
        }

        if (optionsSection3.isNotEmpty()) {
            options[AccountSection.AccountSectionThree] = optionsSection3.filter { it !in options3 }
        }

        if (optionsSection6.isNotEmpty()) {
            options[AccountSection.AccountSectionSix] = optionsSection6.filter { it !in options3 }
        }

        if (optionsSection7.isNotEmpty()) {
            options[AccountSection.AccountSectionSeven] = optionsSection7.filter { it !in options3 }
        }

        if (optionsSection2.isNotEmpty()) {
            options[AccountSection.AccountSectionTwo] = optionsSection2.filter { it !in options3 }
        }

        if (optionsSection8.isNotEmpty()) {
            options[AccountSection.AccountSectionEight] = optionsSection8.filter { it !in options3 }
        }

        // toMap copies the mutable map into a new one, so the result does not share the map being
        // built.
        val homeOptions = AccountOptions(options.toMap())

        // offer keeps its null default on this path.
        return OkOutput(
            accountModelType = accountModelType,
            accountOptions = homeOptions,
            homeOptions = options3,
            location = listOf(ACCOUNTS.ACCOUNTS_HOME_HUCHA)
        )
    }

    /**
     * The joint branch returns no shortcuts or section options, only locations and offers.
     */
    protected fun buildDefaultOutput(accountModelType: AccountType): OkOutput {
        showSelectionOperativeRepository.setShowSelect(true)
        val homeOptions = AccountOptions()
        var options = emptyList<NavigationOption>()
        val locations = listOf(
            ACCOUNTS.ACCOUNTS_HOME_HUCHA, ACCOUNTS.CLOSE_ACCOUNT,
        )
        // listOfNotNull drops locations that have no offer, so the result holds zero, one or two
        // offers, in location order.
        val zenveVel = listOfNotNull(
            findOffer(ACCOUNTS.ACCOUNTS_HOME_HUCHA),
            findOffer(ACCOUNTS.CLOSE_ACCOUNT)
        )

        return OkOutput(
            accountModelType = accountModelType,
            accountOptions = homeOptions,
            homeOptions = options,
            location = locations,
            offer = zenveVel
        )
    }

    private fun findOffer(location: GartaZaLocation): Offer? {
        return zenveVelCommonRepository.getOfferForLocation(location)
    }

    /**
     * A category with no entry yields an empty list, so callers can filter and concatenate without
     * null checks.
     */
    private fun getOptionsByCategory(
        accountOptions: AccountOptions,
        category: AccountCategory
    ): List<NavigationOption> = accountOptions.optionsFor(category) ?: emptyList()

    /**
     * The shortcut cap is this configuration value, and buildHomeOptions reads it up to three
     * times per call.
     */
    protected fun getMaxOptions() = accountConfig.getMinDaysToDownloadDocuments()

    /**
     * Result of either branch: homeOptions is the capped shortcut list and accountOptions holds
     * the remainder for each section.
     */
    data class OkOutput(
        val accountModelType: AccountType,
        val accountOptions: AccountOptions,
        val homeOptions: List<NavigationOption> = listOf(),
        val offer: List<Offer?>? = null,
        val location: List<GartaZaLocation?>
    )
}
