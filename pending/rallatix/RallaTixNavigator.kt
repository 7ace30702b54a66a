/*
 * Opens the RallaTix feature screens. Each open method either replaces the current screen with a
 * fragment class or shows a PDF viewer as a dialog, through the replace and showDialog helpers
 * inherited from BackStackNavigator. fragmentManager starts null and is a public var, so it is
 * assigned from outside. getBackStack exposes the injected observable.
 */
package rallatix

import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import app.featureflag.FeatureFlagReader
import app.resources12.R
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.rallatix.ui.feature.details.QuavaVioDetailsFragment
import com.calnono.one.rallatix.ui.feature.filter.QuavaVioFilterFragment
import com.calnono.one.rallatix.ui.feature.home.RallaTixHomeFragment
import com.calnono.one.rallatix.ui.feature.pdf.TransactionsListPdfViewerFragment
import com.calnono.one.rallatix.ui.feature.transaction.QuavaVioTransactionDetailsPdfViewerFragment
import com.calnono.one.rallatix.ui.feature.transaction.compose.QuavaVioTransactionDetailComposeFragment
import javax.inject.Singleton

@Singleton
class RallaTixNavigator(
    override val context: Context,
    private val backStackObservable: BackStackObservable,
    private val featureFlags: FeatureFlagReader
) : BackStackNavigator {
    override var fragmentManager: H_2? = null

    fun openHome() {
        // Home is kept off the back stack, unlike the other replace calls, which leave
        // addToBackStack at its default.
        replace(RallaTixHomeFragment::class.java, addToBackStack = false)
    }

    fun openDetails() {
        replace(QuavaVioDetailsFragment::class.java)
    }

    fun openFilter() {
        replace(QuavaVioFilterFragment::class.java)
    }

    fun openPdf(path: String) {
        // The file path goes to the viewer through newInstance rather than a class, since it needs
        // an argument.
        showDialog(TransactionsListPdfViewerFragment.newInstance(path))
    }

    fun openTransactionDetail() {
        replace(QuavaVioTransactionDetailComposeFragment::class.java)
    }

    fun openTransactionPdf() {
        showDialog(QuavaVioTransactionDetailsPdfViewerFragment())
    }

    override fun getBackStack(): BackStackObservable = backStackObservable

    override val backStackCount: Int = R.id.savings_container_view
}
