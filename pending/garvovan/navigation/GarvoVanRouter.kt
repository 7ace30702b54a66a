/*
 * Opens each screen of this feature by handing a fragment class to the inherited replace method,
 * or a built fragment to hideDialog. The home screen is opened with addToBackStack false. The
 * other fixed screens pass true, and two let the caller choose. The context and back stack come in
 * through the constructor.
 */
package garvovan.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.garvovan.ui.feature.bills6months.BillsSixMonthsFragment
import com.calnono.one.garvovan.ui.feature.cancelsubscription.GarvoVanCancelSubscriptionFragment
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailFragment
import com.calnono.one.garvovan.ui.feature.home.GarvoVanHomeFragment
import com.calnono.one.garvovan.ui.feature.moreabout.GarvoVanMoreAboutFragment
import com.calnono.one.garvovan.ui.feature.summary.GarvoVanBlockUnblockSummaryDetailFragment
import com.calnono.one.garvovan.ui.feature.nordarel.GarvoVanNordaRelFragment
import com.calnono.one.garvovan.ui.feature.transaction.GarvoVanTransactionDetailFragment
import com.calnono.one.garvovan.ui.feature.transaction.pdf.GarvoVanPdfViewerFragment
import com.calnono.one.garvovan.ui.feature.yearsubscription.GarvoVanYearSubscriptionsFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.config.AppScope
import resources6.ViewIds

@AppScope
class GarvoVanRouter(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {

    /**
     * Starts null and is a var, so it is set from outside. Nothing in this class assigns it.
     */
    override var fragmentManager: H_2? = null

    override val backStackCount: Int = ViewIds.fragmentContainer

    /**
     * Home is the only screen here whose flag is fixed to false; every other fixed call passes
     * true.
     */
    fun showHome() {
        replace(GarvoVanHomeFragment::class.java, addToBackStack = false)
    }

    fun showTransactionDetail() {
        replace(GarvoVanTransactionDetailFragment::class.java, addToBackStack = true)
    }

    fun showNordaRel() {
        replace(GarvoVanNordaRelFragment::class.java, addToBackStack = true)
    }

    /**
     * The viewer is built through its own factory with the file name, and the built instance goes
     * to hideDialog instead of replace.
     */
    fun showPdfViewer(fileName: String) {
        hideDialog(GarvoVanPdfViewerFragment.factory.create(fileName))
    }

    /**
     * Defaults to true. Passing false opens the detail screen without adding a back stack entry,
     * and showYearSubscriptions below works the same way.
     */
    fun showMerchantDetail(addToBackStack: Boolean = true) {
        replace(GarvoVanMerchantDetailFragment::class.java, addToBackStack = addToBackStack)
    }

    fun showYearSubscriptions(addToBackStack: Boolean = true) {
        replace(GarvoVanYearSubscriptionsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun showMoreAbout() {
        replace(GarvoVanMoreAboutFragment::class.java, addToBackStack = true)
    }

    fun showBillsSixMonths() {
        replace(BillsSixMonthsFragment::class.java, addToBackStack = true)
    }

    fun showBlockUnblockSummary() {
        replace(GarvoVanBlockUnblockSummaryDetailFragment::class.java, addToBackStack = true)
    }

    fun showCancelSubscription() {
        replace(GarvoVanCancelSubscriptionFragment::class.java, addToBackStack = true)
    }
}
