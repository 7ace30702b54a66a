/*
 * Drives fragment changes inside the accounts container as an app-scoped BackStackNavigator. The
 * show functions pass a fragment class and a back-stack choice to replace, while the two PDF
 * viewers are built and passed to hideDialog. fragmentManager starts out null and is a public var
 * that other code assigns. transitionId points at the accountsContainer view id, and backStack
 * exposes the injected BackStackObservable.
 */
package accounts.navigation2

import android.content.Context
import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import app.featureflag.FeatureFlagReader
import app.resources11.ViewIds
import com.calnono.one.accounts.ui.feature.detail.AccountDetailsFragment
import com.calnono.one.accounts.ui.feature.filter.AccountFilterFragment
import com.calnono.one.accounts.ui.feature.home.AccountTransactionsListPdfViewerFragment
import com.calnono.one.accounts.ui.feature.home.AccountsHomeFragment
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionPdfViewerFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.NewAccountTransactionDetailFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.RelatedAccountTransactionDetailFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Inject

@AppScope
class AccountsNavigator @Inject constructor(
    override val context: Context,
    private val backStackObservable: BackStackObservable,
    private val staticFeatureFlags: FeatureFlagReader
) : BackStackNavigator {
    override var fragmentManager: FragmentManager? = null
    override val transitionId: Int = ViewIds.accountsContainer

    override val backStack: BackStackObservable
        get() = backStackObservable

    /**
     * The feature flag keyed "Account Home in Compose" selects the Compose home fragment over the
     * classic one; either way, home is never added to the back stack.
     */
    fun showAccountsHome() =
        replace(
            kls = if (
                staticFeatureFlags.isEnabled("Account Home in Compose")
            ) AccountsHomeComposeFragment::class.java
            else AccountsHomeFragment::class.java,
            addToBackStack = false
        )

    /**
     * Relies on replace's default for addToBackStack.
     */
    fun showAccountFilter() =
        replace(
            kls = AccountFilterFragment::class.java
        )

    fun showAccountDetails(addToBackStack: Boolean = true) {
        replace(
            kls = AccountDetailsFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun showRelatedTransactionDetail(addToBackStack: Boolean = true) {
        replace(
            kls = RelatedAccountTransactionDetailFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    /**
     * Unlike the two functions above, this one has no default, so every caller must decide about
     * the back stack.
     */
    fun showNewTransactionDetail(addToBackStack: Boolean) {
        replace(
            kls = NewAccountTransactionDetailFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    /**
     * fileName goes to the list viewer's newInstance; the single-transaction viewer below is built
     * with no arguments.
     */
    fun showTransactionsPdf(fileName: String) {
        hideDialog(AccountTransactionsListPdfViewerFragment.newInstance(fileName))
    }

    fun showTransactionPdf() {
        hideDialog(AccountTransactionPdfViewerFragment())
    }
}
