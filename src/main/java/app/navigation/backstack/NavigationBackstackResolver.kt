/*
 * Maps a navigation destination to the back stack entries that sit below it, choosing the case by
 * comparing the destination's navigationName string. Each entry is built from a screen taken from
 * the injected ScreenProvider and turned into a tag with tagOf(). Destinations with no matching
 * case get an empty list.
 */
package app.navigation.backstack

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.kids.accounts.common.navigation.KidsAccountsNavigation
import com.calnono.one.kids.cards.common.navigation.KidsBrilaTo
import com.calnono.one.kids.globalposition.common.navigation.KidsGPNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackEntry
import com.calnono.one.presentation.navigation.backstack.tagOf
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * Anvil adds this class to the AppScope multibound set of BackstackResolver, so it can sit beside
 * other resolvers.
 */
@ContributesMultibinding(scope = AppScope::class)
class NavigationBackstackResolver @Inject constructor(
    private val coreFragmentProvider: ScreenProvider
) : BackstackResolver {

    // Screens that are placed on the back stack before the given destination.
    override fun resolve(navigation: Navigation): List<BackStackEntry> =
        when (navigation.navigationName) {
            // Matching is by name string, so any Navigation with the same navigationName resolves
            // the same way; when takes the first matching branch, so a repeated name in a later
            // branch would never be reached. Here the entries follow list order: credit first,
            // then keys.
            CoreNavigation.GLOBAL_POSITION.navigationName -> {
                listOf(
                    coreFragmentProvider.creditScreen,
                    coreFragmentProvider.keysScreen
                )
                    .map { BackStackEntry(it.tagOf()) }
            }

            // Products gets nine entries; map keeps the listed order, so the alerts screen becomes
            // the first entry and the goals screen the last.
            CoreNavigation.PRODUCTS.navigationName -> {
                listOf(
                    coreFragmentProvider.alertsScreen,
                    coreFragmentProvider.cards,
                    coreFragmentProvider.campaignScreen,
                    coreFragmentProvider.educationScreen,
                    coreFragmentProvider.yieldScreen,
                    coreFragmentProvider.walletScreen,
                    coreFragmentProvider.statementsScreen,
                    coreFragmentProvider.loansScreen,
                    coreFragmentProvider.goalsScreen
                )
                    .map { BackStackEntry(it.tagOf()) }
            }

            // Each branch from here yields exactly one entry.
            CoreNavigation.SOFIA.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.productsScreen.tagOf()))
            }

            SendMoneyNavigation.SHORTCUT_SENDMONEY.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.jobsScreen.tagOf()))
            }

            CoreNavigation.FINANCE_ZONE.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.paymentsScreen.tagOf()))
            }

            ReceiptNavigation.SHORTCUT_BILLS.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.accountsScreen.tagOf()))
            }

            ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.quickScreen.tagOf()))
            }

            CoreNavigation.EXPLORE_PRODUCTS.navigationName -> {
                // getSydaFen() is a method call, made again on every resolve of this destination,
                // like the property reads in the other branches.
                listOf(BackStackEntry(coreFragmentProvider.getSydaFen().tagOf()))
            }

            MyBusinessNavigation.MY_BUSINESS.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.widgetScreen.tagOf()))
            }

            KidsGPNavigation.KIDS_GLOBAL_POSITION.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.settingsScreen.tagOf()))
            }

            KidsAccountsNavigation.KIDS_ACCOUNTS.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.homeScreen.tagOf()))
            }

            KidsBrilaTo.KIDS_CARDS.navigationName -> {
                listOf(BackStackEntry(coreFragmentProvider.globalPositionScreen.tagOf()))
            }

            else -> {
                // An unknown destination gives an empty list, not null, so callers can treat
                // "nothing to place below" the same way every time.
                emptyList()
            }
        }
}
