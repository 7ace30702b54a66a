/*
 * Performs the screen changes inside the loans feature as a BackStackNavigator bound to the
 * fragment_navigation_view container. Its fragment manager starts null and must be assigned by the
 * owner of the host before any `replace` or `hideDialog` can take effect. Home, detail and
 * transaction detail take their classes from LoanFragmentProvider, while the amortization-plan and
 * filter screens are fixed here. The "Loans in Compose" flag and the transaction filter
 * configuration choose between Compose and legacy screens at call time.
 */
package loans.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.loans.ui.feature.amortizationplan.AmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.SelraZoPlanInstalmentsPdfViewerFragment
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersFragment
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.LoanInstalmentDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.loandetail.LoanDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterFragment
import com.calnono.one.loans.ui.feature.filter.LoansTransactionFilterFragmentCompose
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionPdfViewerFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.featureflag.FeatureFlagReader
import filter2.TransactionFilter
import javax.inject.Inject
import javax.inject.Singleton
import app.common.view.showGoMessage
import resources2.ViewIds

@Singleton
class LoansNavigator @Inject constructor(
    private val loansFragmentProvider: LoanFragmentProvider,
    private val loansConfig: TransactionFilter,
    override val context: Context,
    private val backStackObservable: BackStackObservable,
    private val staticFeatureFlags: FeatureFlagReader
) : BackStackNavigator {
    private val containerId = ViewIds.fragment_navigation_view

    /**
     * Mutable and nullable; it is set from outside, and BriteVioHandler treats a null value as
     * "show nothing".
     */
    override var fragmentManager: H_2? = null

    override fun getBackStack() = backStackObservable

    /**
     * Returns the container view id, not a count of back stack entries.
     */
    override fun getBackStackCount() = containerId

    fun openTransactionPdf() = hideDialog(LoanTransactionPdfViewerFragment())

    fun openInstalmentDetail(addToBackStack: Boolean = true) = replace(
        fragmentClass = LoanInstalmentDetailAmortizationPlanFragment::class.java,
        addToBackStack = addToBackStack
    )

    fun openInstalmentPdf(fileName: String) =
        hideDialog(SelraZoPlanInstalmentsPdfViewerFragment.newInstance(fileName))

    fun openAmortizationPlan(addToBackStack: Boolean = true) = replace(
        AmortizationPlanFragment::class.java,
        addToBackStack = addToBackStack
    )

    fun openAmortizationPlanFilters() = replace(
        AmortizationPlanFiltersFragment::class.java
    )

    /**
     * Checks run in order: with the status filter off, only the go message is shown and no screen
     * opens, whatever `isAllShown` says. Otherwise, all-shown picks the Compose filter screen and
     * anything else picks the legacy one.
     */
    fun openTransactionFilters() {
        when {
            !loansConfig.isStatusFilterOn -> context.showGoMessage()
            loansConfig.isAllShown -> replace(
                fragmentClass = LoansTransactionFilterFragmentCompose::class.java
            )
            else -> replace(
                fragmentClass = LoanTransactionFilterFragment::class.java
            )
        }
    }

    /**
     * Home is always opened without adding to the back stack, in both variants.
     */
    fun openLoansHome() {
        // Same flag name as in BriteVioHandler, so home, transaction detail and the
        // operative dialogs switch variant together.
        if (staticFeatureFlags.isEnabled("Loans in Compose")) {
            replace(
                fragmentClass = loansFragmentProvider.homeCompose,
                addToBackStack = false
            )
        } else {
            replace(
                fragmentClass = loansFragmentProvider.home,
                addToBackStack = false
            )
        }

    }

    /**
     * Uses the replace defaults for the back stack, as do the filters, detail and
     * transaction-detail openers.
     */
    fun openLoanDetailAmortizationPlan() {
        replace(
            fragmentClass = LoanDetailAmortizationPlanFragment::class.java
        )
    }

    fun openLoanDetail() {
        replace(
            fragmentClass = loansFragmentProvider.detail
        )
    }

    /**
     * Uses the same flag as `openLoansHome`, so with the flag on, home and transaction detail both
     * open Compose screens.
     */
    fun openTransactionDetail() {
        if (staticFeatureFlags.isEnabled("Loans in Compose")) {
            replace(
                fragmentClass = loansFragmentProvider.transactionDetailCompose
            )
        } else {
            replace(
                fragmentClass = loansFragmentProvider.transactionDetail
            )
        }
    }
}
